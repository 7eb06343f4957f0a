/*
 * Share screen that titles itself and loads an image from the string passed in the "code" intent
 * extra into ivCodeDown with Glide. The back button closes the screen.
 */
package com.solterix.three.bar.ui.person.code;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

import com.bumptech.glide.Glide;

public class CodeDownActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_code_down)
    ImageView ivCodeDown;
    /**
     * Starts as an empty string, but initIntentData overwrites it with getStringExtra, which
     * returns null when the "code" extra is absent.
     */
    private String   code        = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_code_down;
    }

    @Override
    public void initIntentData() {
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
    }

    @Override
    public void initView() {
        tvTitle.setText("软件分享");
    }

    @Override
    public void initData() {
        // Loads whatever initIntentData() read from the intent.
        Glide.with(this).load(code).into(ivCodeDown);
    }

    @OnClick({R.id.rl_left})
    public void onViewClicked() {
        finish();
    }
}
