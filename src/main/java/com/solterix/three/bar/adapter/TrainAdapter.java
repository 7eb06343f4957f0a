/*
 * Lists leaf categories for practice or testing, each row showing the category name and a count
 * that depends on the mode string fixed at construction. Depending on the mode, the count is the
 * question total, a done or remaining count from TestDbUtil, or a collected, wrong or unsure count
 * from ReviewDbUtil.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.ClassifyBean;

import java.util.List;

import unnamed.ReviewDbUtil;
import unnamed.TestDbUtil;

public class TrainAdapter extends BaseQuickAdapter {

    public TrainAdapter(@Nullable List<ClassifyBean.DataBean.CAT4Bean> data, String mode) {
        super(R.layout.train_item, data);
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ClassifyBean.DataBean.CAT4Bean bean = (ClassifyBean.DataBean.CAT4Bean) item;
        bindTrain(helper, bean);
    }

    /**
     * Field initializers run before the constructor body, so the constructor's value replaces this
     * empty string; a null mode would make the switch throw NullPointerException.
     */
    private String mode = "";

    protected void bindTrain(BaseViewHolder holder, ClassifyBean.DataBean.CAT4Bean bean) {
        // The practice and test variants of one review mode share a count; a mode that matches no
        // case leaves tv_train_num as it was.
        switch (mode) {
            case "章节测试":
                holder.setText(R.id.tv_train_num, bean.getQuestionNum() + "");
                break;
            case "未做新题":
                // The remaining count is the total minus the done count, floored at 0: 10
                // questions with 12 done records shows 0.
                int newRemaining = bean.getQuestionNum() - TestDbUtil.getDoneByCatId(bean.getCid(), 1).size();
                holder.setText(R.id.tv_train_num, (newRemaining >= 0 ? newRemaining : 0) + "");
                break;
            case "已做新题":
                holder.setText(R.id.tv_train_num, TestDbUtil.getDoneByCatId(bean.getCid(), 1).size() + "");
                break;
            case "未做题":
                int remaining = bean.getQuestionNum() - TestDbUtil.getDoneByCatId(bean.getCid()).size();
                holder.setText(R.id.tv_train_num, (remaining >= 0 ? remaining : 0) + "");
                break;
            case "已做题":
                holder.setText(R.id.tv_train_num, TestDbUtil.getDoneByCatId(bean.getCid()).size() + "");
                break;
            case "收藏练习":
            case "收藏测试":
                holder.setText(R.id.tv_train_num, ReviewDbUtil.getCollectedByCatId(bean.getCid(), 2).size() + "");
                break;
            case "错题练习":
            case "错题测试":
                holder.setText(R.id.tv_train_num, ReviewDbUtil.getWrongByCatId(bean.getCid(), 1).size() + "");
                break;
            case "不确定练习":
            case "不确定测试":
                holder.setText(R.id.tv_train_num, ReviewDbUtil.getUnsureByCatId(bean.getCid(), 3).size() + "");
                break;

        }
        holder.setText(R.id.tv_train_name, bean.getCname());
    }
}
