/*
 * Sends three login requests, each tagged with its own method label, through one HttpRequester
 * whose replies all arrive in onResult. onResult uses that label to route the reply: two labels go
 * straight to saveLoginInfo, and the third is checked with JSONObject first. saveLoginInfo parses
 * a LoginBean, stores user, school and city fields through AppGlobals, then notifies the
 * LoginView.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.LoginBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginView, ApiModel> implements ResultListener {

    private HttpRequester request = new HttpRequester(this, this.getModel());

    public LoginPresenter(LoginView view, ApiModel model) {
        super(view, model);
    }

    public void login(Activity activity, String params) {
        request.request(activity, "https://www.server.example/app-api/vn1/login", params, "登录");
    }


    public void loginThirdParty(Activity activity, String params) {
        request.request(activity, "https://www.server.example/app-api/vn1/userThirdparty/login", params, "第三方登录");
    }

    public void loginByVerificationCode(Activity activity, String params) {
        request.request(activity, "https://www.server.example/app-api/vn1/loginByVerificationCode", params, "验证码登录");
    }

    @Override
    public void onResult(String result, String method) {
        // Each case must match the label string passed to request exactly; a label that matches no
        // case is ignored.
        switch (method) {
            case "登录":
            case "验证码登录":
                saveLoginInfo(result);
                break;
            case "第三方登录":
                JSONObject json = null;
                String msg = "";
                // The third-party reply is read with org.json first, so a non-success msg is
                // reported as type "false" with no bean rather than as an error. A JSONException
                // is only printed, and the view hears nothing.
                try {
                    json = new JSONObject(result);
                    msg = json.getString("msg");
                    if (msg.equals("success")) {
                        saveLoginInfo(result);
                    } else {
                        getView().onLoginSuccess("false", null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * These defaults are what gets stored when the reply has no user, school or city: a zero id
     * and empty strings.
     */
    private void saveLoginInfo(String result) {
        long id = 0;
        String headImage = "";
        String sharecode = "";
        String telephone = "";
        String time = "";
        String token = "";
        String ucode = "";
        String userName = "";
        String schoolName = "";
        String cityName = "";

        LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
        if (loginBean.getMsg().equals("success")) {
            LoginBean.DataBean.UserBean userBean = loginBean.getData().getUser();
            LoginBean.DataBean.CityBean cityBean = loginBean.getData().getCity();
            LoginBean.DataBean.SchoolBean schoolBean = loginBean.getData().getSchool();
            try {
                if (userBean != null) {
                    headImage = userBean.getHeadImage();
                    id = userBean.getId();
                    sharecode = userBean.getSharecode();
                    telephone = userBean.getTelephone();
                    // Concatenating with "" stores the time value in its String form.
                    time = userBean.getTime() + "";
                    token = userBean.getToken();
                    ucode = userBean.getUcode();
                    userName = userBean.getUserName();
                }


                // School and city names fall back to the empty defaults when those parts are null.
                // Any exception while reading or saving is printed and swallowed, so
                // onLoginSuccess still fires.
                AppGlobals.saveUserInfo(result, headImage, id, sharecode, telephone, time, token, ucode, userName,
                        (schoolBean == null ? schoolName : schoolBean.getName()), cityBean == null ? cityName : cityBean.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            getView().onLoginSuccess("success", loginBean);
        } else {
            getView().showError(loginBean.getMsg());
        }
    }

    @Override
    public void showLoading() {
        if (getView() != null)
            getView().showLoading();
    }

    @Override
    public void hideLoading() {
        if (getView() != null)
            getView().hideLoading();
    }

    @Override
    public void showError(String message) {
        if (getView() != null)
            getView().showError(message);
    }
}
