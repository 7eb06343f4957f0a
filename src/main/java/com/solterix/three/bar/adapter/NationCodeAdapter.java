/*
 * Lists nation codes: each row shows the entry's desc, and a tap hands the entry's code and desc
 * to the OnNationListener. The listener is read when the tap happens, so setOnNationListener can
 * be called before or after binding, and with none set a tap does nothing.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.NationCodeBean;

import java.util.List;

public class NationCodeAdapter extends BaseQuickAdapter {
    public NationCodeAdapter(@Nullable List data) {
        super(R.layout.nation_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        NationCodeBean.DataBean bean = (NationCodeBean.DataBean) item;
        bindNation(helper, bean);
    }

    protected void bindNation(BaseViewHolder helper, final NationCodeBean.DataBean item) {
        helper.setText(R.id.tv_nation_code, item.getDesc());
        // A new listener is set on every bind, so a recycled row reports the item it now shows
        // rather than an earlier one.
        helper.getView(R.id.tv_nation_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nationListener != null) {
                    nationListener.onNationSelected(item.getCode(), item.getDesc());
                }
            }
        });
    }

    public void setOnNationListener(OnNationListener nationListener) {
        this.nationListener = nationListener;
    }

    public OnNationListener nationListener;

    public interface OnNationListener {
        void onNationSelected(String code, String desc);
    }

}
