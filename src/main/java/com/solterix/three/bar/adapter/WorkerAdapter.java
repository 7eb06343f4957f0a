/*
 * Lists worker entries by name in the work_item layout, the same layout and tv_work view that
 * SchoolAdapter uses.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.WorkerBean;

import java.util.List;

public class WorkerAdapter extends BaseQuickAdapter {
    public WorkerAdapter(@Nullable List data) {
        super(R.layout.work_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Elements must be WorkerBean.DataBean; any other type makes this cast throw
        // ClassCastException.
        WorkerBean.DataBean bean = (WorkerBean.DataBean) item;
        bindWorker(helper, bean);
    }

    protected void bindWorker(BaseViewHolder holder, WorkerBean.DataBean item) {
        holder.setText(R.id.tv_work, item.getName());
    }
}
