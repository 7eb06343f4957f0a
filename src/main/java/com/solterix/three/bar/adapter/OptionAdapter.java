/*
 * Draws the answer options of a question, one row per option: a letter badge for A to D and the
 * option text, shown through LaTexTextView at the adapter's text size. The badge depends on three
 * shared fields, the chosen index, the correct index and a highlight flag, which updateState sets
 * together before rebinding every row. setTextSize only stores its value, so it must be called
 * before rows bind, or be followed by a rebind, to take effect.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.SingleSelectBean;

import java.util.List;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

/**
 * 试题选项adapter
 */
public class OptionAdapter extends BaseQuickAdapter {

    /**
     * Index of the chosen option, 0 to 3 for A to D; -1 matches no row, so no option counts as
     * chosen.
     */
    private int selectedIndex = -1;
    /**
     * When true, only the chosen option is marked, in blue; when false, the correct option shows
     * green and a wrong choice shows red.
     */
    private boolean highlightSelected = false;
    /**
     * Index of the correct option in the same 0-to-3 numbering; -1 marks no row as correct.
     */
    private int answerIndex = -1;
    /**
     * Passed to the option view on every bind; it stays 0 until setTextSize is called.
     */
    private float textSize = 0;

    public OptionAdapter(@Nullable List data) {
        super(R.layout.option_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SingleSelectBean bean = (SingleSelectBean) item;
        bindOption(helper, bean);
    }

    public void updateState(int selectedIndex, boolean showSelected, int answerIndex) {
        this.selectedIndex = selectedIndex;
        this.highlightSelected = showSelected;
        this.answerIndex = answerIndex;

        notifyDataSetChanged();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Each letter branch applies the same four cases. Chosen and correct: blue when highlighting,
     * else green. Chosen but wrong: blue when highlighting, else red. Correct but not chosen:
     * plain when highlighting, else green. Neither: plain. For example, with selectedIndex 1,
     * answerIndex 2 and no highlight, row B gets red_b, row C gets green_c, and rows A and D get
     * their plain badges. An answer value other than A to D sets no badge here.
     */
    protected void bindOption(BaseViewHolder holder, SingleSelectBean bean) {
        // getAnswer() is called directly, so it must not be null.
        if (bean.getAnswer().equals("A")) {
            if (selectedIndex == 0 && answerIndex == 0) {
                if (highlightSelected) {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_a);
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.green_a);
                }
            } else if (selectedIndex == 0 && answerIndex != 0) {
                if (highlightSelected) {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_a);
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.red_a);
                }
            } else {
                if (answerIndex == 0) {
                    if (highlightSelected) {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.a_a);
                    } else {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.green_a);
                    }
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.a_a);
                }
            }
        } else if (bean.getAnswer().equals("B")) {
            // Option B uses index 1 (C uses 2, D uses 3) in the selectedIndex and answerIndex
            // numbering.
            if (selectedIndex == 1 && answerIndex == 1) {
                if (highlightSelected) {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_b);
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.green_b);
                }
            } else if (selectedIndex == 1 && answerIndex != 1) {
                if (highlightSelected) {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_b);
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.red_b);
                }
            } else {
                if (answerIndex == 1) {
                    if (highlightSelected) {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.b_b);
                    } else {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.green_b);
                    }
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.b_b);
                }
            }
        } else if (bean.getAnswer().equals("C")) {
            if (selectedIndex == 2 && answerIndex == 2) {
                if (highlightSelected) {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_c);
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.green_c);
                }
            } else if (selectedIndex == 2 && answerIndex != 2) {
                if (highlightSelected) {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_c);
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.red_c);
                }
            } else {
                if (answerIndex == 2) {
                    if (highlightSelected) {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.c_c);
                    } else {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.green_c);
                    }
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.c_c);
                }
            }
        } else if (bean.getAnswer().equals("D")) {
            if (selectedIndex == 3 && answerIndex == 3) {
                if (highlightSelected) {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_d);
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.green_d);
                }
            } else if (selectedIndex == 3 && answerIndex != 3) {
                if (highlightSelected) {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.blue_d);
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.red_d);
                }
            } else {
                if (answerIndex == 3) {
                    if (highlightSelected) {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.d_d);
                    } else {
                        holder.setBackgroundRes(R.id.iv_option, R.mipmap.green_d);
                    }
                } else {
                    holder.setBackgroundRes(R.id.iv_option, R.mipmap.d_d);
                }
            }
        }
        // The text size is applied again on each bind, so a recycled view picks up the current
        // setting.
        LaTexTextView textView = holder.getView(R.id.tv_option);
        textView.setTextSize(textSize);
        textView.setLinketext(bean.getQuestion());
    }
}
