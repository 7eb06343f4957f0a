/*
 * Loads exam places and exam times. Each load method sends an empty parameter string with a label,
 * and onResult uses that label to choose the Gson bean to parse and the view method to call. msg
 * equal to success delivers the data; anything else is shown as an error. A label with no matching
 * case is ignored.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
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
        // This label must equal the case string in onResult, or the reply is dropped.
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
                SchoolBean data = new Gson().fromJson(result, SchoolBean.class);
                if (data.getMsg().equals("success")) {
                    getView().showSchools(data);
                } else {
                    getView().showError(data.getMsg());
                }
                break;
            case "获取考试信息":
                TestTimeBean testTimeBean = new Gson().fromJson(result, TestTimeBean.class);
                if (testTimeBean.getMsg().equals("success")) {
                    getView().showTestTimes(testTimeBean);
                } else {
                    getView().showError(testTimeBean.getMsg());
                }
                break;
        }

    }

    /**
     * The loading and error callbacks are forwarded only while a view is attached.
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
