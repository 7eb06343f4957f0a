/*
 * Lists schools by name, using the work_item layout and tv_work view that WorkerAdapter also
 * binds, so both lists look alike.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.SchoolBean;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter {
    public SchoolAdapter(@Nullable List data) {
        super(R.layout.work_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Elements must be SchoolBean.DataBean; any other type makes this cast throw
        // ClassCastException.
        SchoolBean.DataBean bean = (SchoolBean.DataBean) item;
        bindSchool(helper, bean);
    }

    protected void bindSchool(BaseViewHolder holder, SchoolBean.DataBean item) {
        holder.setText(R.id.tv_work, item.getName());
    }

}
