/*
 * Sends one POST request with a JSON body and the stored token as the Authorization header, then
 * reports the outcome to a ResultListener. The request runs on the io scheduler, and the reply is
 * observed on the main thread. Loading is shown on subscribe and hidden when a reply or error
 * arrives. Parsed replies reach onResult with the caller's action tag, except for code 10000007.
 * Failures go to showError.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.ui.login.LoginActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BasePresenter only to keep the listener as its view; request() never reads the model.
 */
public class HttpRequester extends BasePresenter<ResultListener, ApiModel> {

    public HttpRequester(ResultListener view, ApiModel model) {
        super(view, model);
    }

    /**
     * body goes out unchanged through upJson, so callers pass an already serialized JSON string,
     * or "" for none. action is handed back to onResult so that one listener can tell its requests
     * apart.
     */
    public void request(final Activity activity, String url, String body, final String action) {
        // Each call builds and subscribes its own chain. Overlapping requests therefore run
        // independently, and each one shows and hides loading.
        HttpRequest.post(url)
                .headers("Authorization", MyApplicationLike.getToken())
                .upJson(body)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when subscribe() is called below, before any response can arrive.
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<String>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ApiResponse<String> response) {
                        // When getView() returns null the reply is dropped, including hideLoading.
                        if (getView() != null) {

                            // Hidden before parsing, so loading is cleared for a redirect, a
                            // result and a parse error alike.
                            getView().hideLoading();
                            try {
                                // A body that is not a JSON object or has no "result" throws
                                // JSONException, which reaches showError.
                                JSONObject object = new JSONObject(response.body());
                                // 结果码 10000007：清除登录信息并跳转登录页
                                if (object.getString("result").equals("10000007")) {
                                    // The login actions "登录" and "验证码登录" are excluded so that a login returning this code
                                    // does not reopen the login page. Code 10000007 never reaches
                                    // onResult, even when no user is logged in.
                                    if (AppGlobals.isLoggedIn()
                                            && !action.equals("登录") && !action.equals("验证码登录")
                                    ) {
                                        // User data is cleared before the login page starts.
                                        AppGlobals.clearUserData();
                                        Intent intent = new Intent(activity, LoginActivity.class);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    // The raw body string is passed, not the parsed object, so
                                    // each listener parses it again into its own bean.
                                    getView().onResult(response.body(), action);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The listener gets the exception's message, not the body.
                                getView().showError(e.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network and conversion failures end here. As in handleResponse, loading
                        // is hidden before the error is shown.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
