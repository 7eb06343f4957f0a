/*
 * Shows each category as a title above a two-column grid of its courses, reusing
 * CourseRightChildAdapter for the grid cells. From that grid, only course-selection events are
 * relayed, to the ExChangeListener. Check-state events are dropped.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.BuyClassifyBean;

import java.util.List;

public class ExCourseRightAdapter extends BaseQuickAdapter<BuyClassifyBean, BaseViewHolder> {
    private ExChangeListener changeListener;
    private int selectedIndex = 0;
    private int displayMode = 1;

    public ExCourseRightAdapter(@Nullable List<BuyClassifyBean> data) {
        super(R.layout.ex_change_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BuyClassifyBean item) {
        convertExCourse(helper, item);
    }

    /**
     * Stores the index and calls notifyDataSetChanged, which rebinds every row and so rebuilds
     * each nested grid.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedIndex = selectedPosition;
        notifyDataSetChanged();
    }


    protected void convertExCourse(BaseViewHolder helper, BuyClassifyBean item) {

        TextView headView = helper.getView(R.id.tv_buy_head);
        headView.setText(item.getHeadName());

        RecyclerView recyclerView = helper.getView(R.id.rec_buy_ex);
        // A new layout manager and child adapter are created per bind, so each grid reflects the
        // bean's current course list.
        recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 2));
        recyclerView.setHasFixedSize(true);
        CourseRightChildAdapter adapter = new CourseRightChildAdapter(item.getCourseInfos());
        recyclerView.setAdapter(adapter);
        adapter.setChildBuyClickListener(new CourseRightChildAdapter.ChildBuyListener() {
            // Check changes are deliberately ignored in this list.
            @Override
            public void onCourseChecked(int position, boolean isChecked, long monthId, long quartId) {
            }

            @Override
            public void onCourseSelected(long catId, String name) {
                // Relays catId and name unchanged; nothing happens while no listener is set.
                if (changeListener != null) {
                    changeListener.onCourseSelected(catId, name);
                }
            }

        });


    }

    /**
     * The field is read at click time, so setting it after binding still takes effect.
     */
    public void setHeadCheckOnClickListener(ExChangeListener clickListener) {
        this.changeListener = clickListener;
    }


    public interface ExChangeListener {

        /**
         * name is the course name that the child adapter passes.
         */
        void onCourseSelected(long catId, String name);
    }

}
