/*
 * Fetches notes and passes the parsed NoteBean to a NoteView. It follows the same request and
 * callback pattern as the other presenters, with the single tag "获取笔记", which onResult does not
 * check.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.NoteBean;

/**
 * 笔记
 */

public class NotePresenter extends BasePresenter<NoteView, ApiModel> implements ResultListener {
    private HttpRequester request = new HttpRequester(this, getModel());

    public NotePresenter(NoteView view, ApiModel model) {
        super(view, model);
    }

    /**
     * 请求笔记
     * <p>
     * 接口地址：/vn1/notes/select
     */
    public void loadNotes(Activity activity, String params) {
        request.request(activity, ApiUrls.NOTES_SELECT, params, "获取笔记");
    }

    @Override
    public void onResult(String result, String action) {
        // Parsing comes before the view check, so the body is parsed even when no view is
        // attached.
        NoteBean record = new Gson().fromJson(result, NoteBean.class);
        if (getView() == null) {
            return;
        }
        // Putting the constant first keeps a null msg from throwing. For example, an absent msg
        // produces showError("解析：null").
        if ("success".equals(record.getMsg())) {
            getView().showNotes(record);
        } else {
            // A msg other than "success", or none, gets the "解析：" prefix before reaching the view.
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
