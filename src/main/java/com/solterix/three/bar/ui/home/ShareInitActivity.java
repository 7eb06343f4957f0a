/*
 * Shares an invite link as a web page to the WEIXIN, WEIXIN_CIRCLE and QQ targets through
 * ShareHelper, shows the invite code cut from that link, and opens PosterActivity with it. The
 * link arrives as the url extra. initView builds the helper that the click handler uses, and
 * initData reads url, so both rely on initIntentData having run first. onActivityResult passes
 * results on to UMShareAPI so the share SDK can finish a share that comes back from another app.
 */
package com.solterix.three.bar.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import unnamed.ShareHelper;

/**
 * 分享
 */
public class ShareInitActivity extends BaseActivity {
    @BindView(R.id.tv_my_code)
    TextView tvMyCode;

    /**
     * This must contain "=" followed by the invite code, because initData and the poster button
     * both take the text after the first "=".
     */
    private String url;

    /**
     * Created once in initView and reused for every share button.
     */
    private ShareHelper shareHelper;

    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, ShareInitActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initIntentData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        shareHelper = new ShareHelper(this);
    }

    @Override
    public void initData() {
        // split("=")[1] is the text between the first and second "=": "x?code=AB12" gives "AB12",
        // while "a=b=c" gives "b". A link ending in "=" splits into one piece only, since trailing
        // empty pieces are dropped, so index 1 is out of range.
        tvMyCode.setText("我的邀请码为" + url.split("=")[1]);
    }

    @OnClick({R.id.tv_share_wx, R.id.tv_share_wx_fr, R.id.tv_share_qq, R.id.tv_share_code, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wx:
                // The three share cases differ only in the target; each sends url as a web page
                // titled with the app name and the fixed description text.
                shareHelper.shareWebPage(url, getString(R.string.app_name),
                        "软件介绍:AeroStudy（晴空航考）全面覆盖各国私照、仪表、商照、航线四大模块考点。提供飞行资讯，致力于飞行员执照考试的每一步。",
                        SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_wx_fr:
                shareHelper.shareWebPage(url, getString(R.string.app_name),
                        "软件介绍:AeroStudy（晴空航考）全面覆盖各国私照、仪表、商照、航线四大模块考点。提供飞行资讯，致力于飞行员执照考试的每一步。",
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_qq:
                shareHelper.shareWebPage(url, getString(R.string.app_name),
                        "软件介绍:AeroStudy（晴空航考）全面覆盖各国私照、仪表、商照、航线四大模块考点。提供飞行资讯，致力于飞行员执照考试的每一步。",
                        SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_code:
                // The code passed to the poster is cut from url in the same way as in initData.
                PosterActivity.launch(this, url, url.split("=")[1]);
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK only learns the outcome of a share that went through another app if the
        // result is forwarded to it here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
