/*
 * Collects a feedback text and an optional contact value and posts them as JSON through
 * CouponCountPresenter. Tapping the contact-type label opens a drop-down popup. Its three items
 * set that label and the hint of the contact field. The presenter reports back through the
 * CouponCountView callbacks: success shows a toast and closes the screen, and showLoading and
 * hideLoading map to the base class dialog. initView must run before any click, because it creates
 * the presenter that the submit branch uses.
 */
package com.solterix.three.bar.ui.person.opinion;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.CustomPopup;

public class OpinionActivity extends BaseActivity implements CouponCountView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_opinion)
    EditText editOpinion;
    @BindView(R.id.tv_option_lx)
    TextView tvOptionLx;
    @BindView(R.id.edit_opinion_lx)
    EditText editOpinionLx;

    /**
     * Holds the popup most recently shown. Each item click in bindContactItems dismisses it
     * through this field, and every new menu replaces it.
     */
    private CustomPopup popupWindow;
    private CouponCountPresenter requestPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("意见反馈");
        // The activity serves as both the context and the view callback, so results arrive in
        // showCouponCount below.
        requestPresenter = new CouponCountPresenter(this, this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_left, R.id.tv_option_lx, R.id.tv_option_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_option_lx:
                showContactMenu();
                break;
            case R.id.tv_option_ok:
                // Only the feedback text is required. The contact field may be empty and is then
                // sent as an empty string.
                if (CommonUtils.isEmptyValue(editOpinion.getText().toString().trim())) {
                    showToast("请填写意见");
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("content", editOpinion.getText().toString().trim());
                    object.put("contact", editOpinionLx.getText().toString().trim());
                    String result = String.valueOf(object);
                    String url = "https://www.courseapp.example/app-api/vn1/feedback/iou";
                    // The last argument is the tips tag handed back to showCouponCount. This
                    // screen ignores it and treats every success the same way.
                    requestPresenter.request(this, url, result, "意见反馈");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    // 显示菜单
    private void showContactMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        // Listeners are wired before the popup is built, and they reach the popup only through the
        // field assigned below.
        bindContactItems(contentView);

        // The value returned by showAsDropDown is what gets stored, so the field refers to the
        // same popup that the listeners dismiss. The popup drops 20 px below the contact label.
        popupWindow = new CustomPopup.CustomPopupBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.7f)
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .create()
                .showAsDropDown(tvOptionLx, 0, 20);
    }

    // 绑定点击事件
    private void bindContactItems(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Stays empty if the clicked id matches none of the cases. Only the three items
                // bound below can trigger this listener, so one case always matches.
                String selected = "";
                switch (v.getId()) {
                    case R.id.tv_lx_wx:
                        selected = "微信";
                        break;
                    case R.id.tv_lx_qq:
                        selected = "QQ";
                        break;
                    case R.id.tv_lx_phone:
                        selected = "电话";
                        break;
                }
                tvOptionLx.setText(selected);
                // The hint follows the choice, so choosing QQ puts QQ after the fixed prefix in
                // the hint.
                editOpinionLx.setHint("请输入"+selected);
            }
        };
        // 绑定各个选项
        contentView.findViewById(R.id.tv_lx_phone).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_lx_qq).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_lx_wx).setOnClickListener(listener);
    }

    @Override
    public void showCouponCount(String obj, String tips) {
        showToast("反馈成功");
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {

    }
}
