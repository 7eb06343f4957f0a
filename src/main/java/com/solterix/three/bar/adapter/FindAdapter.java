/*
 * Binds each entry to a row that shows its title and uses its icon value as the background of the
 * icon view.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.FindBean;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindBean, BaseViewHolder> {


    public FindAdapter(@Nullable List<FindBean> data) {
        super(R.layout.find_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindBean item) {
        convertFind(helper, item);
    }

    protected void convertFind(BaseViewHolder helper, FindBean item) {
        helper.setText(R.id.tv_find_title, item.getTitle());
        // getIcon must return a drawable resource id, because setBackgroundRes takes an int id.
        helper.setBackgroundRes(R.id.iv_find_ico, item.getIcon());

    }


}
