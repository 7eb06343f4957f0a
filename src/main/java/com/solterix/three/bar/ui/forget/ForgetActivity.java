/*
 * Runs three phone-verification flows on one screen, chosen by the provider type passed as the
 * second intent extra: password recovery when it is empty, account binding for QQ or WX, and code
 * login for OTHER. The user picks a country code and requests an SMS code through CodePresenter.
 * onCodeReceived stores the returned code and starts a 60-second countdown. The next button checks
 * the typed code against that stored code, then opens ConfirmActivity, posts a binding request
 * whose success in showCouponCount triggers a third-party login, or logs in by code.
 * onLoginSuccess broadcasts the login and closes the screen.
 */
package com.solterix.three.bar.ui.forget;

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
import com.solterix.three.bar.bean.LoginBean;
import com.solterix.three.bar.ui.comfirm.ConfirmActivity;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.ForgetView;
import unnamed.LoginSuccessEvent;
import unnamed.CodePresenter;
import unnamed.LoginView;
import unnamed.LoginPresenter;
import unnamed.NationCodePicker;

public class ForgetActivity extends BaseActivity implements CouponCountView, ForgetView, LoginView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_forget_phone)
    EditText editForgetPhone;
    @BindView(R.id.edit_forget_code)
    EditText editForgetCode;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.tv_forget_nex)
    TextView tvForgetNex;
    @BindView(R.id.tv_sel)
    TextView tvSel;

    private CodePresenter codePresenter;
    private CouponCountPresenter thirdPartyPresenter;
    private LoginPresenter loginPresenter;

    /**
     * Fixed SMS type sent with every code request, whatever the flow.
     */
    private String smsType = "FINDPASSWORD";

    /**
     * code stays empty until a code request succeeds, and that is what the next button checks
     * first. openid and providerType come from the intent extras.
     */
    private String code = "", openid = "", providerType = "";
    /**
     * Prefix joined directly in front of the phone number, so 86 and 12345 give 8612345. Picking a
     * nation replaces it.
     */
    private String countryCode = "86";

    /**
     * Counts down 60 seconds in one-second ticks, and while it runs the code button shows the
     * remaining seconds. Another code can be requested only after onFinish restores the idle text,
     * because the click handler compares the label against that exact text.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // The view may already be unbound when a tick arrives, hence the null checks.
            if (tvForgetCode != null)
                tvForgetCode.setText(CommonUtils.formatTime(l, new SimpleDateFormat("ss")) + "s");
        }

        @Override
        public void onFinish() {
            if (tvForgetCode != null)
                tvForgetCode.setText("获取验证码");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initIntentData() {
        // The second extra selects the flow. The first is sent only with the QQ or WX binding and
        // the third-party login.
        openid = getIntent().getStringExtra("intentTag");
        providerType = getIntent().getStringExtra("intentTag2");
    }

    @Override
    public void initView() {
        // Unknown provider types keep the layout's default title and button text.
        if (CommonUtils.isEmptyValue(providerType))
            tvTitle.setText("忘记密码");
        else
            switch (providerType) {
                case "QQ":
                case "WX":
                    tvTitle.setText("绑定手机号");
                    tvForgetNex.setText("绑定");
                    break;
                case "OTHER":
                    tvTitle.setText("验证码登录");
                    tvForgetNex.setText("登录");
                    break;
                default:
                    break;
            }
        // Every presenter reports back to this activity through the view interfaces it implements.
        codePresenter = new CodePresenter(this, this);
        thirdPartyPresenter = new CouponCountPresenter(this, this);
        loginPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_left, R.id.tv_forget_nex, R.id.tv_forget_code, R.id.al_sel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_sel:
                // The picker anchors on the next button and updates both the shown nation and the
                // prefix used for later requests.
                new NationCodePicker.NationCodePickerBuilder()
                        .setActivity(this)
                        .setAnchorView(tvForgetNex)
                        .setListener(new NationCodePicker.NationCodePickerListener() {
                            @Override
                            public void onNationSelected(String code, String nation) {
                                tvSel.setText(nation);
                                countryCode = code;
                            }
                        })
                        .build();
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_forget_code:
                if (CommonUtils.isEmptyValue(editForgetPhone.getText().toString().trim()))
                    showToast("请输入手机号");
                else
                    if (tvForgetCode.getText().toString().equals("获取验证码"))
                        sendCode();
                    else
                        showToast("验证码已发送");
                break;
            case R.id.tv_forget_nex:
                String inputCode = editForgetCode.getText().toString().trim();
                String phone = editForgetPhone.getText().toString().trim();
                // The checks run in order: a code must have been received, one must be typed, and
                // the two must match exactly after the input is trimmed.
                if (CommonUtils.isEmptyValue(code))
                    showToast("请获取验证码");
                else if (CommonUtils.isEmptyValue(inputCode))
                    showToast("请输入验证码");
                else if (!inputCode.equals(code))
                    showToast("请输入正确的验证码");
                else if (CommonUtils.isEmptyValue(providerType))
                    ConfirmActivity.start(this, "忘记密码", countryCode + phone);
                else
                    switch (providerType) {
                        case "QQ":
                        case "WX":
                            // Binding sends the typed code together with the third-party openid
                            // and the device info, and the result arrives in showCouponCount.
                            JSONObject object = new JSONObject();
                            try {
                                object.put("providerType", providerType);
                                object.put("phone", countryCode + phone);
                                object.put("openid", openid);
                                object.put("equipment", MyApplicationLike.equipment);
                                object.put("code", inputCode);
                                String json = String.valueOf(object);
                                thirdPartyPresenter.request(this,
                                        "https://api.example/app-api/vn1/userThirdparty/binding", json,
                                        "绑定");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "OTHER":
                            JSONObject object1 = new JSONObject();
                            try {
                                object1.put("telephone", countryCode + phone);
                                object1.put("code", inputCode);
                                String json1 = String.valueOf(object1);
                                loginPresenter.loginByVerificationCode(this, json1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                break;
        }
    }

    /**
     * Builds the code request from the current phone text and prefix. The countdown starts only
     * when onCodeReceived gets a non-empty code, so a failed request leaves the button available.
     */
    private void sendCode() {
        String phone = editForgetPhone.getText().toString().trim();
        JSONObject object = new JSONObject();
        try {
            object.put("telephone", countryCode + phone);
            object.put("smsType", smsType);
            String json = String.valueOf(object);
            codePresenter.requestCode(this, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also closes this screen when the started activity returns result code 120.
        if (resultCode == 120)
            finish();
    }

    @Override
    public void onCodeReceived(CodeBean bean) {
        // Overwrites any earlier code, so only the latest SMS code will match.
        code = bean.getData().getSmscode();
        if (!CommonUtils.isEmptyValue(code)) {
            countDownTimer.start();
            showToast("验证码发送成功");
        }
    }

    @Override
    public void showCouponCount(String msg, String requestTag) {
        // Only a successful binding leads on to the third-party login, which uses the same openid
        // and provider type.
        if (msg.equals("success")) {
            JSONObject object = new JSONObject();
            try {
                object.put("providerType", providerType);
                object.put("openid", openid);
                object.put("equipment", MyApplicationLike.equipment);
                String json = String.valueOf(object);
                loginPresenter.loginThirdParty(this, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLoginSuccess(String msg, LoginBean bean) {
        if (msg.equals("success")) {
            // Announces the login on the default EventBus, then returns result 100 to the caller
            // before closing.
            EventBus.getDefault().post(new LoginSuccessEvent());
            showToast("登录成功");
            setResult(100);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no more ticks reach the views. The null check makes a repeated
        // call harmless.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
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
    public void showError(String msg) {
        showToast(msg);
    }

}
