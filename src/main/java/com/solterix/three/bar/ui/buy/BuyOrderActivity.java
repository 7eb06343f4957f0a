/*
 * Shows one order and lets the user apply a cash coupon and pay with Alipay or WeChat. start()
 * passes the order as the "order" extra, and initIntentData reads it back before initData fills in
 * the views. The coupon button opens CashCouponActivity. A CourseCount event then updates the
 * discount text and, for a positive id, asks the server to apply the coupon; onCashOrderLoaded
 * shows the new prices. Alipay payment runs PayTask on a worker thread and returns the result
 * through payHandler on the main thread. A "9000" status posts PaySuccessEvent and finishes.
 * WeChat payment builds a PayReq from the server's signed data and hands it to the WeChat SDK.
 */
package com.solterix.three.bar.ui.buy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.AliPayBean;
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.BuyMoneyBean;
import com.solterix.three.bar.bean.CashOrderBean;
import com.solterix.three.bar.bean.OrderInitBean;
import com.solterix.three.bar.bean.WxPayBean;
import com.solterix.three.bar.ui.wallet.coupon.CashCouponActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthResult;
import unnamed.CommonUtils;
import unnamed.CourseCount;
import org.greenrobot.eventbus.EventBus;
import unnamed.OrderPresenter;
import unnamed.OrderView;
import unnamed.PayResult;
import unnamed.PaySuccessEvent;
import org.greenrobot.eventbus.Subscribe;

