/*
 * Sets or resets the payment password after SMS verification. initView chooses the submit label
 * from the intent title and shows the stored telephone. Tapping the code button requests an SMS
 * only while its label shows the idle text. onCodeReceived keeps the returned code and starts a
 * 60-second countdown that rewrites that label. Submitting compares the typed code with the kept
 * one, checks that both password fields match, and sends the encrypted password and code through
 * passwordPresenter. Any success callback shows a toast and closes the page.
 */
package com.solterix.three.bar.ui.wallet;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CodeBean;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.CryptUtil;
import unnamed.CommonUtils;
import unnamed.PreferenceUtils;
import unnamed.CodePresenter;
import unnamed.ForgetView;

/**
 * 设置密码
 */
public class SettingPassActivity extends BaseActivity implements CouponCountView, ForgetView {
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wallet_suc)
    TextView tvSuc;
    @BindView(R.id.tv_wallet_phone)
    TextView tvWalletPhone;
    @BindView(R.id.edit_wallet_code)
    EditText editWalletCode;
    @BindView(R.id.tv_wallet_code)
    TextView tvWalletCode;
    @BindView(R.id.edit_wallet_pass_one)
    EditText editWalletPassOne;
    @BindView(R.id.edit_wallet_pass_two)
    EditText editWalletPassTwo;

    /**
     * Read from the intent in initIntentData. If the extra is missing, the String switch in
     * initView throws NullPointerException.
     */
    private String pageTitle = "";
    /**
     * Stays empty until onCodeReceived stores the code from the response, and submission is
     * refused while it is empty.
     */
    private String smsCode = "";
    /**
     * Package-private so PutForwardActivity encrypts the withdrawal password with the same key and
     * IV.
     */
    static final String encryptKey = "KEY_PLACEHOLDER_";
    static final String encryptIv = "IV_PLACEHOLDER__";

    private CodePresenter smsPresenter;
    private CouponCountPresenter passwordPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_pass;
    }

    @Override
    public void initIntentData() {

        pageTitle = getIntent().getStringExtra("intentTag");
    }

    @Override
    public void initView() {
        tvTitle.setText(pageTitle);
        // Titles other than these two leave the submit button with the label the layout defines.
        switch (pageTitle) {
            case "设置提现密码":
                tvSuc.setText("立即设置");
                break;
            case "重置提现密码":
                tvSuc.setText("立即重置");
                break;
        }
        passwordPresenter = new CouponCountPresenter(this, this);
        smsPresenter = new CodePresenter(this, this);
        // sendSmsCode later reads this text, so the code request goes to the number stored under
        // "telephone".
        tvWalletPhone.setText(PreferenceUtils.readString(this, "telephone"));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_wallet_code, R.id.tv_wallet_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet_suc: //提交
                String smsCodeInput = editWalletCode.getText().toString().trim();
                // The code checks run in order. A code must have been received, one must be typed,
                // and the trimmed input must equal the received code exactly. Only then are the
                // passwords read.
                if (CommonUtils.isEmptyValue(smsCode)) {
                    showToast("请先获取验证码");
                    return;
                }
                if (CommonUtils.isEmptyValue(smsCodeInput)) {
                    showToast("请输入验证码");
                    return;
                }
                if (!smsCode.equals(smsCodeInput)) {
                    showToast("请输入正确的验证码");
                    return;
                }
                String passwordOneText = editWalletPassOne.getText().toString().trim();
                String passwordTwoText = editWalletPassTwo.getText().toString().trim();
                if (CommonUtils.isEmptyValue(passwordOneText)) {
                    showToast("请输入密码");
                    return;
                }
                if (CommonUtils.isEmptyValue(passwordTwoText)) {
                    showToast("请确认密码");
                    return;
                }
                // Only the second field is encrypted and sent, which is equivalent because the two
                // must be equal here. A mismatch shows a toast and sends nothing.
                if (passwordOneText.equals(passwordTwoText)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        String encryptedPassword = CryptUtil.getInstance().encrypt(passwordTwoText, encryptKey, encryptIv);
                        jsonObject.put("paymentPassword", encryptedPassword);
                        jsonObject.put("code", smsCodeInput);
                        String send = String.valueOf(jsonObject);
                        // showCouponCount does not look at this tag, so it treats any success
                        // callback as the password being set.
                        passwordPresenter.request(this,
                                "https://www.wallet-api.example/api/vn1/wallet/iouCheckPaymentPassword", send,
                                "设置支付密码");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showToast("输入的密码不一致");
                    return;
                }
                break;
            case R.id.tv_wallet_code: //发送验证码
                // The label acts as state. It reads the idle text before the first request and
                // after the countdown ends, so a second request is refused while seconds are
                // shown.
                if (tvWalletCode.getText().toString().equals("获取验证码")) {
                    sendSmsCode();
                } else {
                    showToast("验证码已发送");
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        String phone = tvWalletPhone.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telephone", phone);
            // The same SMS type is sent whether the page is setting or resetting the password.
            jsonObject.put("smsType", "FINDPASSWORD");
            String send = String.valueOf(jsonObject);
            smsPresenter.requestCode(this, send);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCodeReceived(CodeBean codeBean) {
        // If the response carries no code, the timer does not start and no toast appears, so the
        // idle label stays and the user can request again.
        smsCode = codeBean.getData().getSmscode();
        if (!CommonUtils.isEmptyValue(smsCode)) {
            // The null check covers a response that arrives after onDestroy has cleared the timer.
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            showToast("验证码发送成功");
        }
    }

    @Override
    public void showCouponCount(String info, String requestTag) {
        showToast("密码设置成功");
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
        showToast(msg);
    }

    /**
     * Ticks once a second for 60 seconds and writes the remaining seconds to the code button.
     * onFinish restores the exact idle label that onViewClicked compares against.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips ticks once the bound view field has been cleared.
            if (tvWalletCode != null) {
                tvWalletCode.setText(CommonUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss")) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tvWalletCode != null) {
                tvWalletCode.setText("获取验证码");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the finished page. Nulling the field makes a
        // late onCodeReceived skip starting the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

}
