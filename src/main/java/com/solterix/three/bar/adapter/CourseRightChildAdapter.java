/*
 * Binds each course of a category to one check box in a grid cell and forwards its clicks to a
 * single ChildBuyListener. Both parent adapters here create one per bind and attach their own
 * listener, and each parent chooses which of the two callbacks it acts on.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.BuyClassifyBean;

import java.util.List;

public class CourseRightChildAdapter extends BaseQuickAdapter<BuyClassifyBean.CourseInfo, BaseViewHolder> {
    private ChildBuyListener clickListener;

    public CourseRightChildAdapter(@Nullable List<BuyClassifyBean.CourseInfo> data) {
        super(R.layout.course_content_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyClassifyBean.CourseInfo item) {
        convertCourse(helper, item);
    }

    protected void convertCourse(BaseViewHolder helper, BuyClassifyBean.CourseInfo item) {
        CheckBox checkBox = helper.getView(R.id.cb_course_content);
        checkBox.setText(item.getChildName());
        // An isvalid of 0 disables the box and gives it a separate background; otherwise the
        // checked state comes from isChildCheck.
        if (item.getIsvalid() == 0) {
            checkBox.setEnabled(false);
            checkBox.setBackgroundResource(R.drawable.circular_select_red);
        } else {
            checkBox.setChecked(item.isChildCheck());
        }

        // A CheckBox toggles before onClick runs, so the state passed is the new one.
        // onCourseChecked fires before onCourseSelected, and neither fires without a listener.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCourseChecked(helper.getAdapterPosition(), checkBox.isChecked(),item.getMonthChildId(),item.getQuartChildId());
                    clickListener.onCourseSelected(item.getChildCatid(), item.getChildName());
                }
            }
        });

    }


    /**
     * Replaces any earlier listener; handlers read it at click time.
     */
    public void setChildBuyClickListener(ChildBuyListener listener) {
        clickListener = listener;
    }

    public interface ChildBuyListener {
        void onCourseChecked(int position, boolean isChecked,long monthId, long quartId);

        void onCourseSelected(long catId, String name);
    }
}
