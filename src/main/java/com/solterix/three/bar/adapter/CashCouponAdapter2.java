/*
 * RecyclerView adapter for used coupons. bindUsedCoupon writes the status label, the amount, the
 * name and the end date into the shared cash_coupon_item layout.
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

public class CashCouponAdapter2 extends BaseQuickAdapter<CashCouponBean.DataBean.Cc2Bean, BaseViewHolder> {
    public CashCouponAdapter2(@Nullable List<CashCouponBean.DataBean.Cc2Bean> data) {
        super(R.layout.cash_coupon_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CashCouponBean.DataBean.Cc2Bean item) {
        bindUsedCoupon(helper, item);
    }

    /**
     * 已使用
     */
    protected void bindUsedCoupon(BaseViewHolder helper, CashCouponBean.DataBean.Cc2Bean bean) {
        // Unlike the other coupon adapters, no text colour is set here, so the label keeps the
        // colour its view already has.
        helper.setText(R.id.tv_cash_type, "已使用");
        // The amount is prefixed with the yuan sign, so 30 shows as "￥30".
        helper.setText(R.id.tv_cash_money, "￥" + bean.getCouponCash().getAmount());
        helper.setText(R.id.tv_cash_name, bean.getCouponCash().getName());
        // The end time is formatted with the year-month-day hyphenated pattern.
        helper.setText(R.id.tv_cash_time, CommonUtils.formatTime(bean.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
