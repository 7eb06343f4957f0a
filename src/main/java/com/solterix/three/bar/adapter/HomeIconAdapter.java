/*
 * Binds each entry to a row that shows its name and uses its icon value as the icon view's
 * background resource.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.HomeIconBean;

import java.util.List;

public class HomeIconAdapter extends BaseQuickAdapter<HomeIconBean, BaseViewHolder> {



    public HomeIconAdapter(@Nullable List<HomeIconBean> data) {
        super(R.layout.home_icon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconBean item) {
        convertIcon(helper, item);
    }

    protected void convertIcon(BaseViewHolder helper, HomeIconBean item) {
        // getIcon must return a drawable resource id, because setBackgroundRes takes an int id.
        helper.setBackgroundRes(R.id.iv_home_icon, item.getIcon());
        helper.setText(R.id.tv_home_name, item.getName());
    }


}
