/*
 * Registers an account by phone number, SMS code and password. Tapping the code button sends the
 * country code plus phone to CodePresenter, and onCodeReceived keeps the returned code and starts
 * a 60-second countdown on the button. Tapping submit checks the fields in order and compares the
 * typed code with the stored one locally. Only then does it call register, which posts a JSON body
 * through RegisterPresenter, and showRegister returns result 200 to the caller that used start.
 * The code button's own text acts as the state that decides whether another code may be requested.
 */
package com.solterix.three.bar.ui.regist;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CodeBean;
import com.solterix.three.bar.bean.RegisterBean;
import com.solterix.three.bar.ui.regist.select.WebAgreeActivity;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CodePresenter;
import unnamed.CommonUtils;
import unnamed.ForgetView;
import unnamed.NationCodePicker;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements RegisterView, ForgetView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_rgs_phone)
    EditText editRgsPhone;
    @BindView(R.id.edit_rgs_code)
    EditText editRgsCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.edit_rgs_word)
    EditText editRgsWord;
    @BindView(R.id.edit_rgs_invitation)
    EditText editRgsInvitation;
    @BindView(R.id.tv_sel)
    TextView tvSel;
    @BindView(R.id.tv_rgs_suc)
    TextView tvRgsSuc;
    private RegisterPresenter registerPresenter;
    private CodePresenter smsPresenter;
    private String phone = "";
    private String password = "";
    /**
     * Code returned by the server in onCodeReceived. It stays empty until a send succeeds, and
     * submit refuses to proceed while it is empty.
     */
    private String smsCode = "";
    private String inputCode = "";
    /**
     * Key and value from the "tag" and "id" extras, written into the registration body as one
     * extra JSON property.
     */
    private String extraKey = "";
    private String extraValue = "";
    private String cityId= "";
    /**
     * Dialing prefix put in front of the phone in both requests; it stays 86 until the picker
     * reports another.
     */
    private String countryCode="86";

    /**
     * Counts down 60 seconds in one-second ticks. Each tick shows the remaining time formatted
     * with the "ss" pattern plus "s", and onFinish restores the prompt text that the code-button
     * branch compares against.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tvCode != null) {
                tvCode.setText(CommonUtils.formatTime(millisUntilFinished, new SimpleDateFormat("ss")) + "s");

            }
        }

        @Override
        public void onFinish() {
            if (tvCode != null) {
                tvCode.setText("获取验证码");
            }
        }
    };


    /**
     * Launches for a result with request code 0; the caller receives result code 200 after a
     * successful registration.
     */
    public static void start(Activity activity, String extra, String value, String cityId) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("tag", extra);
        intent.putExtra("id", value);
        intent.putExtra("cityId", cityId);
        activity.startActivityForResult(intent, 0);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initIntentData() {
        // Each of these is null when the launching intent lacks that extra.
        extraKey = getIntent().getStringExtra("tag");
        extraValue = getIntent().getStringExtra("id");
        cityId = getIntent().getStringExtra("cityId");
    }

    @Override
    public void initView() {
        tvTitle.setText("注册");
        registerPresenter = new RegisterPresenter(this, this);
        smsPresenter = new CodePresenter(this, this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_left, R.id.al_sel, R.id.tvUser, R.id.tvUserHint, R.id.tv_code, R.id.tv_rgs_suc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.al_sel:
                new NationCodePicker.NationCodePickerBuilder()
                        .setActivity(this)
                        .setAnchorView(tvRgsSuc)
                        .setListener(new NationCodePicker.NationCodePickerListener() {
                            /**
                             * @param nationCode 国际区号
                             * @param nation  国家
                             */
                            @Override
                            public void onNationSelected(String nationCode, String nation) {
                                tvSel.setText(nation);
                                // Later SMS and register requests use the new prefix, while a code
                                // already received stays stored in smsCode.
                                countryCode = nationCode;
                            }
                        })
                        .build();
                break;
            case R.id.tvUser:
                WebAgreeActivity.start(this,"用户协议");
                break;
            case R.id.tvUserHint:
                WebAgreeActivity.start(this,"隐私政策");
                break;
            case R.id.tv_code:
                phone = editRgsPhone.getText().toString().trim();
                if (!CommonUtils.isEmptyValue(phone)) {
                    // The button shows the prompt only before the first successful send and after
                    // the countdown ends. While it is counting, a tap only shows a toast instead
                    // of sending again.
                    if (tvCode.getText().toString().equals("获取验证码")) {
                        requestSmsCode();
                    } else {
                        showToast("验证码已发送");
                    }

                } else {
                    showToast("请输入手机号");
                }

                break;
            case R.id.tv_rgs_suc:
                phone = editRgsPhone.getText().toString().trim();
                password = editRgsWord.getText().toString().trim();
                inputCode = editRgsCode.getText().toString().trim();
                // Checks stop at the first failure, in this order: phone, a received code, a typed
                // code, a match between the two, then password.
                if (CommonUtils.isEmptyValue(phone)) {
                    showToast("请输入手机号");

                    return;
                }
                if (CommonUtils.isEmptyValue(smsCode)) {
                    showToast("请获取验证码");

                    return;
                }
                if (CommonUtils.isEmptyValue(inputCode)) {
                    showToast("请输入验证码");

                    return;
                }
                // Exact, case-sensitive comparison of the trimmed typed value with whichever code
                // is currently stored.
                if(!inputCode.equals(smsCode)){
                    showToast("请输入正确的验证码");
                    return;
                }
                if (CommonUtils.isEmptyValue(password)) {
                    showToast("请输入密码");

                    return;
                }

                register();
                break;
        }
    }

    private void requestSmsCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Prefix and number are joined without a separator, so 86 and 123 give 86123.
            jsonObject.put("telephone", countryCode + phone);
            jsonObject.put("smsType", "REG");//REG:注册
            String body = String.valueOf(jsonObject);
            smsPresenter.requestCode(this, body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    private void register() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telephone", countryCode + phone);
            jsonObject.put("cityId", cityId);
            // The extra key from the intent becomes a property name, so the body's field set
            // depends on what the caller of start passed.
            jsonObject.put(extraKey, extraValue);
            jsonObject.put("passWord", password);
            jsonObject.put("code", inputCode);
            jsonObject.put("equipment", MyApplicationLike.equipment);
            // The invitation code is sent as typed, untrimmed and possibly empty.
            jsonObject.put("invitationcode", editRgsInvitation.getText().toString());
            String body = String.valueOf(jsonObject);
            registerPresenter.register(this, body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showRegister(RegisterBean bean) {
        showToast("注册完成");
        // Result 200 tells the activity that launched this screen that registration succeeded.
        setResult(200);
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
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void onCodeReceived(CodeBean bean) {
        // bean.getData() is dereferenced directly. The timer starts only for a non-empty code, so
        // an empty code leaves the button ready for another request.
        smsCode = bean.getData().getSmscode();
        if (!CommonUtils.isEmptyValue(smsCode)) {
            countDownTimer.start();
            showToast("验证码发送成功");

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to this screen's views after it is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
