/*
 * Changes the account phone number in two steps. First it requests an SMS code for the country
 * code plus the typed number; then it submits that number with the typed code. CodePresenter
 * delivers the code response to onCodeReceived, which starts a 60-second countdown on the code
 * button and stores the number the response reports. CouponCountPresenter sends the change, and on
 * success the user data is cleared and the login screen opens. The button text doubles as the
 * countdown state, so the code button requests again only once onFinish has restored its idle
 * label.
 */
package com.solterix.three.bar.ui.person.phone;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CodeBean;
import com.solterix.three.bar.ui.login.LoginActivity;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.CodePresenter;
import unnamed.CommonUtils;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.ForgetView;
import unnamed.NationCodePicker;

public class ChangePhoneActivity extends BaseActivity implements CouponCountView, ForgetView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sel)
    TextView tvSel;
    @BindView(R.id.edit_change_phone)
    EditText editChangePhone;
    @BindView(R.id.edit_change_code)
    EditText editChangeCode;
    @BindView(R.id.tv_change_code)
    TextView tvChangeCode;

    /**
     * Prefix joined in front of the typed number. It starts as 86 and is replaced when a country
     * is picked.
     */
    private String countryCode = "86";
    /**
     * Filled from the SMS response. An empty value means no code has been received yet, which
     * blocks submission.
     */
    private String verifyCode = "";
    private String fullPhone = "";
    /**
     * Number the SMS response reports. It is compared with the number being submitted, so the code
     * is used only for the number it was sent to.
     */
    private String confirmPhone = "";
    private CodePresenter smsPresenter;
    private CouponCountPresenter requestPresenter;
    /**
     * Ticks once per second for 60 seconds and writes the remaining time into the code button. The
     * null checks keep a late tick from touching a view that unbind has cleared.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,1000){
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvChangeCode != null) {
                String time = CommonUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss"));
                // With the two-digit seconds pattern, a value that formats as 00 is shown as 59s,
                // so the label never reads 00s while counting.
                if (time.equals("00")) {
                    tvChangeCode.setText("59s");
                }else {
                    tvChangeCode.setText(time+"s");
                }
            }
        }

        @Override
        public void onFinish() {
            if (tvChangeCode != null) {
                // Restoring this exact text is what lets the code button request a code again.
                tvChangeCode.setText("获取验证码");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("更换账号");
    }

    @Override
    public void initData() {
        smsPresenter = new CodePresenter(this,this);
        requestPresenter = new CouponCountPresenter(this, this);
    }

    @OnClick({R.id.rl_left, R.id.al_sel, R.id.tv_change_code, R.id.tv_change_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.al_sel:
                // The picker's callback updates both the shown country name and countryCode, so
                // the next request and submit use the new prefix.
                new NationCodePicker.NationCodePickerBuilder()
                        .setActivity(this)
                        .setAnchorView(tvChangeCode)
                        .setListener(new NationCodePicker.NationCodePickerListener() {
                            @Override
                            public void onNationSelected(String code, String name) {
                                tvSel.setText(name);
                                countryCode = code;
                            }
                        })
                        .build();
                break;
            case R.id.tv_change_code:
                if (CommonUtils.isEmptyValue(editChangePhone.getText().toString().trim())) {
                    showToast("请输入手机号");
                } else if (tvChangeCode.getText().toString().equals("获取验证码")) {
                    requestSmsCode();
                } else {
                    showToast("验证码已发送");
                }
                break;
            case R.id.tv_change_suc:
                // The typed code is sent as typed and is not compared with verifyCode here.
                // verifyCode only shows that a code was received.
                String code = editChangeCode.getText().toString();
                String phone = countryCode + editChangePhone.getText().toString().trim();
                if (CommonUtils.isEmptyValue(phone)) {
                    showToast("请输入手机号");
                }else if (CommonUtils.isEmptyValue(verifyCode)) {
                    showToast("请获取验证码");
                }else if (CommonUtils.isEmptyValue(code)) {
                    showToast("请输入验证码");
                }else if (!phone.equals(confirmPhone)){
                    showToast("两次输入的手机号不一致");
                }else{
                    JSONObject object = null;
                    try {
                        object = new JSONObject();
                        object.put("newPhoneNum",phone);
                        object.put("code",code);
                        String result = String.valueOf(object);
                        String url = "https://www.courseapp.example/app-api/vn1/user/modifyTelPhone";
                        // showCouponCount does not inspect the tips tag on this screen, so any
                        // success is treated as a completed change.
                        requestPresenter.request(this,url,result,"更换手机号");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void requestSmsCode(){
        // Stored in fullPhone so that the same prefix-plus-number string is what the SMS request
        // sends.
        fullPhone = countryCode + editChangePhone.getText().toString().trim();
        if (CommonUtils.isEmptyValue(fullPhone)) {
            showToast("请输入手机号");
        }else {
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("telephone",fullPhone);
                object.put("smsType","MODIFYINFO");
                object.put("isNew",1);
                String result = String.valueOf(object);
                smsPresenter.requestCode(this,result);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCodeReceived(CodeBean codeBean) {
        if (countDownTimer != null) {
            // The countdown starts only here, after a code response arrives. Until then the button
            // keeps its idle label and can be tapped again.
            countDownTimer.start();
        }
        verifyCode = codeBean.getData().getSmscode();
        confirmPhone = codeBean.getData().getTelephone();
    }

    @Override
    public void showCouponCount(String obj, String tips) {
        showToast("修改成功");
        // Local user data is cleared before the login screen opens. setResult comes before finish,
        // so the calling screen receives result code 111.
        AppGlobals.clearUserData();
        openActivityForResult(LoginActivity.class,"",111);
        setResult(111);
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
