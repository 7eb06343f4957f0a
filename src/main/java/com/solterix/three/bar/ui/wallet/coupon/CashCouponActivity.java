/*
 * Shows the user's cash coupons in four lists, filled from one CashCouponBean that
 * CashCouponPresenter delivers through the CashCouponView callbacks. initView builds the presenter
 * and sets up the lists, initData asks it to load, and showCashCoupons attaches an adapter to each
 * non-empty group. Only the first group is usable: tapping a coupon there either opens course
 * purchase or, when the screen was opened with an intentTag, posts that coupon's id and amount on
 * EventBus and closes. Taps in the other three groups only show a toast.
 */
package com.solterix.three.bar.ui.wallet.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.CashCouponAdapter0;
import com.solterix.three.bar.adapter.CashCouponAdapter1;
import com.solterix.three.bar.adapter.CashCouponAdapter2;
import com.solterix.three.bar.adapter.CashCouponAdapter3;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CashCouponBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;

import unnamed.CashCouponPresenter;
import unnamed.CashCouponView;
import unnamed.CommonUtils;
import unnamed.CourseCount;
import org.greenrobot.eventbus.EventBus;
import unnamed.RecyclerUtils;

public class CashCouponActivity extends BaseActivity implements CashCouponView {

    private CashCouponPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rey_cash_0)
    RecyclerView rey_cash_0;
    @BindView(R.id.rey_cash_1)
    RecyclerView rey_cash_1;
    @BindView(R.id.rey_cash_2)
    RecyclerView rey_cash_2;
    @BindView(R.id.rey_cash_3)
    RecyclerView rey_cash_3;
    private CashCouponAdapter0 cc0Adapter;
    private CashCouponAdapter1 cc1Adapter;
    private CashCouponAdapter2 cc2Adapter;
    private CashCouponAdapter3 cc3Adapter;
    /**
     * This "" default is overwritten in initIntentData(). getStringExtra returns null when the extra
     * is absent, so intentTag may be null afterwards.
     */
    private String intentTag = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_coupon;
    }

    @Override
    public void initIntentData() {
        intentTag = getIntent().getStringExtra("intentTag");
    }

    @Override
    public void initView() {
        // The title reads "My cash coupons".
        tvTitle.setText("我的代金券");
        // initData() calls this presenter, so initView() must run first or initData() hits a null
        // field.
        presenter = new CashCouponPresenter(this, this);
        // All four lists get the same RecyclerUtils setup before any adapter is attached.
        RecyclerUtils.initRecyclerView(this, rey_cash_0, false);
        RecyclerUtils.initRecyclerView(this, rey_cash_1, false);
        RecyclerUtils.initRecyclerView(this, rey_cash_2, false);
        RecyclerUtils.initRecyclerView(this, rey_cash_3, false);
    }

    @Override
    public void initData() {
        presenter.loadCashCoupons(this);
    }

    @Override
    public void showCashCoupons(CashCouponBean bean) {
        // A group gets an adapter only when its list is non-null and non-empty; otherwise its
        // RecyclerView is left as it was and shows nothing new. bean and bean.getData() are read
        // without checks, so both must be non-null.
        if (bean.getData().getCc0() != null && bean.getData().getCc0().size() > 0) {
            cc0Adapter = new CashCouponAdapter0(bean.getData().getCc0());
            rey_cash_0.setAdapter(cc0Adapter);

            cc0Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Without a caller tag, go buy a course; otherwise hand the chosen coupon back
                    if (CommonUtils.isEmptyValue(intentTag)) {
                        openActivity(BuyCourseActivity.class);
                    } else {
                        // Position i indexes the same getCc0() list that was handed to the
                        // adapter, so it picks the tapped coupon; tapping the third row sends the
                        // id and cash amount of getCc0().get(2). The screen closes right after
                        // posting.
                        EventBus.getDefault().post(new CourseCount(bean.getData().getCc0().get(i).getId(), bean.getData().getCc0().get(i).getCouponCash().getAmount()));
                        finish();
                    }
                }
            });
        }
        if (bean.getData().getCc1() != null && bean.getData().getCc1().size() > 0) {
            cc1Adapter = new CashCouponAdapter1(bean.getData().getCc1());
            rey_cash_1.setAdapter(cc1Adapter);

            cc1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Coupons in this group are locked, so a tap only shows "Coupon locked".
                    showToast("优惠券已锁定");
                }
            });
        }
        if (bean.getData().getCc2() != null && bean.getData().getCc2().size() > 0) {
            cc2Adapter = new CashCouponAdapter2(bean.getData().getCc2());
            rey_cash_2.setAdapter(cc2Adapter);

            cc2Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Coupons in this group are already used; a tap shows "Coupon used".
                    showToast("优惠券已使用");
                }
            });
        }
        if (bean.getData().getCc3() != null && bean.getData().getCc3().size() > 0) {
            cc3Adapter = new CashCouponAdapter3(bean.getData().getCc3());
            rey_cash_3.setAdapter(cc3Adapter);

            cc3Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Coupons in this group have expired; a tap shows "Coupon expired".
                    showToast("优惠券已过期");
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // The loading and error callbacks map straight onto BaseActivity's dialog and toast
        // helpers.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
