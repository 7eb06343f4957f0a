/*
 * Runs a password-reset form. The user types a phone number, or is handed one, and requests an SMS
 * code through CodePresenter. The user then submits that code and a password typed twice through
 * CouponCountPresenter. The code the server returns is kept in smsCode, and the typed code must
 * match it before the reset request is built. A 60-second CountDownTimer drives the label of the
 * code button, and that label also decides whether another send is allowed. On success the
 * activity returns result code 120 to its caller and closes.
 */
package com.solterix.three.bar.ui.comfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CodeBean;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CodePresenter;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.CommonUtils;
import unnamed.ForgetView;
import unnamed.NationCodePicker;

public class ConfirmActivity extends BaseActivity implements CouponCountView, ForgetView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_suc_word)
    EditText editSucWord;
    @BindView(R.id.edit_con_word)
    EditText editConWord;
    @BindView(R.id.edit_suc_phone)
    EditText editSucPhone;
    @BindView(R.id.al_pass_phone)
    LinearLayout alPassPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.al_sel)
    LinearLayout alSel;
    @BindView(R.id.tv_sel)
    TextView tvSel;

    private String title = "";
    private String phone = "";
    /**
     * Sent as smsType with every code request, so the server knows which flow the code is for.
     */
    private String smsType = "FINDPASSWORD";
    /**
     * Stays empty until onCodeReceived stores the server's code; submitReset refuses to go on
     * while it is empty.
     */
    private String smsCode = "";
    /**
     * Prefixed to the phone number in both requests, e.g. "86" and "123" give telephone "86123".
     * It is cleared when a fixed phone is passed in, and replaced by whatever the nation picker
     * returns.
     */
    private String countryCode = "86";
    private CouponCountPresenter passwordPresenter;
    private CodePresenter smsPresenter;

    //获取验证码的倒计时
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                tvCode.setText(CommonUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss")) + "s");
            }
        }

        @Override
        public void onFinish() {
            if (tvCode != null) {
                // Restoring this exact text re-enables sending, because onViewClicked compares the
                // button label against it.
                tvCode.setText("获取验证码");
            }
        }
    };

    /**
     * Starts the screen for a result so the caller can see the 120 set after a successful reset. A
     * non-empty phone locks the phone field.
     */
    public static void start(Activity activity, String title, String phone) {
        Intent intent = new Intent(activity, ConfirmActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("phone", phone);
        activity.startActivityForResult(intent, 0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm;
    }

    @Override
    public void initIntentData() {
        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initView() {
        tvTitle.setText(title);
        // When a phone is supplied, the field is frozen, the country selector is hidden and the
        // prefix is dropped, so the supplied number is sent exactly as given.
        if (!CommonUtils.isEmptyValue(phone)) {
            editSucPhone.setEnabled(false);
            editSucPhone.setText(phone);
            alSel.setVisibility(View.GONE);
            countryCode = "";
        }
        // Both presenters get this activity as their view, so their results come back through
        // onCodeReceived, showCouponCount and showError.
        smsPresenter = new CodePresenter(this, this);
        passwordPresenter = new CouponCountPresenter(this, this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.al_sel, R.id.rl_left, R.id.tv_code, R.id.tv_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_sel:
                // The picker is anchored to the code button. A selection updates the shown country
                // name and the prefix used by every later request.
                new NationCodePicker.NationCodePickerBuilder()
                        .setActivity(this)
                        .setAnchorView(tvCode)
                        .setListener(new NationCodePicker.NationCodePickerListener() {
                            @Override
                            public void onNationSelected(String code, String name) {
                                tvSel.setText(name);
                                countryCode = code;
                            }
                        }).build();
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_code:
                // This local shadows the phone field, so the check uses what is currently typed,
                // not the value from the intent.
                String phone = editSucPhone.getText().toString().trim();
                if (CommonUtils.isEmptyValue(phone)) {
                    showToast("请输入手机号");
                } else {
                    // While the countdown runs the label shows seconds instead, so a second tap
                    // only shows a toast rather than sending again.
                    if (tvCode.getText().toString().equals("获取验证码")) {
                        sendSmsCode();
                    } else {
                        showToast("验证码已发送");
                    }
                }
                break;
            case R.id.tv_suc:
                submitReset();
                break;
        }
    }


    /**
     * Posts the prefixed phone and smsType as JSON. The countdown is not started here, only once a
     * non-empty code comes back.
     */
    private void sendSmsCode() {
        String phone = editSucPhone.getText().toString().trim();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telephone", countryCode + phone);
            jsonObject.put("smsType", smsType);
            String request = String.valueOf(jsonObject);
            smsPresenter.requestCode(this, request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs checks in a fixed order and stops at the first failure with a toast: phone, a received
     * code, the typed code, its match with smsCode, both passwords, and whether they are equal.
     * Only when all pass is the reset posted, tagged "忘记密码".
     */
    private void submitReset() {
        String phone = editSucPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String password = editSucWord.getText().toString().trim();
        String password2 = editConWord.getText().toString().trim();
        if (CommonUtils.isEmptyValue(phone)) {
            showToast("请输入手机号");
        } else if (CommonUtils.isEmptyValue(smsCode)) {
            showToast("请获取验证码");
        } else if (CommonUtils.isEmptyValue(code)) {
            showToast("请输入验证码");
        } else if (!code.equals(smsCode)) {
            showToast("请输入正确的验证码");
        } else if (CommonUtils.isEmptyValue(password)) {
            showToast("请输入密码");
        } else if (CommonUtils.isEmptyValue(password2)) {
            showToast("请确认密码");
        } else if (!password.equals(password2)) {
            showToast("密码输入不一致");
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("telephone", countryCode + phone);
                jsonObject.put("password", password);
                jsonObject.put("repassword", password2);
                jsonObject.put("code", code);
                String request = String.valueOf(jsonObject);
                passwordPresenter.request(this, "https://www.service.example/app-api/vn1/user/forgetpasword", request, "忘记密码");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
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
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showCouponCount(String result, String requestTag) {
        showToast("设置成功");
        // Result code 120 tells the launching activity that the password was set.
        setResult(120);
        finish();
    }

    @Override
    public void onCodeReceived(CodeBean codeBean) {
        // The timer starts only for a non-empty code, so an empty code leaves the button ready to
        // send again.
        smsCode = codeBean.getData().getSmscode();
        if (!CommonUtils.isEmptyValue(smsCode)) {
            countDownTimer.start();
            showToast("验证码发送成功");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep arriving after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
