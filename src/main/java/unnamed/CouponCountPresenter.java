/*
 * Requests coupon counts through HttpRequester and turns the JSON reply into calls on a
 * CouponCountView. request passes a label with each call, and onResult switches on that label. The
 * two count labels expect a numeric data field, while every other label only checks msg. Loading
 * and error callbacks are forwarded to the view only while one is attached.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponCountPresenter extends BasePresenter<CouponCountView, ApiModel> implements ResultListener {
    private HttpRequester requester;

    public CouponCountPresenter(CouponCountView couponCountView, ApiModel apiModel) {
        super(couponCountView, apiModel);
        // The requester gets this presenter as its result listener, along with the model held by
        // BasePresenter.
        this.requester = new HttpRequester(this, getModel());
    }

    public void request(Activity activity, String url, String params, String name) {
        requester.request(activity, url, params, name);
    }


    @Override
    public void onResult(String result, String name) {
        switch (name) {
            case "兑换券数量":
            case "代金券数量":
                try {
                    // data is optional and defaults to 0. msg is required, so a reply without it
                    // throws JSONException, which is only printed and leaves the view without a
                    // callback. Example: {"msg":"success","data":3} gives showCouponCount("3",
                    // name); with data 0, the view gets showError with the msg text, here success.
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("msg");
                    int data = jsonObject.optInt("data");
                    if (msg.equals("success")) {
                        if (data > 0) {
                            getView().showCouponCount("" + data, name);
                        } else {
                            getView().showError(msg);
                        }
                    } else {
                        getView().showError(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // For any other label, success is reported through showCouponCount, with the
                // literal msg in place of a count.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.getString("msg");
                    if (msg.equals("success")) {
                        getView().showCouponCount(msg, name);
                    } else {
                        getView().showError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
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
    public void showError(String message) {
        if (getView() != null) {
            getView().showError(message);
        }
    }
}
