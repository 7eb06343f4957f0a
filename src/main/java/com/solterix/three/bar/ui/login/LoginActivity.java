/*
 * Handles password login by phone and login through QQ or WeChat, and links to registration,
 * password recovery, the country-code picker and the policy pages. A single click handler
 * dispatches on the view id. The phone path checks the input and posts a JSON body through
 * LoginPresenter. The QQ and WeChat paths first get an openid from ShareAuthHelper and then post
 * it. The fields carry state from the clicks to the request builders and to onLoginSuccess, and
 * the presenter reports back through the LoginView callbacks.
 */
package com.solterix.three.bar.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.LoginBean;
import com.solterix.three.bar.ui.comfirm.ConfirmActivity;
import com.solterix.three.bar.ui.forget.ForgetActivity;
import com.solterix.three.bar.ui.regist.select.SelectActivity;
import com.solterix.three.bar.ui.regist.select.WebAgreeActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CommonUtils;
import unnamed.DeviceUtils;
import unnamed.LoginPresenter;
import unnamed.LoginSuccessEvent;
import unnamed.LoginView;
import unnamed.NationCodePicker;
import unnamed.ShareAuthHelper;
import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录页面
 */
public class LoginActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_word)
    EditText editWord;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_sel)
    TextView tvSel;

    private String phone = "";
    private String password = "";

    /**
     * Set by the QQ, WeChat and other-login clicks and read by loginByThirdParty, and by
     * onLoginSuccess when login does not succeed. It keeps its last value across attempts.
     */
    private String providerType = "";
    private String openId = "";
    private LoginPresenter presenter;

    /**
     * Dial prefix placed in front of the phone number; it is replaced by the picker's code when a
     * country is chosen.
     */
    private String countryCode = "86";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        tvTitle.setText("登录");
        // Clicks that send a request use this presenter, so they depend on initView having run.
        presenter = new LoginPresenter(this,this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initIntentData() {

    }

    @OnClick({R.id.rl_left, R.id.tv_login, R.id.tv_forget, R.id.tv_register, R.id.al_sel,
            R.id.tv_other_login, R.id.al_login_qq, R.id.al_login_wx, R.id.tvUserHint,R.id.tvUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_login:
                // Both inputs are trimmed, so a value of only spaces counts as empty below.
                phone = editPhone.getText().toString().trim();
                password = editWord.getText().toString().trim();
                // The device info is filled lazily into the shared application field. This screen
                // does that only on the phone-login click, so a QQ or WeChat login sends whatever
                // value is already there.
                if (CommonUtils.isEmptyValue(MyApplicationLike.equipment)){
                    MyApplicationLike.equipment = DeviceUtils.getEquipmentInfo();
                }
                // Phone is checked before password, so only the first missing value is reported,
                // and no request is sent.
                if (CommonUtils.isEmptyValue(phone)){
                    showToast("请输入手机号");
                }else if (CommonUtils.isEmptyValue(password)){
                    showToast("请输入密码");
                }else {
                    loginByPhone();
                }
                break;
            case R.id.tv_forget:
                ConfirmActivity.start(this,"忘记密码","");
                break;
            case R.id.tv_register:
                openActivity(SelectActivity.class);
                break;
            case R.id.tv_other_login:
                // Records the OTHER provider and passes it to ForgetActivity. The field keeps this
                // value for a later failed login.
                providerType = "OTHER";
                openActivityWithExtras(ForgetActivity.class, 0,providerType, 0);
                break;
            case R.id.al_sel:
                // The picker only updates tvSel and countryCode; the chosen code takes effect on
                // the next phone login.
                new NationCodePicker.NationCodePickerBuilder()
                        .setActivity(this)
                        .setAnchorView(tvLogin)
                        .setListener(new NationCodePicker.NationCodePickerListener() {
                            @Override
                            public void onNationSelected(String code, String name) {
                                tvSel.setText(name);
                                countryCode = code;
                            }
                        })
                        .build();
                break;
            case R.id.al_login_qq:
                // The openid arrives in a callback. Provider and openid are stored in fields
                // first, because loginByThirdParty reads them from there.
                ShareAuthHelper.authorizeAndGetOpenId(this, SHARE_MEDIA.QQ, new ShareAuthHelper.OpenIdCallback() {
                    @Override
                    public void onOpenId(String openid) {
                        providerType = "QQ";
                        openId = openid;
                        loginByThirdParty();
                    }
                });
                break;
            case R.id.al_login_wx:
                ShareAuthHelper.authorizeAndGetOpenId(this, SHARE_MEDIA.WEIXIN, new ShareAuthHelper.OpenIdCallback() {
                    @Override
                    public void onOpenId(String openid) {
                        providerType = "WX";
                        openId = openid;
                        loginByThirdParty();
                    }
                });
                break;
            case R.id.tvUserHint:
                WebAgreeActivity.start(this, "隐私政策");
                break;
            case R.id.tvUser:
                WebAgreeActivity.start(this, "用户协议");
                break;
        }
    }

    private void loginByPhone() {
        JSONObject params = new JSONObject();
        try {
            // The country code is prepended with no separator: code 86 and number 123 give 86123.
            params.put("telephone",countryCode+phone);
            params.put("passWord",password);
            params.put("sysVersion","android");
            params.put("equipment",MyApplicationLike.equipment);
            String body = String.valueOf(params);
            presenter.login(this,body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void loginByThirdParty() {
        JSONObject params = new JSONObject();
        try {
            // This body carries no phone or password, only the provider, openid and device info.
            params.put("providerType", providerType);
            params.put("openid",openId);
            params.put("equipment",MyApplicationLike.equipment);
            String body = String.valueOf(params);
            presenter.loginThirdParty(this,body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSuccess(String msg, LoginBean bean) {
        // Only the exact value success closes the screen. Any other value opens ForgetActivity
        // with the third-party openId and provider. A null msg throws here.
        if (msg.equals("success")){
            //登录成功
            EventBus.getDefault().post(new LoginSuccessEvent());
            showToast("登录成功");
            finish();
        } else {
            openActivityWithExtras(ForgetActivity.class,openId,providerType,0);
        }
    }

    @Override
    public void showError(String error) {
        // Only this exact message is shown as is. Every other error is replaced by the
        // already-online text, and a null error throws.
        if (error.equals("手机号或密码错误")){
            showToast("手机号或密码错误");
        } else {
            showToast("账号已在线，请在原设备退出，重试！如原登录设备丢失请联系客服");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets the share SDK finish the QQ or WeChat
        // authorization started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // result code 100 closes the login screen as well
        if (resultCode == 100) {
            finish();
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
}