public class BuyOrderActivity extends BaseActivity implements OrderView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_buy_pass_time)
    TextView tvBuyPassTime;
    @BindView(R.id.tv_course_money)
    TextView tvCourseMoney;
    @BindView(R.id.tv_buy_money)
    TextView tvBuyMoney;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    /**
     * Read from the intent in initIntentData. It is needed by initData and by every request body
     * built here.
     */
    private OrderInitBean.DataBean orderData;
    private OrderPresenter orderPresenter;

    /**
     * These message codes tell payHandler which kind of result it received. In this class, only
     * the Alipay runnable sends a message, and it uses SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    private IWXAPI wxApi;
    /**
     * Set from the app id in the server's WeChat response. Being static, it can be read without a
     * reference to this activity.
     */
    public static String wxAppId = "";

    /**
     * The extra key "order" must match the one read in initIntentData. The data is read back with
     * getSerializableExtra.
     */
    public static void start(Activity activity,
                              OrderInitBean.DataBean data){
        Intent intent = new Intent(activity,BuyOrderActivity.class);
        intent.putExtra("order",data);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so onOrderEvent receives CourseCount events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_order;
    }

    @Override
    public void initIntentData() {
        orderData = (OrderInitBean.DataBean)
                getIntent().getSerializableExtra("order");
    }

    @Override
    public void initView() {
        tvTitle.setText("购买课程");
        orderPresenter = new OrderPresenter(this,this);
    }

    @Override
    public void initData() {
        tvOrderId.setText(orderData.getOcode());
        // The course titles come comma-separated and are shown one per line. For example, "A,B"
        // becomes "A\nB".
        tvCourse.setText(orderData.getTitle().replace(",","\n"));
        tvCourseMoney.setText("￥"+orderData.getOamount());
        tvBuyMoney.setText("￥"+orderData.getTotal());
        // An original amount above the payable total means a discount is already applied. For
        // example, with oamount 300 and total 250, 300 is struck through and the coupon button is
        // disabled with the label "已使用代金券".
        if(orderData.getOamount()>orderData.getTotal()){
            tvCourseMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvCash.setEnabled(false);
            tvCash.setTextColor(Color.BLACK);
            tvCash.setText("已使用代金券");
        }
        // The creation time is shown as a date only, in yyyy-MM-dd form.
        tvBuyPassTime.setText(CommonUtils.formatTime
                (orderData.getCreatetime(),
                        new SimpleDateFormat("yyyy-MM-dd")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(CourseCount courseCount){
        // The coupon value is shown as a deduction; a count of 20 shows "-￥20". The text changes
        // even when no coupon request follows.
        tvCash.setText("-￥"+courseCount.getCount());
        tvCash.setTextColor(getResources().getColor(R.color.color_black));
        // Only a positive id triggers applyCoupon. If JSON building fails, the error is printed
        // and no request is sent.
        if(courseCount.getCourseId() > 0){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderid",orderData.getId());
                jsonObject.put("couponCashToUserId",courseCount.getCourseId());
                String jsonBody = String.valueOf(jsonObject);
                orderPresenter.applyCoupon(this,jsonBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick({R.id.rl_left,R.id.al_zhi_fu_bao,R.id.al_wx_pay,R.id.tv_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.al_zhi_fu_bao:
                payByAlipay();
                break;
            case R.id.al_wx_pay:
                payByWechat();
                break;
            case R.id.tv_cash:
                // The order id is passed as a string to the coupon screen, so it can pick coupons
                // for this order.
                openActivity(CashCouponActivity.class,""+orderData.getId());
                break;
        }
    }

    private void payByAlipay(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderid",orderData.getId());
            // payway "0" selects Alipay; payByWechat sends "1" for the same request shape.
            jsonObject.put("payway","0");
            String jsonBody = String.valueOf(jsonObject);
            orderPresenter.createAlipayOrder(this,jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAliPayLoaded(AliPayBean data) {
        final String alipayData = data.getData().getAlipaydata();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, so it runs on the worker
                // thread below. The result map is wrapped in a Message for the handler.
                PayTask alipay = new PayTask(BuyOrderActivity.this);
                Map<String, String> result = alipay.payV2(alipayData, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onCashOrderLoaded(CashOrderBean data) {
        // After a coupon is applied, the server's original amount is struck through and the new
        // payable total is shown.
        tvCourseMoney.setText("￥"+data.getData().getOrder().getOamount());
        tvCourseMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvBuyMoney.setText("￥"+data.getData().getOrder().getTotal());
    }

    /**
     * 支付宝支付回调
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler was created as a field initializer on the main thread, so it handles
            // these messages there and may touch views and finish().
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        // BuyCourseActivity subscribes to this event and moves on to
                        // CourseActivity. Finishing here closes the order screen too.
                        PaySuccessEvent successEvent = new PaySuccessEvent();
                        EventBus.getDefault().post(successEvent);
                        finish();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                // This branch has no break, so it falls into default, which only breaks.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功

                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(BuyOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(BuyOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                }
                default:
                    break;
            }
        }
    };

    private void payByWechat(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderid",orderData.getId());
            jsonObject.put("payway","1");
            String jsonBody = String.valueOf(jsonObject);
            orderPresenter.createWechatOrder(this,jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWxPayLoaded(WxPayBean data) {
       final WxPayBean.DataBean.WxpaydataBean wxData = data.getData().getWxpaydata();
        // The API object is created without an app id and then registered with the id from the
        // server response.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(wxData.getAppid());
        wxAppId = wxData.getAppid();
        PayReq request = new PayReq();
        request.appId = wxData.getAppid();
        request.partnerId = wxData.getMch_id();
        request.prepayId= wxData.getPrepay_id();
        // The package value is fixed, and the other fields come straight from the server's signed
        // data. The sign covers them, so they are passed through unchanged.
        request.packageValue = "Sign=WXPay";
        request.nonceStr= wxData.getNonce_str();
        request.timeStamp= wxData.getTimestamp();
        request.sign = wxData.getSign();
        // The request is handed to the WeChat SDK; this class does not handle its outcome.
        wxApi.sendReq(request);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * showError and the course, order-init and discount callbacks belong to OrderView, but this
     * screen takes no action on them.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void onCourseLoaded(BuyCourseBean data) {

    }

    @Override
    public void onOrderInit(OrderInitBean data) {

    }

    @Override
    public void onDiscountLoaded(BuyMoneyBean data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
