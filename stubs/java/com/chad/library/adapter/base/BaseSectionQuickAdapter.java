// Stand-in for BaseRecyclerViewAdapterHelper's BaseSectionQuickAdapter: header rows and item rows, only what the app calls.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        headerLayoutResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    public int getItemViewType(int position) {
        // Headers take view type 1 here, not the library's own section-header constant.
        return mData.get(position).isHeader ? HEADER : 0;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (mData.get(position).isHeader) {
            convertHead(holder, mData.get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
