/*
 * Adapter for categories offered for a retake. Each row shows the category name, and its "reset
 * now" button reports the category id to an optional ResetListener.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.ClassifyBean;

import java.util.List;

/**
 * 重修视频 adapter
 */
public class CourseResetAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.CAT4Bean, BaseViewHolder> {
    /**
     * Null until setResetClickListener is called; taps are ignored while it is null.
     */
    public ResetListener listener;

    public CourseResetAdapter(@Nullable List<ClassifyBean.DataBean.CAT4Bean> data) {
        super(R.layout.reset_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyBean.DataBean.CAT4Bean item) {
        bindItem(helper, item);

    }

    /**
     * 重修 视频 绑定
     */
    protected void bindItem(BaseViewHolder helper, ClassifyBean.DataBean.CAT4Bean bean) {
        helper.setText(R.id.tv_reset_title, bean.getCname());
        // The handler is replaced on every bind, so a recycled row sends the id of the bean it
        // currently shows.
        helper.getView(R.id.tv_reset_now).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onResetNowClick(bean.getCid());
            }
        });
    }

    public void setResetClickListener(ResetListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the cid of the row whose reset button was tapped.
     */
    public interface ResetListener {
        void onResetNowClick(long cid);

    }
}
