/*
 * Shows the user's orders in a RecyclerView and lets each row start payment or delete its order.
 * MyOrderPresenter loads the list into onOrderListLoaded, which builds a fresh adapter. Delete
 * requests go through CouponCountPresenter and come back in showCouponCount. There, a matching
 * tips tag triggers a reload that rebuilds the adapter again. Both presenters must exist before
 * initData calls loadOrderList.
 */
package com.solterix.three.bar.ui.person.order;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.MyOrderAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.MyOrderBean;
import com.solterix.three.bar.bean.OrderInitBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.buy.BuyOrderActivity;

import org.json.JSONObject;

import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.MyOrderPresenter;
import unnamed.MyOrderView;
import unnamed.RecyclerUtils;

public class MyOrderListActivity extends BaseActivity implements CouponCountView, MyOrderView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_order)
    RecyclerView recOrder;

    private MyOrderPresenter orderPresenter;
    private MyOrderAdapter orderAdapter;
    private CouponCountPresenter requestPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的订单");
        orderPresenter = new MyOrderPresenter(this, this);
        requestPresenter = new CouponCountPresenter(this, this);
        RecyclerUtils.initRecyclerView(this, recOrder, false);
    }

    @Override
    public void initData() {
        orderPresenter.loadOrderList(this);
    }

    @Override
    public void onOrderListLoaded(MyOrderBean myOrderBean) {
        // A null data list leaves the previous adapter, if any, on screen. Otherwise the whole
        // adapter is replaced rather than updated.
        if (myOrderBean.getData() != null) {
            orderAdapter = new MyOrderAdapter(myOrderBean.getData());
            orderAdapter.setOnPayOnClickListener(new MyOrderAdapter.OnPayClickListener() {
                @Override
                public void onPayClick(int type, OrderInitBean.DataBean order) {
                    // Type 0 resumes payment of this existing order. Every other type opens the
                    // course purchase screen without passing the order.
                    switch (type) {
                        case 0:
                            BuyOrderActivity.start(MyOrderListActivity.this, order);
                            break;
                        default:
                            openActivity(BuyCourseActivity.class);
                            break;
                    }
                }

                @Override
                public void onDelete(long orderID) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject();
                        // Sends only the order id. The list is not changed locally and is
                        // refreshed only after the request reports success.
                        object.put("orderid", orderID);
                        String result = String.valueOf(object);
                        String url = "https://www.courseapp.example/app-api/vn1/order/orderDel";
                        // The tag passed here is the exact string that showCouponCount compares
                        // against to recognise a finished delete.
                        requestPresenter.request(MyOrderListActivity.this, url, result, "删除订单");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            recOrder.setAdapter(orderAdapter);
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showCouponCount(String obj, String tips) {
        // Results with any other tag are ignored. After a delete, loadOrderList runs again, and
        // its callback replaces the adapter with whatever list comes back.
        if (tips.equals("删除订单")) {
            showToast("删除成功");
            orderPresenter.loadOrderList(this);
        }
    }
}
