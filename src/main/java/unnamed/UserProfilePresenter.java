package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.OutBean;
import com.solterix.three.bar.ui.login.LoginActivity;

import java.io.File;
import java.util.List;

public class UserProfilePresenter extends BasePresenter<UserProfileView, ayt> implements ResultListener {

    private HttpRequester request = new HttpRequester(this, this.getModel());

    public UserProfilePresenter(UserProfileView view, ayt model) {
        super(view, model);
    }

    public void postRequest(Activity activity, String url, String param, final String method) {
        request.request(activity, url, param, method);

        arw.b(url)
                .a("Authorization", MyApplicationLike.getToken())
                .b(param)
                .a(new asu())
                .a(new auz())
                .c(cdy.b())
                .h(new bef<bdk>() {
                    @Override
                    public void a(bdk disposable) throws Exception {
                        if (getView() != null)
                            getView().showLoading();
                    }
                })
                .a(bcy.a())
                .e(new bcl() {
                    @Override
                    public void a(bdk d) {

                    }

                    @Override
                    public void a_(Object o) {
                        atv<String> response = (atv<String>) o;
                        handleResponse(response);
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void a() {

                    }

                    public void handleResponse(atv<String> response) {
                        if (getView() != null) {
                            getView().hideLoading();
                            OutBean outBean = new afy().a(response.e(),OutBean.class);
                            if (outBean.getMsg().equals("success"))
                                getView().onOperationResult(outBean,method);
                            else
                                getView().showError(outBean.getMsg());
                        }
                    }
                });
    }

    public void uploadHeadImage(Activity activity, List<File> fileList) {
        arw.b("http://www.server.example/app-api/vn1/user/uploadheadimg")
                .a("Authorization", MyApplicationLike.getToken())
                .a("file", fileList)
                .a(new asu())
                .a(new auz())
                .c(cdy.b())
                .h(new bef<bdk>() {
                    @Override
                    public void a(bdk disposable) throws Exception {
                        if (getView() != null)
                            getView().showLoading();
                    }
                })
                .c(bcy.a())
                .e(new bcl() {
                    @Override
                    public void a(bdk d) {

                    }

                    @Override
                    public void a_(Object o) {
                        atv<String> response = (atv<String>) o;
                        handleResponse(response);
                    }

                    @Override
                    public void a(Throwable e) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void a() {

                    }

                    public void handleResponse(atv<String> response) {
                        if (getView() != null) {
                            getView().hideLoading();
                            CheckBean checkBean = new afy().a(response.e(), CheckBean.class);
                            if (checkBean.getMsg().equals("success"))
                                getView().onHeadImageUploaded(checkBean);
                            else if (checkBean.getResult().equals("10000007")) {
                                // this result code sends the user back to the login screen
                                AppGlobals.clearUserData();
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                            } else
                                getView().showError(checkBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onResult(String result, String method) {
        OutBean outBean = new afy().a(result,OutBean.class);
        if (outBean.getMsg().equals("success"))
            getView().onOperationResult(outBean,method);
        else
            getView().showError(outBean.getMsg());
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
