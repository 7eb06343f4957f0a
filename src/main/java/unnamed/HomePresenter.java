/*
 * Loads the home screen's data. Each load method posts to one endpoint through a shared
 * HttpRequester and tags the call with an action string. The requester answers through this
 * class's ResultListener methods. onResult uses the same tag to pick the bean Gson parses and the
 * HomeView method to call. A reply whose msg is not exactly "success" goes to showError with the
 * server's text.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.HomeBean;
import com.solterix.three.bar.bean.ImageBanner;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.bean.RoomBean;
import com.solterix.three.bar.bean.ShareBean;

/**
 * 首页
 */

public class HomePresenter extends BasePresenter<HomeView, ApiModel> implements ResultListener {
    /**
     * Field initializers run right after super(view, model) returns, so getModel() reads whatever
     * BasePresenter's constructor made available. This presenter is the requester's listener.
     */
    private HttpRequester request = new HttpRequester(this, getModel());

    public HomePresenter(HomeView view, ApiModel model) {
        super(view, model);
    }

    /**
     * 获取首页数据
     */
    public void loadIndex(Activity activity, String params) {
        // The last argument is the action tag. It must equal a case label in onResult character
        // for character, or the reply is dropped.
        request.request(activity, ApiUrls.INDEX, params, "获取首页数据");
    }

    /**
     * 获取分享地址
     */
    public void loadShareAddress(Activity activity) {
        // This request has no parameters, so an empty string is sent as the body, as in
        // loadBanners.
        request.request(activity, ApiUrls.SHARE_INIT, "", "获取分享地址");
    }

    /**
     * 获取免费试题
     */
    public void loadTryout(Activity activity, String params) {
        request.request(activity, ApiUrls.QUESTION_TRYOUT, params, "获取免费试题");
    }

    /**
     * 获取群房间号
     */
    public void loadChatroom(Activity activity, String params) {
        // The tag here is "群房间号", not the method's doc text. onResult matches this shorter form.
        request.request(activity, ApiUrls.CHATROOM_SELECT, params, "群房间号");
    }

    /**
     * 获取轮播图
     */
    public void loadBanners(Activity activity) {
        request.request(activity, ApiUrls.SLIDER_LIST, "", "获取轮播图");
    }

    @Override
    public void onResult(String result, String action) {
        // With no default branch, an unknown tag changes nothing on the view.
        switch (action) {
            case "获取首页数据":
                HomeBean bean = new Gson().fromJson(result, HomeBean.class);
                // The comparison is exact and case-sensitive. For example, msg "success" calls
                // showHome, and any other text is passed unchanged to showError.
                if (bean.getMsg().equals("success"))
                    getView().showHome(bean);
                else
                    getView().showError(bean.getMsg());
                break;
            case "获取分享地址":
                ShareBean shareBean = new Gson().fromJson(result, ShareBean.class);
                if (shareBean.getMsg().equals("success"))
                    getView().showShare(shareBean);
                else
                    getView().showError(shareBean.getMsg());
                break;
            case "获取免费试题":
                QuestionBean questionBean = new Gson().fromJson(result, QuestionBean.class);
                if (questionBean.getMsg().equals("success"))
                    getView().showQuestions(questionBean);
                else
                    getView().showError(questionBean.getMsg());
                break;
            case "群房间号":
                RoomBean roomBean = new Gson().fromJson(result, RoomBean.class);
                if (roomBean.getMsg().equals("success"))
                    getView().showRoom(roomBean);
                else
                    getView().showError(roomBean.getMsg());
                break;
            case "获取轮播图":
                ImageBanner banner = new Gson().fromJson(result, ImageBanner.class);
                if (banner.getMsg().equals("success"))
                    getView().showBanners(banner);
                else
                    getView().showError(banner.getMsg());
                break;
        }
    }

    /**
     * HttpRequester calls these three callbacks. Each one forwards only while a view is attached.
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
    public void showError(String error) {
        if (getView() != null) {
            getView().showError(error);
        }
    }

}
