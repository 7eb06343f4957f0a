/*
 * Shows a web page in a WebView under a title bar, with a progress bar while it loads. launch
 * passes title and url as extras. initView sets the title, configures the WebView and hooks up
 * progress reporting, and initData then loads url, so the settings are in place before the first
 * request. onDestroy detaches and destroys the WebView, and the left bar area closes the screen.
 */
package com.solterix.three.bar.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.vector.update_app.view.NumberProgressBar;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.web_pro)
    NumberProgressBar webPro;
    @BindView(R.id.web_msg)
    WebView webMsg;
    /**
     * initIntentData overwrites these defaults with the extras, and a missing extra sets them to null.
     */
    private String title = "";
    private String url = "";


    public static void launch(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initIntentData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        //设置标题
        tvTitle.setText(title);
        // These settings apply to later loads, so they must be set before initData calls loadUrl.
        WebSettings settings = webMsg.getSettings();
        // 是否可以交互
        settings.setJavaScriptEnabled(true);
        //使用宽视口
        settings.setUseWideViewPort(true);
        // 设置是否让网页适应屏幕大小
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        //设置页面可缩放
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available through the built-in controls, while the on-screen zoom
        // buttons are hidden.
        settings.setDisplayZoomControls(false);
        //设置文件访问权限
        settings.setAllowFileAccess(true);
        // 支持多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Network images load together with the page text instead of being held back.
        settings.setBlockNetworkImage(false);
        //网页字体显示编码
        settings.setDefaultTextEncodingName("utf-8");
        // 强制网络走
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //设置最大刻度
        webPro.setMax(100);
        // Progress arrives in the range 0 to 100, matching the max set above. For example, 45
        // shows the bar at 45 of 100, and 100 hides it.
        webMsg.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The null checks cover a callback that arrives after unbind has cleared webPro.
                if (newProgress == 100) {
                    //加载完成
                    if (webPro != null)
                        webPro.setVisibility(View.GONE);
                } else {
                    //加载中
                    if (webPro != null) {
                        webPro.setVisibility(View.VISIBLE);
                        webPro.setProgress(newProgress);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        webMsg.loadUrl(url);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips teardown when unbind has already cleared webMsg.
        if (webMsg != null) {
            ViewParent parent = webMsg.getParent();
            // The WebView is taken out of its parent before destroy, because destroy is meant for
            // a WebView that is no longer in the view hierarchy.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webMsg);
            }
            // Loading is stopped and JavaScript turned off first, so no script keeps running while
            // the view is cleared.
            webMsg.stopLoading();
            webMsg.getSettings().setJavaScriptEnabled(false);
            webMsg.clearHistory();
            webMsg.clearView();
            webMsg.removeAllViews();
            // Any exception from destroy is only logged, so finishing the activity goes on.
            try {
                webMsg.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The rl_left area in the title bar finishes the screen.
     */
    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
