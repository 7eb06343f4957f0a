/*
 * Wallet home page that shows the current amount and links to the exchange, coupon and withdrawal
 * screens. Every onResume asks walletPresenter for wallet details, and showWallet stores and
 * displays the amount, so returning from another screen refreshes it. The withdrawal entry passes
 * the stored amount to PutForwardActivity. The activity registers with the default EventBus in
 * onCreate, unregisters in onDestroy, and closes itself when a checked CheckState event arrives.
 */
package com.solterix.three.bar.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.MoneyBean;
import com.solterix.three.bar.bean.MyWalletBean;
import com.solterix.three.bar.ui.wallet.coupon.CashCouponActivity;
import com.solterix.three.bar.ui.wallet.exchange.ExchangeActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.WalletView;
import unnamed.WalletPresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CheckState;
import unnamed.RecyclerUtils;

/**
 * 零钱首页
 */

public class WalletActivity extends BaseActivity implements WalletView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rec_money)
    RecyclerView recMoney;

    private WalletPresenter walletPresenter;
    /**
     * Stays 0.00 until the first showWallet, so tapping withdrawal before the details load passes
     * 0.0.
     */
    private double walletAmount = 0.00;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的奖励");
        RecyclerUtils.initRecyclerView(context, recMoney, false);
        // onResume calls this presenter, so it must exist before the first resume.
        walletPresenter = new WalletPresenter(this, this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.rl_left, R.id.al_dui, R.id.al_cash, R.id.al_dai, R.id.ll_my_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.al_dui:
                openActivity(ExchangeActivity.class);
                break;
            case R.id.al_cash:
            // Both coupon entries open the same screen.
            case R.id.al_dai:
                openActivity(CashCouponActivity.class);
                break;
            case R.id.ll_my_money:
                openActivity(PutForwardActivity.class, walletAmount);
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMoney(MoneyBean moneyBean) {

    }

    @Override
    public void showWallet(MyWalletBean walletBean) {
        try {
            // A missing level anywhere in the response throws and is caught, which leaves the
            // previous amount and text unchanged.
            walletAmount = walletBean.getData().getWallet().getAmount();
            tvMoney.setText("" + walletAmount);
        } catch (Exception e) {
            e.printStackTrace();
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
    public void onResume() {
        super.onResume();
        walletPresenter.loadWalletDetails(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onExchangeEvent is delivered only while registered. The matching unregister in onDestroy
        // stops the bus from keeping the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeEvent(CheckState checkState) {
        if (checkState.isChecked()) {
            finish();
        }

    }

}
