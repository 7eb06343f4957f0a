/*
 * Shows a course description, passed in the "describe" extra, under a fixed title; back closes the
 * screen.
 */
package com.solterix.three.bar.ui.home.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

//查看课程介绍
public class CourseSugActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_sug)
    TextView tvCourseSug;

    private String describe = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_sug;
    }

    @Override
    public void initIntentData() {
        // With no "describe" extra this is null, which TextView.setText shows as empty text.
        describe = getIntent().getStringExtra("describe");
    }

    @Override
    public void initView() {
        tvTitle.setText("课程介绍");
    }

    @Override
    public void initData() {
        tvCourseSug.setText(describe);
    }


    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
