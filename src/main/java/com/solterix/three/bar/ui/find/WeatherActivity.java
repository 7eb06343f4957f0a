/*
 * Looks up airport weather by station code. The user types a code or taps search, and queryWeather
 * wraps the code in a JSON body and hands it to WeatherPresenter. The presenter calls back through
 * the WeatherView methods to toggle the loading dialog and to deliver a WeatherBean, and
 * showWeather copies its METAR and TAF texts into their views. The presenter is created in
 * initView, so it exists before the text watcher added in initData can fire.
 */
package com.solterix.three.bar.ui.find;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.WeatherBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.WeatherView;
import unnamed.WeatherPresenter;

public class WeatherActivity extends BaseActivity implements WeatherView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_met)
    TextView tvMet;
    @BindView(R.id.tv_taf)
    TextView tvTaf;

    private WeatherPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("天气查询");
        presenter = new WeatherPresenter(this, this);
    }

    @Override
    public void initData() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Queries automatically whenever the trimmed text is exactly four characters, for
                // example when the fourth letter is typed. A fifth character stops the queries,
                // and deleting back to four queries again.
                if (s.toString().trim().length() == 4)
                    queryWeather(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.rl_left, R.id.al_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_search:
                String code = editSearch.getText().toString().trim();
                // The button path accepts any non-empty code, not only four-character ones.
                if (CommonUtils.isEmptyValue(code))
                    showToast("请输入机场代码");
                else
                    queryWeather(code);
                break;
            case R.id.rl_left:
                finish();
                break;
        }
    }

    private void queryWeather(String code) {
        JSONObject object = new JSONObject();
        try {
            object.put("stationsCode", code);
            String json = String.valueOf(object);
            presenter.fetchWeather(this, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWeather(WeatherBean bean) {
        WeatherBean.DataBean weather = bean.getData();

        // A missing value blanks its view, so a previous station's report does not linger.
        if (!CommonUtils.isEmptyValue(weather.getMetar()))
            tvMet.setText(weather.getMetar());
        else
            tvMet.setText("");

        if (!CommonUtils.isEmptyValue(weather.getTaf()))
            tvTaf.setText(weather.getTaf());
        else
            tvTaf.setText("");
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {

    }

}
