package unnamed;

import android.app.Activity;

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
        String url = "http://www.server.example/app-api/vn1/reg/first";
        requester.request(activity, url, path, "注册");
    }

    @Override
    public void onResult(String result, String name) {
        RegisterBean registerBean = new afy().a(result, RegisterBean.class);
        if (registerBean.getMsg().equals("success")) {
            getView().showRegister(registerBean);
        } else {
            getView().onError(registerBean.getMsg());
        }

    }

    @Override
    public void onStart() {
        if (getView() != null) {
            getView().onStart();
        }

    }

    @Override
    public void onComplete() {
        if (getView() != null) {
            getView().onComplete();
        }

    }

    @Override
    public void onError(String message) {
        if (getView() != null) {
            getView().onError(message);
        }

    }
}
