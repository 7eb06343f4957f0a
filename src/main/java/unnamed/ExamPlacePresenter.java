package unnamed;

import android.app.Activity;

import com.solterix.three.bar.bean.SchoolBean;
import com.solterix.three.bar.bean.TestTimeBean;

public class ExamPlacePresenter extends BasePresenter<ExamPlaceView, ApiModel> implements ResultListener {
    private HttpRequester requester;

    public ExamPlacePresenter(ExamPlaceView examPlaceView, ApiModel apiModel) {
        super(examPlaceView, apiModel);
        this.requester = new HttpRequester(this, getModel());
    }

    /**
     * 获取考试地点
     * @param activity
     */
    public void loadExamPlaces(Activity activity) {
        String url = "http://www.server.example/app-api/vn1/examPlace/all";
        requester.request(activity, url, "", "获取考试地点");
    }

    /**
     * 获取考试信息
     * @param activity
     */
    public void loadExamTimes(Activity activity) {
        String url = "http://www.server.example/app-api/vn1/remindExam/select";
        requester.request(activity, url, "", "获取考试信息");


    }

    @Override
    public void onResult(String result, String name) {
        switch (name) {
            case "获取考试地点":
                SchoolBean data = new afy().a(result, SchoolBean.class);
                if (data.getMsg().equals("success")) {
                    getView().showSchools(data);
                } else {
                    getView().onError(data.getMsg());
                }
                break;
            case "获取考试信息":
                TestTimeBean testTimeBean = new afy().a(result, TestTimeBean.class);
                if (testTimeBean.getMsg().equals("success")) {
                    getView().showTestTimes(testTimeBean);
                } else {
                    getView().onError(testTimeBean.getMsg());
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
