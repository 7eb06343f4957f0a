/*
 * Shows a contact screen driven by a tag passed to start. initIntentData reads the extra, and
 * initView puts the tag in the title. For one known tag value, initView also sets the name text
 * and the image; any other tag leaves them as laid out. The left header area closes the screen.
 */
package com.solterix.three.bar.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

public class CustomerActivity extends BaseActivity {
    private String tag;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * The tag is stored under the same extra key that initIntentData reads, and it also becomes
     * the screen title.
     */
    public static void start(Activity activity, String tag) {
        Intent intent = new Intent(activity, CustomerActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    public void initIntentData() {
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initView() {
        tvTitle.setText(tag);
        switch (tag) {
            case "微信客服":
                tvName.setText("请添加客服微信号exampleapp");
                ivImage.setBackgroundResource(R.mipmap.customer_wx);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
