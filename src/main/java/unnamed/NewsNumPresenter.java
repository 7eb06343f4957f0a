/*
 * Asks the server for the new-question count and passes the parsed NewsNumBean to a NewsNumView.
 * The request is tagged "获取新题", but onResult ignores the tag because this presenter sends only
 * that one request. The loading and error callbacks forward only while a view is attached.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.NewsNumBean;

/**
 * 新题数量
 */

public class NewsNumPresenter extends BasePresenter<NewsNumView, ApiModel> implements ResultListener {
    private HttpRequester request = new HttpRequester(this, getModel());

    public NewsNumPresenter(NewsNumView view, ApiModel model) {
        super(view, model);
    }

    /**
     * 获取新题数量
     * <p>
     * 接口地址：/vn1/question/selectNewQuestionNum
     */
    public void loadNewQuestionNum(Activity activity, String params) {
        request.request(activity, ApiUrls.NEW_QUESTION_NUM, params, "获取新题");
    }

    @Override
    public void onResult(String result, String action) {
        // Returns before parsing, so a reply arriving after the view is gone is neither parsed nor
        // shown.
        if (getView() == null) {
            return;
        }
        NewsNumBean record = new Gson().fromJson(result, NewsNumBean.class);
        // Putting the constant first means a missing msg fails the check without throwing. For
        // example, a null msg produces showError("解析：null").
        if ("success".equals(record.getMsg())) {
            getView().showNewsNum(record);
        } else {
            getView().showError("解析：" + record.getMsg());
        }
    }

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
