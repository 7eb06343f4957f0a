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
import com.solterix.three.bar.bean.HonorBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class HonorAdapter extends BaseQuickAdapter<HonorBean.DataBean, BaseViewHolder> {
    private Context context;

    public HonorAdapter(Context context, @Nullable List<HonorBean.DataBean> data) {
        super(R.layout.honors_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HonorBean.DataBean item) {
        convertHonor(helper, item);
    }

    protected void convertHonor(BaseViewHolder helper, HonorBean.DataBean item) {
        TextView num = helper.getView(R.id.tv_honor_num);
        // Each branch sets both text and background so a recycled row never keeps the other kind's
        // look. For example, position 2 gets the third medal with no text, and position 5 shows
        // "6" with no background.
        switch (helper.getAdapterPosition()) {
            case 0:
                num.setText("");
                helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_one);
                break;
            case 1:
                num.setText("");
                helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_two);
                break;
            case 2:
                num.setText("");
                helper.getView(R.id.tv_honor_num).setBackgroundResource(R.mipmap.ranking_three);
                break;
            default:
                num.setBackground(null);
                num.setText((helper.getAdapterPosition() + 1) + "");
                break;
        }
        // Glide loads the avatar into the image view asynchronously.
        Glide.with(context).load(item.getUser().getHeadImage()).into((ImageView) helper.getView(R.id.iv_honor_image));
        helper.setText(R.id.tv_honor_name, item.getUser().getUserName());
        helper.setText(R.id.tv_honor_fen, item.getScore() + "分");

    }


}
