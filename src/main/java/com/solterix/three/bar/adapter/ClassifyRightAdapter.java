/*
 * Sectioned adapter for the right-hand category grid. Header rows show a group name, and child
 * rows show a subcategory that may be highlighted and badged. The highlighted id comes from
 * HomeFragment.categoryId, or from the first stored login-state record if one exists. Highlighting
 * is suppressed while a search key is set, and setSearchKey rebinds every row to apply that.
 */
package com.solterix.three.bar.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solterix.three.bar.R;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.bean.DBLoginStateEntity;
import com.solterix.three.bar.fragment.home.HomeFragment;

import java.util.List;

import unnamed.AppGlobals;
import unnamed.ClassifyItem;
import unnamed.CommonUtils;
import unnamed.DataCleaner;

public class ClassifyRightAdapter extends BaseSectionQuickAdapter<ClassifyItem, BaseViewHolder> {
    /**
     * Read once when the adapter is built; later changes to HomeFragment.categoryId do not reach
     * this value.
     */
    private long selectedCid = HomeFragment.categoryId;

    private String searchKey = "";

    private DataCleaner loginStateHelper = new DataCleaner();
    /**
     * Queried once at construction, so records stored later are not seen by this adapter.
     */
    private List<DBLoginStateEntity> loginStates = DataCleaner.queryAll();

    public ClassifyRightAdapter(List<ClassifyItem> data) {
        super(R.layout.classify_right_item, R.layout.classify_head_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyItem item) {
        bindChild(helper, item);
    }

    @Override
    public void convertHead(BaseViewHolder helper, ClassifyItem item) {
        bindHeader(helper, item);
    }

    /**
     * A new key redraws every row, because the highlight rule depends on whether the key is empty.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        notifyDataSetChanged();
    }


    /**
     * 绑定分类父级节点
     */
    protected void bindHeader(BaseViewHolder helper, ClassifyItem bean) {
        helper.setText(R.id.tv_classify_name, bean.header);
    }

    /**
     * 绑定分类子级节点
     */
    protected void bindChild(BaseViewHolder helper, ClassifyItem item) {
        // If at least one login-state record exists, its first cid replaces selectedCid on every
        // bind.
        ClassifyBean.DataBean.CAT3Bean bean = item.t;
        if (loginStates.size() > 0) {
            selectedCid = loginStates.get(0).getCid();
        }
        if (selectedCid == bean.getCid() && CommonUtils.isEmptyValue(searchKey)) {
            // Blue is used only when the cid matches and the search key counts as empty; otherwise
            // the row is white, which also clears a recycled highlight.
            helper.getView(R.id.tv_classify_child).setBackgroundResource(R.drawable.round_sloid_blue);
        } else {
            helper.getView(R.id.tv_classify_child).setBackgroundResource(R.drawable.round_sloid_white);
        }
        helper.setText(R.id.tv_classify_child, bean.getCname());
        // The badge is first hidden with its background cleared, so a recycled row starts bare
        // before the two checks below.
        helper.getView(R.id.iv_kt).setVisibility(View.GONE);
        helper.getView(R.id.iv_kt).setBackgroundResource(0);
        if (AppGlobals.containsQuestionId(bean.getCid())) {
            helper.getView(R.id.iv_kt).setVisibility(View.VISIBLE);
        }
        // This runs last, so its mf background wins. A cid that is only known to AppGlobals shows
        // a visible badge with no background.
        if (bean.getIsfree() == 0) {
            ImageView ktImg = helper.getView(R.id.iv_kt);
            ktImg.setVisibility(View.VISIBLE);
            ktImg.setBackgroundResource(R.mipmap.mf);
        }
    }
}
