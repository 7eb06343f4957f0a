/*
 * Shows the user agreement or privacy policy page in a WebView. start puts the chosen tag in the
 * intent; initIntentData reads it, initView shows it as the title and creates the presenter, and
 * initData picks a config key from the tag and asks the presenter for that config. The presenter
 * answers through showSysConfig, whose data is loaded as the page's URL.
 */
package com.solterix.three.bar.ui.regist.select;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.TrainReportBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.NewsPresenter;
import unnamed.NewsView;
import unnamed.WebViewUtils;

public class WebAgreeActivity extends BaseActivity implements NewsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_agree)
    WebView webAgree;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    private NewsPresenter presenter;
    private String agreementTag = "";
    /**
     * initData compares the intent extra against these strings, so callers should pass one
     * of these constants.
     */
    public static final String USER_AGREEMENT = "用户协议";
    public static final String PRIVACY_POLICY = "隐私政策";


    /**
     * Opens this screen with the tag under the extra name "tag", which initIntentData reads back.
     */
    public static void start(Activity context, String tag) {
        Intent starter = new Intent(context, WebAgreeActivity.class);
        starter.putExtra("tag", tag);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_agree;
    }

    @Override
    public void initIntentData() {
        // initView shows this value as the title, and initData switches on it.
        agreementTag = getIntent().getStringExtra("tag");

    }

    @Override
    public void initView() {
        tvTitle.setText(agreementTag);
        ivRight.setVisibility(View.INVISIBLE);
        // The WebView is set up here, before initData can lead to showSysConfig loading a URL into
        // it.
        WebViewUtils.setupWebView(this, webAgree);
        presenter = new NewsPresenter(this, this);
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A switch on a null String throws NullPointerException, so a missing extra fails
            // here; a tag matching neither case leaves the object empty and "{}" is sent.
            switch (agreementTag) {
                case USER_AGREEMENT:
                    jsonObject.put("syskey", "USER_AGREEMENT_URL");
                    break;
                case PRIVACY_POLICY:
                    jsonObject.put("syskey", "REG_PRIVACY_POLICY_URL_KEY");
                    break;
            }
            // The JSON text is sent as the params argument, for example
            // {"syskey":"USER_AGREEMENT_URL"}.
            String params = String.valueOf(jsonObject);
            // Uses the presenter made in initView, so initView has to run before this.
            presenter.loadSysConfig(this, params);
        } catch (JSONException e) {
            // If put fails, loadSysConfig is skipped and no page is requested.
            e.printStackTrace();
        }

    }


    @OnClick(R.id.rl_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                this.finish();
                break;
        }
    }


    @Override
    public void showTrainReport(TrainReportBean trainReportBean) {

    }

    @Override
    public void showSysConfig(CheckBean checkBean) {
        // The data string is logged and then used as the address to load.
        Logger.d(checkBean.getData());
        webAgree.loadUrl(checkBean.getData());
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
