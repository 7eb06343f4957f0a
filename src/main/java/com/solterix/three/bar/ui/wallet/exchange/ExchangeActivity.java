/*
 * Lists the user's exchange coupons in two groups, loaded by ExchangeCouponPresenter and returned
 * through showExchangeCoupons. Tapping a coupon in the first group opens ExchangeCourseActivity
 * for it; tapping one in the second only reports it as expired. The activity stays registered on
 * the default EventBus from onCreate to onDestroy and closes itself when a checked CheckState is
 * posted.
 */
package com.solterix.three.bar.ui.wallet.exchange;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.ExchangeAdapter0;
import com.solterix.three.bar.adapter.ExchangeAdapter2;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.ExchangeBean;
import com.solterix.three.bar.ui.buy.exchange.ExchangeCourseActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CheckState;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExchangeCouponPresenter;
import unnamed.ExchangeCouponView;
import unnamed.RecyclerUtils;
import org.greenrobot.eventbus.Subscribe;

public class ExchangeActivity extends BaseActivity implements ExchangeCouponView {
    private ExchangeCouponPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rey_ex_0)
    RecyclerView reyEx0;
    @BindView(R.id.rey_ex_2)
    RecyclerView reyEx2;
    private ExchangeAdapter0 adapter0;
    private ExchangeAdapter2 adapter2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects registering a class that has no @Subscribe method; onExchangeEvent is
        // the method that makes this call valid.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initIntentData() {
    }

    @Override
    public void initView() {
        // The title reads "My exchange coupons".
        tvTitle.setText("我的兑换券");
        RecyclerUtils.initRecyclerView(this, reyEx0, false);
        RecyclerUtils.initRecyclerView(this, reyEx2, false);
        // The presenter is created here and used by initData(), so initView() must run before
        // initData().
        presenter = new ExchangeCouponPresenter(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(CheckState checkState) {
        if (checkState.isChecked()) {
            finish();
        }
    }

    @Override
    public void initData() {
        presenter.loadExchangeCoupons(this);
    }

    @Override
    public void showExchangeCoupons(ExchangeBean bean) {
        // As with cash coupons, a group gets an adapter only when its list is non-null and
        // non-empty, and bean.getData() is read without a null check.
        if (bean.getData().getCc0() != null && bean.getData().getCc0().size() > 0) {
            adapter0 = new ExchangeAdapter0(bean.getData().getCc0());
            reyEx0.setAdapter(adapter0);

            adapter0.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Appending "" turns the coupon id into a String; with id 42 the started
                    // activity receives "42" along with the coupon's name.
                    ExchangeCourseActivity.start(ExchangeActivity.this, bean.getData().getCc0().get(i).getId() + "", bean.getData().getCc0().get(i).getCoupon().getName());
                }
            });
        }
        if (bean.getData().getCc2() != null && bean.getData().getCc2().size() > 0) {
            adapter2 = new ExchangeAdapter2(bean.getData().getCc2());
            reyEx2.setAdapter(adapter2);

            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // A tap only shows "Exchange coupon expired".
                    showToast("兑换券，已过期");
                }
            });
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
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the default bus would keep a
        // reference to the finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
