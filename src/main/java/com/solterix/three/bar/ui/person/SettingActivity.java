/*
 * Account settings screen that shows the current cache size, opens the about and customer-service
 * screens, and clears the cache after the user confirms in a dialog. initView builds the single
 * ConfirmDialog that the clear-cache click reuses. loadCacheSize is shared by initData and the
 * dialog's confirm button, so the size label is refreshed after each clear.
 */
package com.solterix.three.bar.ui.person;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

import unnamed.CommonUtils;
import unnamed.ConfirmDialog;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clear_size)
    TextView tvClearSize;


    private ConfirmDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("账户设置");
        // The id array lists the title, content, cancel and confirm views that the clear-cache
        // branch later finds in this dialog by the same ids.
        dialog = new ConfirmDialog(true, context, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    @Override
    public void initData() {
        loadCacheSize();
    }

    /**
     * If getCacheSize throws, the exception is printed and the label keeps its previous text.
     */
    private void loadCacheSize() {
        try {
            tvClearSize.setText(CommonUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.al_about, R.id.rl_customer_qq, R.id.al_clear, R.id.rl_customer_wx, R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_about://关于
                openActivity(AboutActivity.class);
                break;
            case R.id.al_clear://缓存

                // Both button listeners are reassigned on every open, so each new one replaces the
                // last and clicks do not stack up.
                dialog.show();
                TextView currentTv = dialog.findViewById(R.id.ext_title);
                currentTv.setText("清理缓存");

                TextView contentTv = dialog.findViewById(R.id.tv_content);

                try {
                    // The size is read again on each open, so the prompt reflects the cache at
                    // that moment rather than the value shown at startup.
                    contentTv.setText("可清理文件共" + CommonUtils.getCacheSize(this) + ",是否清理？");
                } catch (Exception e) {
                    e.printStackTrace();
                }


                dialog.findViewById(R.id.center_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.findViewById(R.id.center_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismiss, clear, then reload, so tvClearSize shows the size left after
                        // clearing.
                        dialog.dismiss();
                        CommonUtils.clearCache(SettingActivity.this);
                        loadCacheSize();
                    }
                });


                break;
            case R.id.rl_customer_qq:
                CustomerActivity.start(this, "QQ客服");
                break;
            case R.id.rl_customer_wx:
                CustomerActivity.start(this, "微信客服");
                break;

            case R.id.rl_left:
                finish();
                break;
        }
    }
}
