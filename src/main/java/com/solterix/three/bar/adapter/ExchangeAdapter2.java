/*
 * Binds each used coupon into the shared coupon row: a status label in red, the coupon amount with
 * a day suffix, its name, and its end time formatted as a date. ExchangeAdapter0 fills the same
 * layout the same way and differs only in the label text and color.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.ExchangeBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CommonUtils;

public class ExchangeAdapter2 extends BaseQuickAdapter<ExchangeBean.DataBean.Cc2Bean, BaseViewHolder> {


    public ExchangeAdapter2(@Nullable List<ExchangeBean.DataBean.Cc2Bean> data) {
        super(R.layout.cash_coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeBean.DataBean.Cc2Bean item) {
        convertUsedCoupon(helper, item);
    }

    protected void convertUsedCoupon(BaseViewHolder helper, ExchangeBean.DataBean.Cc2Bean item) {
        // Label text and color are fixed for every row, since this list holds one kind of entry.
        helper.setText(R.id.tv_cash_type, "已使用");
        helper.setTextColor(R.id.tv_cash_type,mContext.getResources().getColor(R.color.color_red));
        helper.setText(R.id.tv_cash_money, item.getCoupon().getNum()+"天");
        helper.setText(R.id.tv_cash_name, item.getCoupon().getName());
        // A new formatter with a year-month-day pattern is built on each bind.
        helper.setText(R.id.tv_cash_time, CommonUtils.formatTime(item.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
    }


}
