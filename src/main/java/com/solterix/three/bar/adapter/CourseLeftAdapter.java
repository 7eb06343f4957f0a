/*
 * Adapter for the left-hand category list on the course screen. One selected row shows a visible
 * indicator on a white background, and every other row hides the indicator and uses the color_F6
 * background.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.ClassifyBean;

import java.util.List;

public class CourseLeftAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.CAT1Bean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is shown as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public CourseLeftAdapter(@Nullable List<ClassifyBean.DataBean.CAT1Bean> data) {
        super(R.layout.classify_left_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyBean.DataBean.CAT1Bean item) {
        bindItem(helper, item);
    }


    /**
     * The whole list is redrawn, so the previously selected row is repainted with the unselected
     * style.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Both branches reset visibility and background, so a recycled row never keeps the selected
     * look.
     */
    protected void bindItem(BaseViewHolder helper, ClassifyBean.DataBean.CAT1Bean bean) {
        helper.setText(R.id.tv_classify_left, bean.getCname());
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.classify_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_classify_left).setBackgroundResource(R.color.color_white);
        } else {
            helper.getView(R.id.classify_left).setVisibility(View.GONE);
            helper.getView(R.id.rl_classify_left).setBackgroundResource(R.color.color_F6);
        }
    }
}
