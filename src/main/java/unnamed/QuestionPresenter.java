/*
 * Downloads the questions for the given subject or chapter ids and passes them to the
 * DownloadCallback. There is only one request and one tag, so onResult parses every reply as a
 * QuestionBean without switching on the tag.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.QuestionBean;

/**
 * 下载试题
 */
public class QuestionPresenter extends BasePresenter<DownloadCallback, ApiModel> implements ResultListener {

    private HttpRequester request = new HttpRequester(this, getModel());

    public QuestionPresenter(DownloadCallback view, ApiModel model) {
        super(view, model);
    }

    /**
     * params 为 {"catids": [科目或章节 id]}
     */
    public void loadQuestions(Activity activity, String params) {
        request.request(activity, ApiUrls.QUESTION_DOWNLOAD, params, "下载试题");
    }

    @Override
    public void onResult(String result, String action) {
        QuestionBean questionBean = new Gson().fromJson(result, QuestionBean.class);
        // Only a msg of "success" passes the bean on; any other msg becomes the error text.
        if (questionBean.getMsg().equals("success"))
            getView().onQuestionsLoaded(questionBean);
        else
            getView().showError(questionBean.getMsg());
    }
}
