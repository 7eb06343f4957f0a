/*
 * Fetches the user's cash coupons. loadCashCoupons sends an empty-body request through
 * HttpRequester, which reports back through this presenter's ResultListener callbacks. onResult
 * then parses the JSON with Gson and hands it to the CashCouponView.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.CashCouponBean;

public class CashCouponPresenter extends BasePresenter<CashCouponView, ApiModel> implements ResultListener {
    private HttpRequester requestHelper;

    public CashCouponPresenter(CashCouponView baseView, ApiModel apiModel) {
        super(baseView, apiModel);
        requestHelper = new HttpRequester(this, getModel());
    }

    public void loadCashCoupons(Activity activity) {
        requestHelper.request(activity, "http://www.quizapp.example/app-api/vn1/couponCashToUser/list", "", "代金券");
    }

    @Override
    public void showLoading() {
        // Each callback checks for a null view first, since a response may arrive after the view
        // has gone.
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
        CashCouponBean cashCouponBean = new Gson().fromJson(json, CashCouponBean.class);
        if (getView() == null) {
            return;
        }
        // Parsing happens before the view check; a msg of exactly "success" shows the coupons, and
        // any other msg is shown as an error with a prefix.
        if (cashCouponBean.getMsg().equals("success")) {
            getView().showCashCoupons(cashCouponBean);
        } else {
            getView().showError("解析："+cashCouponBean.getMsg());
        }
    }
}
