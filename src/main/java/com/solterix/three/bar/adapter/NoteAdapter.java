/*
 * Binds notes from other users into rows: the author name, the avatar loaded with Glide, the
 * content, a formatted creation time and a like count. The look and clickability of the like
 * control follow the shared showGoodIcon flag. setShowGoodIcon changes the flag and rebinds every
 * row, so all rows switch together.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.NoteBean;

import java.text.SimpleDateFormat;
import java.util.List;

import unnamed.CommonUtils;
import com.bumptech.glide.Glide;

public class NoteAdapter extends BaseQuickAdapter {
    public NoteAdapter(@Nullable List data) {
        super(R.layout.note_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        NoteBean.DataBean.OtherNtsBean bean = (NoteBean.DataBean.OtherNtsBean) item;
        bindNote(helper, bean);
    }

    public boolean showGoodIcon = false;

    public void setShowGoodIcon(boolean showGoodIcon) {
        this.showGoodIcon = showGoodIcon;
        // Without this call, rows already on screen would keep their old icon until they are
        // rebound.
        notifyDataSetChanged();
    }

    protected void bindNote(BaseViewHolder helper, final NoteBean.DataBean.OtherNtsBean item) {
        helper.setText(R.id.tv_note_name, item.getNgUserModel().getUserName());
        Glide.with(mContext).load(item.getNgUserModel().getHeadImage()).into(((ImageView) helper.getView(R.id.iv_note_image)));
        helper.setText(R.id.tv_note_content, item.getContent());
        // The date pattern is built on each bind and passed to CommonUtils.formatTime with the
        // creation time.
        helper.setText(R.id.tv_note_time, CommonUtils.formatTime(item.getCreatetime(), new SimpleDateFormat
                ("yyyy-MM-dd  HH:mm:ss")));
        // Counts above 999 are capped: 1000 shows "999+", while 999 shows "999".
        if (item.getGoodnum() > 999) {
            helper.setText(R.id.tv_add_good, "999+");
        } else {
            helper.setText(R.id.tv_add_good, item.getGoodnum() + "");
        }
        // With the flag set, the liked icon is shown and al_add_good takes no click. Without it,
        // the plain icon is shown and the click is registered; a recycled row is reset either way.
        if (showGoodIcon) {
            helper.setBackgroundRes(R.id.tv_good, R.mipmap.add_good);
            helper.getView(R.id.al_add_good).setOnClickListener(null);
        }
        if (!showGoodIcon) {
            helper.setBackgroundRes(R.id.tv_good, R.mipmap.gray);
            // addOnClickListener routes taps on al_add_good to the adapter's item-child click
            // listener.
            helper.addOnClickListener(R.id.al_add_good);
        }
    }

}
