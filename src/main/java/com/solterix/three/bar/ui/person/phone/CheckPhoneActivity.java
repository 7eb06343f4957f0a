/*
 * Verifies the signed-in account's phone by SMS before the phone can be changed. initView reads
 * the stored phone and creates two presenters. Tapping the code label calls requestCheckCode, and
 * onCodeReceived then starts a 60-second countdown and stores the returned code and phone. The
 * next button checks those against the typed code and posts it for verification. On success
 * showCouponCount opens ChangePhoneActivity, and a result of 111 from it is passed back and closes
 * this screen.
 */
package com.solterix.three.bar.ui.person.phone;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CodeBean;
import com.solterix.three.bar.ui.person.CustomerActivity;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CodePresenter;
import unnamed.CommonUtils;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.ForgetView;
import unnamed.PreferenceUtils;

public class CheckPhoneActivity extends BaseActivity implements CouponCountView, ForgetView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_check_phone)
    TextView tvCheckPhone;
    @BindView(R.id.edit_check_code)
    EditText editCheckCode;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;

    private CodePresenter       smsCodePresenter;
    private CouponCountPresenter checkCodePresenter;

    /**
     * Counts down 60 seconds in 1-second ticks and writes the remaining seconds into the code
     * label. While it runs the label no longer equals the idle text, which blocks new requests.
     * The null checks matter because the label field is set to null when bindings are cleared.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCheckCode != null) {
                String time = CommonUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss"));
                // A formatted value of 00 is shown as 59s instead.
                if (time.equals("00")) {
                    tvCheckCode.setText("59s");
                } else {
                    tvCheckCode.setText(time + "s");
                }
            }
        }

        @Override
        public void onFinish() {
            // Restoring the idle text lets onViewClicked request a code again.
            if (tvCheckCode != null) {
                tvCheckCode.setText("获取验证码");
            }
        }
    };

    /**
     * Stored account phone, filled in initView and compared with confirmPhone before verification.
     */
    private String originalPhone = "";
    /**
     * Phone and code from the code response; both stay empty until onCodeReceived runs, so the
     * next button first asks the user to get a code.
     */
    private String confirmPhone = "";
    private String smsCode      = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_phone;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("验证手机号");

        originalPhone = PreferenceUtils.readString(MyApplicationLike.getAppContext(), "telephone");
        // Each presenter gets this activity as its view, so their results come back through the
        // overrides below.
        smsCodePresenter = new CodePresenter(this, this);
        checkCodePresenter = new CouponCountPresenter(this, this);
    }

    @Override
    public void initData() {
        if (!CommonUtils.isEmptyValue(originalPhone)) {
            String maskedPhone = CommonUtils.maskPhone(originalPhone);
            tvCheckPhone.setText("您要修改的账号是 " + maskedPhone);
        }
    }

    @OnClick({R.id.rl_left, R.id.tv_check_code, R.id.tv_check_next, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_check_code:
                // A request is sent only while the label shows the idle text that onFinish
                // restores; during the countdown the label holds seconds, so repeated taps only
                // show a toast.
                if (tvCheckCode.getText().toString().equals("获取验证码")) {
                    requestCheckCode();
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_check_next:
                String code = editCheckCode.getText().toString();
                // The checks run in order: a code must have been received, one must be typed, and
                // the phone in the response must match the stored one.
                if (CommonUtils.isEmptyValue(smsCode)) {
                    showToast("请获取验证码");
                } else if (CommonUtils.isEmptyValue(code)) {
                    showToast("请输入验证码");
                } else if (!originalPhone.equals(confirmPhone)) {
                    showToast("两次输入的手机号不一致");
                } else {
                    try {
                        JSONObject object = new JSONObject();
                        // Only the typed code goes to the server; smsCode serves here just as a
                        // sign that a code request succeeded.
                        object.put("smsType", "MODIFYINFO");
                        object.put("code", code);
                        String json = String.valueOf(object);
                        checkCodePresenter.request(this, "https://www.app.example/app-api/vn1/sms/checkCode", json, "检测验证码");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_phone:
                CustomerActivity.start(this, "微信客服");
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void requestCheckCode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("telephone", "");
            jsonObject.put("smsType", "MODIFYINFO");
            jsonObject.put("isNew", 0);
            String content = String.valueOf(jsonObject);
            smsCodePresenter.requestCode(this, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the same request code used when launching ChangePhoneActivity; passing it up and
        // finishing lets the caller close the whole flow together.
        if (resultCode == 111) {
            setResult(111);
            finish();
        }
    }

    @Override
    public void onCodeReceived(CodeBean bean) {
        // The timer is null after onDestroy, so a response arriving later does not restart it.
        if (countDownTimer != null) {
            countDownTimer.start();
        }

        smsCode = bean.getData().getSmscode();
        confirmPhone = bean.getData().getTelephone();
    }

    @Override
    public void showCouponCount(String data, String requestTag) {
        // Reached only after the code check succeeds; request code 111 ties the returned result to
        // onActivityResult.
        openActivityForResult(ChangePhoneActivity.class, "", 111);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the label after the screen is gone, and nulling it
        // keeps onCodeReceived from restarting it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
