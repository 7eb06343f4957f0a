/*
 * Shows a screen with a fixed title and a text view holding the app name followed by the version
 * from DeviceUtils. Tapping the left header area finishes it.
 */
package com.solterix.three.bar.ui.person;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

import unnamed.DeviceUtils;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_about)
    TextView tv_about;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("关于本软件");
    }

    @Override
    public void initData() {
        // The text is the fixed name, a space, then the version name.
        tv_about.setText("ExampleApp " + DeviceUtils.getVersionName(this));
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
