/*
 * Lists stored report records, one row each, with a rank number, the score followed by 分, and the
 * record's two time strings.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.DBReportBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter {
    public ReportAdapter(@Nullable List data) {
        super(R.layout.report_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DBReportBean bean = (DBReportBean) item;
        bindReport(helper, bean);
    }

    protected void bindReport(BaseViewHolder holder, DBReportBean item) {
        // The rank comes from the row's adapter position, not from the record, so position 0 shows
        // "1.".
        holder.setText(R.id.tv_report_pai, (holder.getAdapterPosition() + 1) + ".");
        holder.setText(R.id.tv_report_cj, item.getCj() + "分");
        holder.setText(R.id.tv_report_ys_time, item.getYTime());
        holder.setText(R.id.tv_report_time, item.getTime());
    }

}
