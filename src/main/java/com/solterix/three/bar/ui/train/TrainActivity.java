/*
 * Hosts two TrainFragment pages in a ViewPager and keeps a pair of radio buttons in step with the
 * visible page. start packs a title tag and a category id into the intent, and initIntentData
 * reads them back. initView shows the tag as the title and relabels the buttons for some tags.
 * initData builds both pages from the same tag and id. Radio checks move the pager and page
 * changes check the radios, so the two listeners feed each other.
 */
package com.solterix.three.bar.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.FragmentAdapter;
import com.solterix.three.bar.base.BaseFragmentActivity;
import com.solterix.three.bar.fragment.train.TrainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习模式
 */

public class TrainActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_train)
    RadioGroup rgTrain;
    @BindView(R.id.rg_train_no)
    RadioButton rbTrainLeft;
    @BindView(R.id.rg_train_yes)
    RadioButton rbTrainRight;
    @BindView(R.id.view_test)
    ViewPager viewTest;


    /**
     * Must be non-null by the time initView runs, since a switch on a null String throws
     * NullPointerException.
     */
    private String tag="";
    private long catId=0;

    private FragmentAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * The extras "tag" and "catid" must match the keys read in initIntentData.
     */
    public static void start(Activity from, String tag, long catId){
        Intent intent=new Intent(from,TrainActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("catid", catId);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_train;
    }

    @Override
    public void initIntentData() {
        tag=getIntent().getStringExtra("tag");
        // A missing category id falls back to 0.
        catId=getIntent().getLongExtra("catid",0);

    }

    @Override
    public void initView() {
        tvTitle.setText(tag);
        // The first listed tag, like any tag not listed, keeps the button text from the layout.
        switch (tag){
            case "章节练习":
                break;

            case "复习收藏":
            case "复习错题":
            case "复习不确定":
                rbTrainLeft.setText("练习模式");
                rbTrainRight.setText("测试模式");
                break;

        }

        rgTrain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to pages: rg_train_no is page 0 and rg_train_yes is page 1. This
                // matches the order fragments are added in initData.
                switch (checkedId){
                    case R.id.rg_train_no:
                        viewTest.setCurrentItem(0);
                        break;
                    case R.id.rg_train_yes:
                        viewTest.setCurrentItem(1);
                        break;

                }
            }
        });
    }

    @Override
    public void initData() {
        fragments=new ArrayList<>();
        titles=new ArrayList<>();
        // Page i receives index i, so fragment 0 sits under rg_train_no and fragment 1 under
        // rg_train_yes. titles gets one empty entry per fragment so both lists keep the same
        // length.
        for(int i=0;i<2;i++){
            fragments.add(TrainFragment.newInstance(i,catId,tag));
            titles.add("");
        }

        pagerAdapter=new FragmentAdapter(getSupportFragmentManager(),fragments,titles);
        viewTest.setAdapter(pagerAdapter);
        viewTest.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
                    case 0:
                        rbTrainLeft.setChecked(true);
                        rbTrainRight.setChecked(false);
                        break;
                    case 1:
                        rbTrainLeft.setChecked(false);
                        rbTrainRight.setChecked(true);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
