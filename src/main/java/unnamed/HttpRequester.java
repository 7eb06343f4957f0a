package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.ui.login.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its view is the presenter that created it, which forwards loading and errors to its own screen.
 */
public class HttpRequester extends BasePresenter<ResultListener, ApiModel> {

    public HttpRequester(ResultListener view, ApiModel model) {
        super(view, model);
    }

    public void request(final Activity activity, String url, String body, final String action) {
        // The token is read on every call, so a token set after login applies to later requests.
        arw.b(url)
                .a("Authorization", MyApplicationLike.getToken())
                .b(body)
                .a(new asu())
                .a(new auz())
                .c(cdy.b())
                .h(new bef<bdk>() {
                    @Override
                    public void a(bdk disposable) throws Exception {
                        // This is paired with hideLoading in both the response and the error
                        // callbacks below.
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                })
                .a(bcy.a())
                .e(new bcl() {

                    @Override
                    public void a(bdk disposable) {

                    }

                    @Override
                    public void a_(Object o) {
                        atv<String> response = (atv) o;
                        a(response);
                    }

                    public void a(atv<String> response) {
                        // With no view the response is dropped, including the 10000007 handling.
                        if (getView() != null) {

                            getView().hideLoading();
                            try {
                                // A body that is not a JSON object or has no "result" throws
                                // JSONException. The exception is only printed, so neither
                                // onResult nor showError is called.
                                JSONObject object = new JSONObject(response.e());
                                // 结果码 10000007：清除登录信息并跳转登录页
                                if (object.getString("result").equals("10000007")) {
                                    // "登陆" is excluded so that a login request returning this code
                                    // does not reopen the login page. Code 10000007 never reaches
                                    // onResult, even when no user is logged in.
                                    if (AppGlobals.isLoggedIn()
                                            && !action.equals("登陆")
                                    ) {
                                        AppGlobals.clearUserData();
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    getView().onResult(response.e(), action);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void a(Throwable throwable) {
                        // throwable.getMessage() may be null; showError receives it unchanged.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void a() {

                    }

                });
    }
}
