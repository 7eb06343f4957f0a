/*
 * Lists scheduled exams: each row shows the category path, the exam date taken from endtime, and
 * the place. Each row also exposes change and delete buttons through the adapter's child-click
 * mechanism.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.TestTimeBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CommonUtils;

public class TestTimeAdapter extends BaseQuickAdapter {
    public TestTimeAdapter(@Nullable List data) {
        super(R.layout.test_time_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        TestTimeBean.DataBean bean = (TestTimeBean.DataBean) item;
        bindTestTime(helper, bean);
    }

    protected void bindTestTime(BaseViewHolder holder, TestTimeBean.DataBean bean) {
        // The title is the parent category's name, a hyphen, then the category's own name, as in
        // "Parent-Child".
        holder.setText(R.id.tv_test_item_title, bean.getCategory().getParentCategory().getCname() + "-" + bean.getCategory()
                .getCname());
        holder.setText(R.id.tv_test_item_time, "考试时间：" + CommonUtils.formatTime(bean.getEndtime(), new SimpleDateFormat(
                "yyyy-MM-dd")));
        holder.setText(R.id.tv_test_item_address, "考试地点：" + bean.getPlaceName());
        // Taps on these two views go to the adapter's item-child click listener, which can tell
        // them apart by view id.
        holder.addOnClickListener(R.id.tv_change_test);
        holder.addOnClickListener(R.id.tv_del_test);
    }

}
