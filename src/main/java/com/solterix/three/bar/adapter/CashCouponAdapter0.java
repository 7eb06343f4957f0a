/*
 * RecyclerView adapter for unused coupons. Each row is bound by bindUnusedCoupon into the shared
 * cash_coupon_item layout, with a blue status label, the amount, the name and the end date.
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

public class CashCouponAdapter0 extends BaseQuickAdapter<CashCouponBean.DataBean.Cc0Bean, BaseViewHolder> {
    public CashCouponAdapter0(@Nullable List<CashCouponBean.DataBean.Cc0Bean> data) {
        super(R.layout.cash_coupon_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CashCouponBean.DataBean.Cc0Bean item) {
        bindUnusedCoupon(helper, item);
    }

    /**
     * 未使用
     */
    protected void bindUnusedCoupon(BaseViewHolder helper, CashCouponBean.DataBean.Cc0Bean bean) {
        // The label colour is set on every bind, so a recycled row always shows blue.
        helper.setText(R.id.tv_cash_type, "未使用");
        helper.setTextColor(R.id.tv_cash_type, mContext.getResources().getColor(R.color.color_blue));
        // The yuan sign is placed in front of the amount exactly as the bean returns it, so an
        // amount of 50 shows as "￥50".
        helper.setText(R.id.tv_cash_money, "￥" + bean.getCouponCash().getAmount());
        helper.setText(R.id.tv_cash_name, bean.getCouponCash().getName());
        // The end time is formatted as a four-digit year, two-digit month and two-digit day joined
        // by hyphens.
        helper.setText(R.id.tv_cash_time, CommonUtils.formatTime(bean.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
