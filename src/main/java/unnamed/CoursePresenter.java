/*
 * Sends two kinds of course request through one HttpRequester and tells their answers apart in
 * onResult by the action string sent with each. The strings passed to request() and those in the
 * switch must match exactly.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.CategoryInfoBean;
import com.solterix.three.bar.bean.CourseBean;

/**
 * 我的课程、题库版本
 */
public class CoursePresenter extends BasePresenter<CourseView, ApiModel> implements ResultListener {

    /**
     * Initialized after the super constructor has run, so getModel() returns the constructor's
     * model.
     */
    private HttpRequester request = new HttpRequester(this, getModel());

    public CoursePresenter(CourseView view, ApiModel model) {
        super(view, model);
    }

    /**
     * 获取已购课程（未过期、已过期）
     */
    public void loadCourses(Activity activity) {
        request.request(activity, ApiUrls.COURSE_LIST, "", "课程列表");
    }

    /**
     * 获取题库版本，params 为 {"catid"}
     */
    public void loadCategoryInfo(Activity activity, String params) {
        request.request(activity, ApiUrls.CATEGORY_SELECT, params, "题库版本");
    }

    @Override
    public void onResult(String result, String action) {
        // An action that matches neither case is ignored.
        switch (action) {
            case "课程列表":
                CourseBean courseBean = new Gson().fromJson(result, CourseBean.class);
                // Any msg other than "success" goes to the view as the error text.
                if (courseBean.getMsg().equals("success"))
                    getView().onCourses(courseBean);
                else
                    getView().showError(courseBean.getMsg());
                break;
            case "题库版本":
                CategoryInfoBean infoBean = new Gson().fromJson(result, CategoryInfoBean.class);
                if (infoBean.getMsg().equals("success"))
                    getView().onCategoryInfo(infoBean);
                else
                    getView().showError(infoBean.getMsg());
                break;
        }
    }
}
