/*
 * Binds each message to a row with its title, its content and an image loaded by Glide from the
 * item's image value.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.HomeBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class MessageAdapter extends BaseQuickAdapter<HomeBean.DataBean.MessagesBean, BaseViewHolder> {


    public MessageAdapter(@Nullable List<HomeBean.DataBean.MessagesBean> data) {
        super(R.layout.message_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.MessagesBean item) {
        convertMessage(helper, item);
    }

    protected void convertMessage(BaseViewHolder helper, HomeBean.DataBean.MessagesBean item) {
        helper.setText(R.id.tv_msg_title, item.getTitle());
        // Uses the inherited mContext, so no Context has to be passed to the constructor.
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.iv_msg_image));
        helper.setText(R.id.tv_msg_content, item.getContent());
    }


}
