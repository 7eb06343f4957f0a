package unnamed;

import android.app.Activity;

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
        ShareRecodeBean shareRecodeBean = new afy().a(result, ShareRecodeBean.class);
        if (shareRecodeBean.getMsg().equals("success")) {
            getView().showShareRecords(shareRecodeBean);
        } else {
            getView().onError(shareRecodeBean.getMsg());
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
