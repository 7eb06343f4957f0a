/*
 * Redeems a coupon for a course: the presenter asks the server for the set meals that can be
 * redeemed, or sends a redemption. HttpRequester calls onResult back with the raw JSON and the
 * action tag that was given to the request. That tag chooses the bean the JSON is parsed into and
 * the view method that receives it.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.OutBean;

/**
 * 兑换券兑换课程
 */
public class ExchangePresenter extends BasePresenter<ExchangeCallback, ApiModel> implements ResultListener {

    /**
     * Field initialisers run after super(view, model), so getModel() is read only once the base
     * constructor has finished. Passing this as the listener sends the replies to every request
     * made here back through onResult.
     */
    private HttpRequester request = new HttpRequester(this, getModel());

    public ExchangePresenter(ExchangeCallback view, ApiModel model) {
        super(view, model);
    }

    /**
     * 获取可兑换的套餐
     */
    public void loadBuyCourse(Activity activity) {
        request.request(activity, ApiUrls.SETMEAL_ALL, "", "套餐");
    }

    /**
     * 兑换课程，params 为 {"catid", "couponToUserId"}
     */
    public void exchangeCourse(Activity activity, String params) {
        request.request(activity, ApiUrls.COUPON_EXCHANGE, params, "兑换课程");
    }

    @Override
    public void onResult(String result, String action) {
        switch (action) {
            case "套餐":
                // The set-meal reply reaches onBuyCourseLoaded only when msg equals "success"; any
                // other msg is shown as the error text.
                BuyCourseBean courseBean = new Gson().fromJson(result, BuyCourseBean.class);
                if (courseBean.getMsg().equals("success"))
                    getView().onBuyCourseLoaded(courseBean);
                else
                    getView().showError(courseBean.getMsg());
                break;
            case "兑换课程":
                // The redemption reply is handed on parsed but unchecked, so the view must read
                // its msg itself.
                getView().onExchangeResult(new Gson().fromJson(result, OutBean.class));
                break;
        }
    }
}
