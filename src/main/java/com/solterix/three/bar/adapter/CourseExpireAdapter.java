/*
 * Adapter for expired course entries. Each row shows the name plus the start and end dates in
 * year-month-day form, and taps on the renew button are routed to the adapter's child-click
 * listener.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.CourseBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CommonUtils;

/**
 * 过期视频 adapter
 */
public class CourseExpireAdapter extends BaseQuickAdapter<CourseBean.DataBean.ExpireBean, BaseViewHolder> {
    public CourseExpireAdapter(@Nullable List<CourseBean.DataBean.ExpireBean> data) {
        super(R.layout.course_expire_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseBean.DataBean.ExpireBean item) {
        bindItem(helper, item);
    }

    /**
     * Both dates use the same hyphenated pattern of four-digit year, two-digit month and two-digit
     * day.
     */
    protected void bindItem(BaseViewHolder helper, CourseBean.DataBean.ExpireBean bean) {
        helper.setText(R.id.tv_expire_title, bean.getName());
        helper.setText(R.id.tv_expire_startTime, CommonUtils.formatTime(bean.getStarttime(), new SimpleDateFormat("yyyy-MM-dd")));
        helper.setText(R.id.tv_expire_overTime, CommonUtils.formatTime(bean.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
        // The renew button is registered with the adapter's child-click handling, so a listener
        // set on the adapter receives its taps.
        helper.addOnClickListener(R.id.tv_renew);
    }
}
