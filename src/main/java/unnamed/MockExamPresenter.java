/*
 * Loads mock exams and question groups. Both load methods send the caller's path string as the
 * request parameters, tagged with a label that onResult switches on to parse MoniBean or
 * MoniTestBean with Gson. A success msg delivers the bean to the view, any other msg goes to
 * showError, and unknown labels are ignored.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.MoniBean;
import com.solterix.three.bar.bean.MoniTestBean;

public class MockExamPresenter extends BasePresenter<MockExamView, ApiModel> implements ResultListener {
    private HttpRequester requester;

    public MockExamPresenter(MockExamView mockExamView, ApiModel apiModel) {
        super(mockExamView, apiModel);
        this.requester = new HttpRequester(this, getModel());
    }

    /**
     * 获取模拟考试
     *
     * @param activity
     */
    public void loadMockExam(Activity activity,String path) {
        String url = "http://www.server.example/app-api/vn1/examStrategy/selectOne";
        // path is passed unchanged as the parameter string.
        requester.request(activity, url, path, "模拟");
    }

    /**
     * 获取题组
     *
     * @param activity
     */
    public void loadQuestionGroups(Activity activity,String path) {
        String url = "http://www.server.example/app-api/vn1/exam/initMain2";
        requester.request(activity, url, path, "获取题组");
    }


    @Override
    public void onResult(String result, String name) {
        switch (name) {
            case "模拟":
                MoniBean moniBean = new Gson().fromJson(result, MoniBean.class);
                if (moniBean.getMsg().equals("success")) {
                    getView().showMockExam(moniBean);
                } else {
                    getView().showError(moniBean.getMsg());
                }
                break;
            case "获取题组":
                MoniTestBean moniTestBean = new Gson().fromJson(result, MoniTestBean.class);
                if (moniTestBean.getMsg().equals("success")) {
                    getView().showQuestionGroups(moniTestBean);
                } else {
                    getView().showError(moniTestBean.getMsg());
                }
                break;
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
