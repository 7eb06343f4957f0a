/*
 * Requests the honor ranking through an HttpRequester and hands the parsed HonorBean to the
 * HonorView. Replies arrive in onResult because this presenter is the requester's ResultListener.
 * Loading and error hooks are forwarded to the view only while it is attached.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.HonorBean;

public class HonorPresenter extends BasePresenter<HonorView, ApiModel> implements ResultListener {

    private HttpRequester request = new HttpRequester(this, this.getModel());

    public HonorPresenter(HonorView view, ApiModel model) {
        super(view, model);
    }

    public void loadHonorRank(Activity activity, String params) {
        request.request(activity, "http://www.server.example/app-api/vn1/honor/select", params, "获取排行榜");
    }

    @Override
    public void onResult(String result, String method) {
        HonorBean honorBean = new Gson().fromJson(result, HonorBean.class);
        // A msg other than "success" is shown with a fixed prefix before the server's msg text,
        // unlike the other presenters, which show the msg alone.
        if (honorBean.getMsg().equals("success")) {
            getView().onHonorLoaded(honorBean);
        } else {
            getView().showError("解析：" + honorBean.getMsg());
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
