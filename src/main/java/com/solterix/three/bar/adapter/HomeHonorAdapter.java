/*
 * Renders a ranking list in which the first three rows show medal images and later rows show a
 * 1-based rank number. Each row also shows the user's avatar, loaded with Glide through the
 * Context passed in, the user's name, and the score with a points suffix.
 */
package com.solterix.three.bar.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.HomeBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class HomeHonorAdapter extends BaseQuickAdapter<HomeBean.DataBean.HonorsBean, BaseViewHolder> {
    private Context context;

    public HomeHonorAdapter(Context context, @Nullable List<HomeBean.DataBean.HonorsBean> data) {
        super(R.layout.honors_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.DataBean.HonorsBean item) {
        convertHonor(helper, item);
    }

    protected void convertHonor(BaseViewHolder helper, HomeBean.DataBean.HonorsBean item) {
        // Cleared first, so the top three rows show only their medal image.
        helper.setText(R.id.tv_honor_num, "");
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_one);
        } else if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_two);
        } else if (helper.getAdapterPosition() == 2) {
            helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_three);
        } else {
            TextView num = helper.getView(R.id.tv_honor_num);
            num.setBackground(null);
            num.setText((helper.getAdapterPosition() + 1) + "");
        }
        // Glide loads the avatar into the image view asynchronously.
        Glide.with(context).load(item.getUser().getHeadImage()).into((ImageView) helper.getView(R.id.iv_honor_image));
        helper.setText(R.id.tv_honor_name, item.getUser().getUserName());
        helper.setText(R.id.tv_honor_fen, item.getScore() + "分");
    }


}
