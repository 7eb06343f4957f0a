/*
 * Shows one picture in a zoomable PhotoView, loaded by Glide from a URL passed in the launching
 * intent, and closes when the close view is clicked.
 */
package com.solterix.three.bar.ui.train;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

import uk.co.senab.photoview.PhotoView;

import com.bumptech.glide.Glide;

/**
 * description: 图片显示（可缩放）
 */

public class ImageShowActivity extends BaseActivity {

    @BindView(R.id.iv_show)
    PhotoView ivShow;
    /**
     * Overwritten in initIntentData, and becomes null when the intent lacks the extra.
     */
    private String imageUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntentData() {
        // initData must run after this, or Glide receives the empty default instead of the passed
        // URL.
        imageUrl = getIntent().getStringExtra("intentTag");
    }

    @Override
    public void initData() {
        // imageUrl is the picture address given to Glide.
        Glide.with(this)
                .load(imageUrl)
                .into(ivShow);
    }

    @OnClick(R.id.al_image_close)
    public void onViewClicked() {
        finish();
    }
}
