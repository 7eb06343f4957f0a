/*
 * Handles registration. register sends the caller's path string as parameters with one label, and
 * onResult parses every reply as a RegisterBean without checking the label. A success msg passes
 * the bean to showRegister; otherwise the msg goes to showError.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.RegisterBean;

public class RegisterPresenter extends BasePresenter<RegisterView, ApiModel> implements ResultListener {
    private HttpRequester requester;

    public RegisterPresenter(RegisterView registerView, ApiModel apiModel) {
        super(registerView, apiModel);
        this.requester = new HttpRequester(this, getModel());
    }


    /**
     * 注册
     *
     * @param activity
     * @param path
     */
    public void register(Activity activity, String path) {
        String url = "https://www.server.example/app-api/vn1/reg/first";
        requester.request(activity, url, path, "注册");
    }

    @Override
    public void onResult(String result, String name) {
        // The reply is parsed before the view check, and the result is dropped if no view is
        // attached.
        RegisterBean registerBean = new Gson().fromJson(result, RegisterBean.class);
        if (getView() == null) {
            return;
        }
        // The literal is compared first, so a reply without msg reaches showError with null
        // instead of throwing.
        if ("success".equals(registerBean.getMsg())) {
            getView().showRegister(registerBean);
        } else {
            getView().showError(registerBean.getMsg());
        }

    }

    /**
     * Forwarded only while a view is attached, like hideLoading and showError.
     */
    @Override
    public void showLoading() {
        if (getView() != null) {
            getView().showLoading();
        }

    }

    @Override
    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }

    }

    @Override
    public void showError(String message) {
        if (getView() != null) {
            getView().showError(message);
        }

    }
}
