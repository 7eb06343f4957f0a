/*
 * Binds share records to rows: the invited user's avatar and name when present, and a status badge
 * whose text and colour come from the record's ispayment value.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.ShareRecodeBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class ShareRecodeAdapter extends BaseQuickAdapter {
    public ShareRecodeAdapter(@Nullable List data) {
        super(R.layout.share_recode_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ShareRecodeBean.DataBean.SaNotPaysBean bean = (ShareRecodeBean.DataBean.SaNotPaysBean) item;
        bindShareRecord(helper, bean);
    }

    protected void bindShareRecord(BaseViewHolder holder, ShareRecodeBean.DataBean.SaNotPaysBean item) {
        // Without an invitation user, the avatar and name that a reused row showed are cleared.
        if (item.getInvitationUser() != null) {
            // Glide loads the head image asynchronously into the row's image view, using the
            // adapter's context.
            Glide.with(mContext).load(item.getInvitationUser().getHeadImage()).into((ImageView) holder.getView(R.id
                    .iv_share_recode_image));
            holder.setText(R.id.tv_share_recode_name, item.getInvitationUser().getUserName());
        } else {
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_share_recode_image));
            holder.setText(R.id.tv_share_recode_name, "");
        }
        // ispayment 0 shows "activated" on a red badge; any other value shows "rewarded" on a blue
        // one. Both branches set the text and the background, so a reused row never keeps the
        // other state.
        if (item.getIspayment() == 0) {
            holder.setText(R.id.tvSate, "已激活").setBackgroundRes(R.id.tvSate, R.drawable.solid_round_red);
        } else {
            holder.setText(R.id.tvSate, "已奖励").setBackgroundRes(R.id.tvSate, R.drawable.solid_round_blue);
        }
    }

}
