/*
 * Runs the purchase flow against the server. The set meals load as soon as a view is attached. The
 * view then asks for a discount for a number of courses, creates an order, applies a cash coupon
 * and starts an Alipay or WeChat payment. onResult chooses the bean by each request's tag. Except
 * for order creation, a reply reaches the view only when msg is "success", and otherwise showError
 * gets msg.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;
import com.solterix.three.bar.bean.AliPayBean;
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.BuyMoneyBean;
import com.solterix.three.bar.bean.CashOrderBean;
import com.solterix.three.bar.bean.OrderInitBean;
import com.solterix.three.bar.bean.WxPayBean;

/**
 * 购买课程：套餐、折扣、下单、代金券、支付
 */
public class OrderPresenter extends BasePresenter<OrderView, ApiModel> implements ResultListener {

    /**
     * Replies to every request here come back through onResult, keyed by the tag passed in.
     */
    private HttpRequester request = new HttpRequester(this, getModel());

    public OrderPresenter(OrderView view, ApiModel model) {
        super(view, model);
    }

    /**
     * Attaching a view (an Activity) loads the set meals for it.
     */
    @Override
    public void attachView(OrderView view) {
        // Called first, so the view is attached before onResult can call getView() for the
        // set-meal reply.
        super.attachView(view);
        // The cast means only an Activity may be attached; any other OrderView throws
        // ClassCastException here.
        request.request((Activity) view, ApiUrls.SETMEAL_ALL, "", "套餐");
    }

    /**
     * 获取折扣，params 为 {"num": 所选课程数}
     */
    public void loadDiscount(Activity activity, String params) {
        request.request(activity, ApiUrls.SETMEAL_DISCOUNT_SELECT, params, "折扣");
    }

    /**
     * 生成订单，params 为 {"orderItems": [{"setmid", "setmno"}]}
     */
    public void createOrder(Activity activity, String params) {
        request.request(activity, ApiUrls.ORDER_INIT, params, "生成订单");
    }

    /**
     * 使用代金券，params 为 {"orderid", "couponCashToUserId"}
     */
    public void applyCoupon(Activity activity, String params) {
        request.request(activity, ApiUrls.COUPON_CASH_TO_ORDER, params, "代金券");
    }

    /**
     * 支付宝支付，params 为 {"orderid", "payway": "0"}
     */
    public void createAlipayOrder(Activity activity, String params) {
        // The same endpoint as createWechatOrder. Only the payway in params and the tag differ,
        // and the tag alone decides whether the reply is parsed as an AliPayBean or a WxPayBean.
        request.request(activity, ApiUrls.ORDER_PAY_INIT, params, "支付宝支付");
    }

    /**
     * 微信支付，params 为 {"orderid", "payway": "1"}
     */
    public void createWechatOrder(Activity activity, String params) {
        // payway must be "1" here: a mismatch would pay by one method while the reply is parsed as
        // the other's bean.
        request.request(activity, ApiUrls.ORDER_PAY_INIT, params, "微信支付");
    }

    @Override
    public void onResult(String result, String action) {
        // A tag with no matching case falls through the switch, and its reply is dropped.
        switch (action) {
            case "套餐":
                BuyCourseBean courseBean = new Gson().fromJson(result, BuyCourseBean.class);
                if (courseBean.getMsg().equals("success"))
                    getView().onCourseLoaded(courseBean);
                else
                    getView().showError(courseBean.getMsg());
                break;
            case "折扣":
                BuyMoneyBean moneyBean = new Gson().fromJson(result, BuyMoneyBean.class);
                if (moneyBean.getMsg().equals("success"))
                    getView().onDiscountLoaded(moneyBean);
                else
                    getView().showError(moneyBean.getMsg());
                break;
            case "生成订单":
                // Unlike the other cases, there is no msg check here; the bean is passed on as
                // parsed.
                getView().onOrderInit(new Gson().fromJson(result, OrderInitBean.class));
                break;
            case "代金券":
                // The coupon reply is a CashOrderBean, reached with the orderid returned by
                // createOrder.
                CashOrderBean cashOrderBean = new Gson().fromJson(result, CashOrderBean.class);
                if (cashOrderBean.getMsg().equals("success"))
                    getView().onCashOrderLoaded(cashOrderBean);
                else
                    getView().showError(cashOrderBean.getMsg());
                break;
            case "支付宝支付":
                AliPayBean aliPayBean = new Gson().fromJson(result, AliPayBean.class);
                if (aliPayBean.getMsg().equals("success"))
                    getView().onAliPayLoaded(aliPayBean);
                else
                    getView().showError(aliPayBean.getMsg());
                break;
            case "微信支付":
                WxPayBean wxPayBean = new Gson().fromJson(result, WxPayBean.class);
                if (wxPayBean.getMsg().equals("success"))
                    getView().onWxPayLoaded(wxPayBean);
                else
                    getView().showError(wxPayBean.getMsg());
                break;
        }
    }
}
