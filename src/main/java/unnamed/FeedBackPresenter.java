/*
 * Sends a feedback payload through an HttpRequester and turns the JSON reply into a FeedBackBean
 * for the FeedBackView. The requester calls back into this presenter as its ResultListener, so
 * onResult and the loading and error hooks run in response to submitFeedback. The hooks reach the
 * view only while it is attached.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.FeedBackBean;

public class FeedBackPresenter extends BasePresenter<FeedBackView, ApiModel> implements ResultListener {

    /**
     * Created as the super constructor finishes, with this presenter as the listener for every
     * reply.
     */
    private HttpRequester request = new HttpRequester(this, this.getModel());

    public FeedBackPresenter(FeedBackView view, ApiModel model) {
        super(view, model);
    }

    public void submitFeedback(Activity activity, String params) {
        request.request(activity, "http://www.server.example/app-api/vn1/fbnq/iou", params, "反馈");
    }

    @Override
    public void onResult(String result, String method) {
        FeedBackBean feedBackBean = new Gson().fromJson(result, FeedBackBean.class);
        // Only an exact "success" msg counts as done; any other msg text goes to the view as the
        // error message.
        if (feedBackBean.getMsg().equals("success"))
            getView().onFeedBackSubmitted(feedBackBean);
        else getView().showError(feedBackBean.getMsg());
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
