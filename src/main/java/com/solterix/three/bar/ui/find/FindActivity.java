/*
 * Shows a web page in a WebView. start passes the URL as the "url" extra and initIntentData reads
 * it back. initView configures the WebView through WebViewUtils, and initData loads the URL, so
 * BaseActivity must call these hooks in that order.
 */
package com.solterix.three.bar.ui.find;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

import unnamed.WebViewUtils;

public class FindActivity extends BaseActivity {

    @BindView(R.id.web_find)
    WebView webView;

    private String url;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, FindActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find;
    }

    @Override
    public void initIntentData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        WebViewUtils.setupWebView(activity, webView);
    }

    @Override
    public void initData() {
        webView.loadUrl(url);
    }

}
