/*
 * Renders each category as a row with a header check box, two price labels, a quantity counter and
 * a nested two-column grid of course check boxes driven by CourseRightChildAdapter. Every action
 * in a row goes to the one BuyActionListener set through setHeadCheckOnClickListener, and with no
 * listener set, clicks change nothing. Header and child clicks mark their row as selectedPosition.
 * Counter and period clicks recompute totals through dispatchPriceChange only inside that selected
 * row. The row's BuyClassifyBean is changed in place, so count and type survive rebinds.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.BuyClassifyBean;

import java.util.List;

public class CourseRightAdapter extends BaseQuickAdapter<BuyClassifyBean, BaseViewHolder> {
    private BuyActionListener clickListener;
    /**
     * Starts at 0, so the first row counts as selected before any click.
     */
    private int selectedPosition = 0;//选中的头部

    public CourseRightAdapter(@Nullable List<BuyClassifyBean> data) {
        super(R.layout.buy_classifu_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BuyClassifyBean item) {
        convertHead(helper, item);
    }

    protected void convertHead(BaseViewHolder helper, BuyClassifyBean item) {


        CheckBox checkBox = helper.getView(R.id.cb_buy_head);
        checkBox.setText(item.getHeadName() + "(全部)");
        RecyclerView recyclerView = helper.getView(R.id.rec_buy);
        // An isvalid of 0 disables the header; otherwise its checked state is taken from the
        // bean's isHeadCheck.
        if (item.getIsvalid() == 0) {
            checkBox.setEnabled(false);
        } else {
            checkBox.setEnabled(true);
            checkBox.setChecked(item.isHeadCheck());
        }
        // Shows the bean's two price strings with per-week and per-month suffixes.
        helper.setText(R.id.rb_buy_month, item.getAllQuartPrice() + "/周");
        helper.setText(R.id.rb_buy_season, item.getAllMonthPrice() + "/月");


        helper.setText(R.id.tv_buy_count, item.getCountHead() + "");
        // A fresh layout manager and child adapter are built on every bind, so the grid always
        // shows the bean's current course list and carries listeners bound to this row's holder
        // and item.
        recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 2));
        recyclerView.setHasFixedSize(true);
        CourseRightChildAdapter adapter = new CourseRightChildAdapter(item.getCourseInfos());
        recyclerView.setAdapter(adapter);
        adapter.setChildBuyClickListener(new CourseRightChildAdapter.ChildBuyListener() {
            @Override
            public void onCourseChecked(int position, boolean isChecked, long monthId, long quartId) {
                if (clickListener != null) {
                    // Recording the row before notifying means later counter and period clicks in
                    // this row also re-send totals.
                    selectedPosition = helper.getAdapterPosition();
                    clickListener.onChildBuyClicked(isChecked, helper.getAdapterPosition(), position, monthId, quartId);
                    dispatchPriceChange(item);
                }
            }

            @Override
            public void onCourseSelected(long catId, String name) {

            }
        });
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    selectedPosition = helper.getAdapterPosition();
                    clickListener.onHeadBuyClicked(checkBox.isChecked(), helper.getAdapterPosition(), item.getMonthId(), item.getQuartId());
                    dispatchPriceChange(item);
                }
            }
        });


        helper.getView(R.id.tv_buy_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {

                    // The count never goes below zero; at 0 the decrement is skipped, but a
                    // selected row still reports its unchanged count.
                    if (item.getCountHead() > 0) {
                        item.setCountHead(item.getCountHead() - 1);
                    }
                    // In the selected row, totals and count go to the listener. In any other row,
                    // notifyDataSetChanged just rebinds every row so the new count shows, and no
                    // callback runs.
                    if (selectedPosition == helper.getAdapterPosition()) {
                        dispatchPriceChange(item);
                        clickListener.onCountChanged(helper.getAdapterPosition(), item.getCountHead());
                    } else {
                        notifyDataSetChanged();
                    }
                }
            }
        });
        helper.getView(R.id.tv_buy_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // No upper bound is applied to the count.
                    item.setCountHead(item.getCountHead() + 1);
                    if (selectedPosition == helper.getAdapterPosition()) {
                        dispatchPriceChange(item);
                        clickListener.onCountChanged(helper.getAdapterPosition(), item.getCountHead());
                    }else {
                        notifyDataSetChanged();
                    }
                }
            }
        });
        helper.getView(R.id.rb_buy_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Type 0 is stored for the month label and 1 for the season label; only the
                    // selected row re-sends totals.
                    item.setType(0);
                    if (selectedPosition == helper.getAdapterPosition()) {
                        dispatchPriceChange(item);
                    }
                }
            }
        });
        helper.getView(R.id.rb_buy_season).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    item.setType(1);
                    if (selectedPosition == helper.getAdapterPosition()) {
                        dispatchPriceChange(item);
                    }
                }
            }
        });
    }

    /**
     * Multiplies the count by each per-unit amount and passes both totals, leaving the choice to
     * the listener. For example, count 3, quarter money 20.0 and month money 50.0 give 60.0 and
     * 150.0. Callers must check clickListener first, since it is dereferenced here.
     */
    private void dispatchPriceChange(BuyClassifyBean item) {
        double quartMoney = item.getAllQuartMoney();
        double quartTotal = item.getCountHead() * quartMoney;



        double monthMoney = item.getAllMonthMoney();

        double monthTotal = item.getCountHead() * monthMoney;
        clickListener.onPriceChanged(quartTotal, monthTotal, item.getCountHead(), item);
    }

    /**
     * Handlers read the field at click time, so a new listener takes effect without a rebind, and
     * null disables every row action.
     */
    public void setHeadCheckOnClickListener(BuyActionListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Positions come from getAdapterPosition and can be RecyclerView.NO_POSITION (-1) while a row
     * is being removed.
     */
    public interface BuyActionListener {
        void onPriceChanged(double quartTotal, double monthTotal, int count, BuyClassifyBean item);

        void onCountChanged(int adapterPosition, int count);

        void onChildBuyClicked(boolean isChecked, int position, int childPosition, long monthId, long quartId);

        void onHeadBuyClicked(boolean isChecked, int position, long monthId, long quartId);
    }

}
