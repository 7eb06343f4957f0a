/*
 * Renders contact rows whose button label and icon depend on the type string given to the
 * constructor, shared by all rows. Button clicks forward the entry's key, qq and pic values to an
 * optional listener.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.QQGroupBean;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<QQGroupBean.DataBean, BaseViewHolder> {

    private String type = "";

    public GroupAdapter(@Nullable List<QQGroupBean.DataBean> data, String type) {
        super(R.layout.jion_group_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, QQGroupBean.DataBean item) {
        convertGroup(helper, item);
    }

    protected void convertGroup(BaseViewHolder helper, QQGroupBean.DataBean item) {
        helper.setText(R.id.tv_group_name, item.getName());
        // "QQ" and "WX" share the customer-service label with different icons, and "Group" uses
        // the join-group label. Any other type leaves the label and icon as they already were in
        // the layout or recycled row.
        switch (type) {
            case "QQ":
                helper.setText(R.id.tv_join, "联系客服");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.qq_kf);
                break;
            case "Group":
                helper.setText(R.id.tv_join, "加入QQ群");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.group);
                break;
            case "WX":
                helper.setText(R.id.tv_join, "联系客服");
                helper.setBackgroundRes(R.id.iv_group, R.mipmap.wx_kf);
                break;
        }
        // The listener field is read at click time, so one set after binding still receives
        // clicks.
        helper.getView(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onGroupClick(item.getKey(), item.getQq(),item.getPic());
                }
            }
        });


    }

    /**
     * Public and also set through setOnClickQQGroupListener; null turns button clicks into no-ops.
     */
    public QQGroupClickListener clickListener;

    public void setOnClickQQGroupListener(QQGroupClickListener groupListener) {
        this.clickListener = groupListener;
    }

    public interface QQGroupClickListener {
        void onGroupClick(String key, String qq,String pic);
    }
}
