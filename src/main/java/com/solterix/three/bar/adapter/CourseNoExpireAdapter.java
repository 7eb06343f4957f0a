/*
 * Adapter for course entries that have not expired. Each row shows the name, the time remaining,
 * and the start and end dates. It also shows a progress ring and a download button whose text and
 * style depend on whether the category's content is already downloaded. Taps on start, download
 * and reset are passed to an optional NoExpiredListener together with the row's category id.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.CourseBean;
import com.solterix.three.bar.view.CompletedView;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.CacheCleaner;
import unnamed.CommonUtils;

public class CourseNoExpireAdapter extends BaseQuickAdapter<CourseBean.DataBean.NotexpiredBean, BaseViewHolder> {
    /**
     * May be null; every click handler checks it before calling, so taps are ignored until a
     * listener is set.
     */
    public NoExpiredListener listener;

    public CourseNoExpireAdapter(@Nullable List<CourseBean.DataBean.NotexpiredBean> data) {
        super(R.layout.course_noexpire_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CourseBean.DataBean.NotexpiredBean item) {
        bindItem(helper, item);
    }

    /**
     * 未过期视频绑定
     */
    protected void bindItem(BaseViewHolder helper, CourseBean.DataBean.NotexpiredBean bean) {
        CompletedView ringView = helper.getView(R.id.xc_round);
        helper.setText(R.id.tv_no_expire_title, bean.getName());
        // The remaining-time text is computed from the end time against the current clock when the
        // row is bound, so it is refreshed only on the next bind.
        helper.setText(R.id.tv_no_expire_surplus_time, AppGlobals.getDaysUntilText(bean.getEndtime(), System.currentTimeMillis()));
        helper.setText(R.id.tv_no_expire_startTime, CommonUtils.formatTime(bean.getStarttime(), new SimpleDateFormat("yyyy-MM-dd")));
        helper.setText(R.id.tv_no_expire_overTime, CommonUtils.formatTime(bean.getEndtime(), new SimpleDateFormat("yyyy-MM-dd")));
        TextView downButton = helper.getView(R.id.tv_down);
        // When the content is downloaded, the ring's total is the number of days between the end
        // and start times and its progress is the number of days left until the end. The button
        // then reads "重新下载" in grey.
        if (CacheCleaner.isDownloaded(bean.getCatid())) {
            ringView.setTotalProgress(AppGlobals.daysBetween(bean.getEndtime(), bean.getStarttime()));
            ringView.setProgress(AppGlobals.daysUntil(bean.getEndtime()));
            downButton.setText("重新下载");
            downButton.setTextColor(mContext.getResources().getColor(R.color.color_999));
            downButton.setBackgroundResource(R.drawable.round_gray);
        } else {
            // When the content is not downloaded, the button reads "立即下载" in blue and the ring
            // shows the "暂未下载" label in place of progress.
            downButton.setText("立即下载");
            downButton.setTextColor(mContext.getResources().getColor(R.color.color_blue));
            downButton.setBackgroundResource(R.drawable.round_blue);
            ringView.setLabel("暂未下载",R.color.color_black);
        }
        // The button's current text is passed as the type, so the receiver tells download and
        // re-download apart by that string. New click handlers replace the old ones on each bind,
        // so a recycled row reports its current bean.
        helper.getView(R.id.tv_start).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onStartClick(downButton.getText().toString(), bean.getName(), bean.getCatid());
            }
        });
        // Sends the same button text as the start tap, plus the category id.
        helper.getView(R.id.tv_down).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onDownloadClick(downButton.getText().toString(), bean.getCatid());
            }
        });
        // The reset tap sends the category id and name and does not depend on the download state.
        helper.getView(R.id.tv_reset).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onResetClick(bean.getCatid(), bean.getName());
            }
        });


    }


    public void setOnNoExpiredListener(NoExpiredListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three buttons on a row. The type argument carries the download button's
     * visible text.
     */
    public interface NoExpiredListener {
        void onStartClick(String type, String title, long catid);

        void onDownloadClick(String type, long catid);

        void onResetClick(long catid, String categoryName);

    }

}
