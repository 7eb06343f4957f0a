/*
 * Shows permission entries as rows: each PermissionBean supplies an image resource id, a title and
 * a content text, which bindPermission writes into the row's views.
 */
package com.solterix.three.bar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.PermissionBean;

import java.util.List;

public class PermissionAdapter extends BaseQuickAdapter {
    public PermissionAdapter(@Nullable List data) {
        super(R.layout.permission_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PermissionBean bean = (PermissionBean) item;
        bindPermission(helper, bean);
    }

    protected void bindPermission(BaseViewHolder holder, PermissionBean bean) {
        // getImage() is used as a drawable resource id, not as a URL or a path.
        holder.setImageResource(R.id.iv_permission, bean.getImage());
        holder.setText(R.id.tv_permission_title, bean.getTitle());
        holder.setText(R.id.tv_permission_content, bean.getContent());
    }

}
