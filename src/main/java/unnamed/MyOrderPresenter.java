/*
 * Fetches the order list through an HttpRequester with an empty parameter string and delivers the
 * parsed MyOrderBean to the MyOrderView. This presenter is the requester's ResultListener, so the
 * reply and the loading and error hooks all come back here.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.MyOrderBean;

public class MyOrderPresenter extends BasePresenter<MyOrderView, ApiModel> implements ResultListener {

    private HttpRequester request = new HttpRequester(this, this.getModel());

    public MyOrderPresenter(MyOrderView view, ApiModel model) {
        super(view, model);
    }

    public void loadOrderList(Activity activity) {
        request.request(activity, "http://www.server.example/app-api/vn1/order/list", "", "订单列表");
    }

    @Override
    public void onResult(String result, String method) {
        MyOrderBean orderBean = new Gson().fromJson(result, MyOrderBean.class);
        // The reply is parsed first, but nothing is shown once the view is gone.
        if (getView() == null)
            return;
        // Calling equals on the literal sends a null msg down the error path instead of throwing.
        if ("success".equals(orderBean.getMsg())) {
            getView().onOrderListLoaded(orderBean);
        } else
            getView().showError(orderBean.getMsg());
    }

    @Override
    public void showLoading() {
        if (getView() != null)
            getView().showLoading();
    }

    @Override
    public void hideLoading() {
        if (getView() != null)
            getView().hideLoading();
    }

    @Override
    public void showError(String message) {
        if (getView() != null)
            getView().showError(message);
    }
}
