/*
 * Generic profile posts go through the shared HttpRequester with the caller's URL and method
 * label. Their replies return in onResult as an OutBean with that label echoed back. The head
 * image upload runs its own RxJava multipart request. It shows loading on subscribe and delivers
 * results on the main thread. It then reports the CheckBean, sends the user to login for one
 * result code, or shows an error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.OutBean;
import com.solterix.three.bar.ui.login.LoginActivity;

import java.io.File;
import java.util.List;

import com.google.gson.Gson;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserProfilePresenter extends BasePresenter<UserProfileView, ApiModel> implements ResultListener {

    private HttpRequester request = new HttpRequester(this, this.getModel());

    public UserProfilePresenter(UserProfileView view, ApiModel model) {
        super(view, model);
    }

    /**
     * The method label comes back untouched in onOperationResult, so callers choose it to identify
     * the action.
     */
    public void postRequest(Activity activity, String url, String param, final String method) {
        request.request(activity, url, param, method);
    }

    public void uploadHeadImage(Activity activity, List<File> fileList) {
        // The token header is read from MyApplicationLike at call time, and every file is sent
        // under the same form field name.
        HttpRequest.post("https://www.server.example/app-api/vn1/user/uploadheadimg")
                .headers("Authorization", MyApplicationLike.getToken())
                .addFileParams("file", fileList)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Placed after subscribeOn, this runs on the thread that calls subscribe, not
                    // on the IO scheduler.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (getView() != null)
                            getView().showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<String> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion failures hide loading and show the throwable's
                        // message, but only while a view is attached.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Hides loading first. A success msg goes to onHeadImageUploaded; otherwise
                    // the result code is checked before the msg is shown as an error.
                    public void handleResponse(ApiResponse<String> response) {
                        if (getView() != null) {
                            getView().hideLoading();
                            CheckBean checkBean = new Gson().fromJson(response.body(), CheckBean.class);
                            if (checkBean.getMsg().equals("success"))
                                getView().onHeadImageUploaded(checkBean);
                            else if (checkBean.getResult().equals("10000007")) {
                                // this result code sends the user back to the login screen
                                AppGlobals.clearUserData();
                                // Uses the activity passed to uploadHeadImage, after the stored
                                // user data has been cleared.
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                            } else
                                getView().showError(checkBean.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onResult(String result, String method) {
        // Replies that arrive after the view is gone are dropped before parsing.
        if (getView() == null)
            return;
        OutBean outBean = new Gson().fromJson(result,OutBean.class);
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
