package unnamed;

import android.app.Activity;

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
                MoniBean moniBean = new afy().a(result, MoniBean.class);
                if (moniBean.getMsg().equals("success")) {
                    getView().showMockExam(moniBean);
                } else {
                    getView().onError(moniBean.getMsg());
                }
                break;
            case "获取题组":
                MoniTestBean moniTestBean = new afy().a(result, MoniTestBean.class);
                if (moniTestBean.getMsg().equals("success")) {
                    getView().showQuestionGroups(moniTestBean);
                } else {
                    getView().onError(moniTestBean.getMsg());
                }
                break;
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
