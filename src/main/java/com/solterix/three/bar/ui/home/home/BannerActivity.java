/*
 * Shows one banner's details: title, image, text and a date. All four values travel in the launch
 * Intent, written by start and read back in initIntentData, and initView copies them into the
 * bound views.
 */
package com.solterix.three.bar.ui.home.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

import java.text.SimpleDateFormat;

import unnamed.CommonUtils;
import com.bumptech.glide.Glide;

//横幅的详情
public class BannerActivity extends BaseActivity {

    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.banner_image)
    ImageView bannerImage;
    @BindView(R.id.banner_content)
    TextView bannerContent;
    @BindView(R.id.tv_banner_time)
    TextView tvBannerTime;

    /**
     * These "" defaults hold only until initIntentData runs; absent string extras then become
     * null.
     */
    private String title = "", image = "", content = "";
    private long time = 0L;

    /**
     * The extra keys here must match those read in initIntentData.
     */
    public static void start(Activity activity, String title, String image, String content, long time){
        Intent intent = new Intent(activity, BannerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("image", image);
        intent.putExtra("content", content);
        intent.putExtra("time", time);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_banner;
    }

    @Override
    public void initIntentData() {
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        content = getIntent().getStringExtra("content");
        // A missing time extra falls back to 0L, the same value the field starts with.
        time = getIntent().getLongExtra("time", 0L);
    }

    @Override
    public void initView() {
        tvBannerTitle.setText(title);
        bannerContent.setText(content);
        Glide.with(this).load(image).into(bannerImage);
        // The pattern keeps only year, month and day, so the time of day is never shown. The
        // SimpleDateFormat uses the device's default locale.
        tvBannerTime.setText(CommonUtils.formatTime(time, new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Nothing is loaded here, because every value shown comes from the Intent.
     */
    @Override
    public void initData() {

    }


    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
