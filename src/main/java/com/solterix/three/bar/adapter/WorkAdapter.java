/*
 * Draws a grid of question numbers from DBTestTemporaryBean records, colouring each by whether it
 * is the current question and by its sure and isDone values, and reports taps as a zero-based
 * position. currentPos is shared state set by setCurrentPos. That call does not rebind, so the
 * caller must notify the adapter before the new current question shows.
 */
package com.solterix.three.bar.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.DBTestTemporaryBean;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter {

    /**
     * Compared directly with each item's cur, so it uses the same numbering as cur, not the
     * zero-based position sent to the listener.
     */
    private int currentPos = 0;

    public WorkAdapter(@Nullable List data) {
        super(R.layout.pop_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DBTestTemporaryBean bean = (DBTestTemporaryBean) item;
        bindWork(helper, bean);
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    protected void bindWork(BaseViewHolder holder, final DBTestTemporaryBean item) {
        holder.setText(R.id.tv_select_pos, item.getCur() + "");
        // The checks run in order and the first match wins: the current question is gray, then
        // sure 1 is yellow, then isDone 1 is green, 3 or 4 is blue, 2 is red, and anything else is
        // grey text on a white circle. Every branch sets both text colour and background, so a
        // reused cell never keeps old styling.
        if (currentPos == item.getCur()) {
            holder.setTextColor(R.id.tv_select_pos, Color.WHITE);
            holder.setBackgroundRes(R.id.tv_select_pos, R.mipmap.gray);
        } else {
            if (item.getSure() == 1) {
                holder.setTextColor(R.id.tv_select_pos, Color.WHITE);
                holder.setBackgroundRes(R.id.tv_select_pos, R.mipmap.yellow);
            } else {
                if (item.getIsDone() == 1) {
                    holder.setTextColor(R.id.tv_select_pos, Color.WHITE);
                    holder.setBackgroundRes(R.id.tv_select_pos, R.mipmap.green);
                } else {
                    if (item.getIsDone() == 3 || item.getIsDone() == 4) {
                        holder.setTextColor(R.id.tv_select_pos, Color.WHITE);
                        holder.setBackgroundRes(R.id.tv_select_pos, R.mipmap.blue);
                    } else {
                        if (item.getIsDone() == 2) {
                            holder.setTextColor(R.id.tv_select_pos, Color.WHITE);
                            holder.setBackgroundRes(R.id.tv_select_pos, R.mipmap.red);
                        } else {
                            holder.setTextColor(R.id.tv_select_pos, Color.parseColor("#999999"));
                            holder.setBackgroundRes(R.id.tv_select_pos, R.drawable.circular_solid_white);
                        }
                    }
                }
            }
        }
        holder.getView(R.id.tv_select_pos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curPositionListener != null) {
                    // cur is turned into a zero-based position: a cell showing 5 reports 4.
                    curPositionListener.onPositionSelected(item.getCur() - 1);
                }
            }
        });
    }

    public void setOnCurPositionListener(OnCurPositionListener curPositionListener) {
        this.curPositionListener = curPositionListener;
    }

    public OnCurPositionListener curPositionListener;

    public interface OnCurPositionListener {
        void onPositionSelected(int position);
    }

}
