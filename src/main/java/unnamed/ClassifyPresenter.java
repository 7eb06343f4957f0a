/*
 * Fetches the course category tree as soon as a view attaches. It passes the parsed answer to that
 * view, or signals an error when msg is not "success"; the action name "分类" travels with the
 * request through HttpRequester back to onResult.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.ClassifyBean;

/**
 * 课程分类（CAT_1 至 CAT_4）
 */
public class ClassifyPresenter extends BasePresenter<NewsNumCallback, ApiModel> implements ResultListener {

    /**
     * Field initializers run after the super constructor, so getModel() already returns the model
     * passed in.
     */
    private HttpRequester request = new HttpRequester(this, getModel());

    public ClassifyPresenter(NewsNumCallback view, ApiModel model) {
        super(view, model);
    }

    /**
     * Attaching a view (an Activity) loads the categories for it.
     */
    @Override
    public void attachView(NewsNumCallback view) {
        super.attachView(view);
        // The cast means only an Activity can be attached here, since the request is made with it.
        loadClassify((Activity) view);
    }

    public void loadClassify(Activity activity) {
        request.request(activity, ApiUrls.CATEGORY_ALL, "", "分类");
    }

    @Override
    public void onResult(String result, String action) {
        ClassifyBean classifyBean = new Gson().fromJson(result, ClassifyBean.class);
        if (classifyBean.getMsg().equals("success"))
            getView().onClassifyLoaded(classifyBean);
        else
            getView().showError();
    }
}
