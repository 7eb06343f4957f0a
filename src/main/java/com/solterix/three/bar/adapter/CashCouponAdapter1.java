/*
 * RecyclerView adapter for locked coupons. bindLockedCoupon fills the shared cash_coupon_item
 * layout with a status label in color_FFD53F, the amount, the name and the end date.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.CashCouponBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CommonUtils;

public class CashCouponAdapter1 extends BaseQuickAdapter<CashCouponBean.DataBean.Cc1Bean, BaseViewHolder> {
    public CashCouponAdapter1(@Nullable List<CashCouponBean.DataBean.Cc1Bean> data) {
        super(R.layout.cash_coupon_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CashCouponBean.DataBean.Cc1Bean item) {
        bindLockedCoupon(helper, item);
    }

    /**
     * 已锁定
     */
    protected void bindLockedCoupon(BaseViewHolder helper, CashCouponBean.DataBean.Cc1Bean bean) {
        helper.setText(R.id.tv_cash_type, "已锁定");
        // The colour is set on each bind, so a reused row never keeps another row's colour.
        helper.setTextColor(R.id.tv_cash_type, mContext.getResources().getColor(R.color.color_FFD53F));
        // The yuan sign comes before the raw amount, so an amount of 20 shows as "￥20".
        helper.setText(R.id.tv_cash_money, "￥" + bean.getCouponCash().getAmount());
        helper.setText(R.id.tv_cash_name, bean.getCouponCash().getName());
        // The end time is shown as year-month-day with a four-digit year and two-digit month and
        // day.
        helper.setText(R.id.tv_cash_time, CommonUtils.formatTime(bean.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
