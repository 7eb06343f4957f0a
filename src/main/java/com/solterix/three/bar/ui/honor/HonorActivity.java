/*
 * Loads an honor ranking for one category and shows it in a list. The category id comes from the
 * Intent, and initView builds the presenter. initData then sends a JSON request through that
 * presenter. The presenter answers through onHonorLoaded, the loading callbacks and showError,
 * which map onto the base activity's dialog and toast helpers.
 */
package com.solterix.three.bar.ui.honor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.HonorAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.HonorBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HonorPresenter;
import unnamed.HonorView;
import unnamed.RecyclerUtils;

public class HonorActivity extends BaseActivity implements HonorView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_honor)
    RecyclerView recHonor;

    private HonorPresenter presenter;
    private HonorAdapter adapter;

    /**
     * Sent as catid; it stays 0 when the Intent carries no catid extra.
     */
    private long catId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_honor;
    }

    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        catId = intent.getLongExtra("catid",0);
    }

    @Override
    public void initView() {
        tvTitle.setText("光荣榜");
        RecyclerUtils.initRecyclerView(this,recHonor,false);

        // initData uses this presenter, so initView has to run before initData or the request
        // throws a NullPointerException.
        presenter = new HonorPresenter(this,this);
    }


    @Override
    public void initData() {
        JSONObject params = new JSONObject();
        try {
            params.put("catid",catId);
            // For catId 5, the body holds catid 5 and isindex 0.
            params.put("isindex",0);
            String body = String.valueOf(params);
            presenter.loadHonorRank(this,body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onHonorLoaded(HonorBean bean) {
        // Only the first result is shown. Once the adapter exists, later loads are ignored and the
        // list is not refreshed.
        if (adapter==null) {
            adapter = new HonorAdapter(this, bean.getData());
            recHonor.setAdapter(adapter);
        }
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
    public void showError(String info) {
        showToast(info);
    }
}
