/*
 * Loads the user's exchange coupons. The request goes through HttpRequester with this presenter as
 * listener, and onResult parses the reply with Gson and passes it to ExchangeCouponView, or shows
 * a non-success msg as an error.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.ExchangeBean;

public class ExchangeCouponPresenter extends BasePresenter<ExchangeCouponView, ApiModel> implements ResultListener {
    private HttpRequester requestHelper;

    public ExchangeCouponPresenter(ExchangeCouponView view, ApiModel apiModel) {
        super(view, apiModel);
        requestHelper = new HttpRequester(this, getModel());
    }

    public void loadExchangeCoupons(Activity activity) {
        requestHelper.request(activity, "http://www.quizapp.example/app-api/vn1/couponToUser/list", "", "兑换券列表");
    }

    @Override
    public void showLoading() {
        // Loading and error callbacks are forwarded only while a view is attached.
        if (getView() != null) {
            getView().showLoading();
        }
    }

    @Override
    public void showError(String msg) {
        if (getView() != null) {
            getView().showError(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (getView() != null) {
            getView().hideLoading();
        }
    }

    @Override
    public void onResult(String json, String tag) {
        ExchangeBean exchangeBean = new Gson().fromJson(json, ExchangeBean.class);
        // Only a msg of exactly "success" counts as success; anything else is shown with a prefix.
        if (exchangeBean.getMsg().equals("success")) {
            getView().showExchangeCoupons(exchangeBean);
        } else {
            getView().showError("解析："+exchangeBean.getMsg());
        }
    }
}
