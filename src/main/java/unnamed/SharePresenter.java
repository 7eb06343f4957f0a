/*
 * Loads the share record list with one request and an empty parameter string. onResult parses
 * every reply as a ShareRecodeBean regardless of its label. Replies that arrive with no attached
 * view are dropped before parsing. A success msg shows the records; otherwise the msg goes to
 * showError.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.ShareRecodeBean;

public class SharePresenter extends BasePresenter<ShareView, ApiModel> implements ResultListener {
    private HttpRequester requester;

    public SharePresenter(ShareView shareView, ApiModel apiModel) {
        super(shareView, apiModel);
        this.requester = new HttpRequester(this, getModel());
    }

    /**
     * 获取分享列表
     *
     * @param activity
     */
    public void loadShareRecords(Activity activity) {
        String url = "http://www.server.example/app-api/vn1/shareActivate/all";
        requester.request(activity, url, "", "分享列表");
    }

    @Override
    public void onResult(String result, String name) {
        if (getView() == null) {
            return;
        }
        ShareRecodeBean shareRecodeBean = new Gson().fromJson(result, ShareRecodeBean.class);
        if (shareRecodeBean.getMsg().equals("success")) {
            getView().showShareRecords(shareRecodeBean);
        } else {
            getView().showError(shareRecodeBean.getMsg());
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
