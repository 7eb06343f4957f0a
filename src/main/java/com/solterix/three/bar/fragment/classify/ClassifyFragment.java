/*
 * Shows the third-level categories under one parent code as a sectioned list: a header item for
 * each second-level category, followed by its children. A tapped child is reported to the rest of
 * the app over EventBus. Every input comes from the fragment arguments read in initView, so
 * initView must run before initData. The optional source keyword picks which event is posted, and
 * the host activity is then finished.
 */
package com.solterix.three.bar.fragment.classify;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.ClassifyRightAdapter;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.CatLabel;
import unnamed.ClassifyItem;
import unnamed.CommonUtils;
import unnamed.NamedTime;
import unnamed.RecordInfo;
import unnamed.RecyclerUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 课程分类
 */
public class ClassifyFragment extends BaseFragment {
    /**
     * Argument keys: 1 holds the parent code, 2 the serialized ClassifyBean, 3 the source keyword,
     * and 4 the parent id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    private String parentCode;
    private ClassifyBean classifyBean;
    private String sourceType;
    private ClassifyRightAdapter adapter;
    private List<ClassifyItem> items;
    @BindView(R.id.rec_course)
    RecyclerView rec_course;//课程列表
    private long parentId;

    /**
     * Sets no source keyword, so sourceType stays null. It stores parentId so it can be carried in
     * the posted RecordInfo.
     */
    public static ClassifyFragment newInstance(long parentId, String parentCode, ClassifyBean classifyBean) {
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, parentCode);
        args.putSerializable(ARG_PARAM2, classifyBean);
        args.putLong(ARG_PARAM4, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 反馈 设置 分类标签
     */
    public static ClassifyFragment newInstance(String parentCode, ClassifyBean classifyBean, String keyWord) {
        // Stores no parent id, so getLong in initView returns 0 for this fragment.
        ClassifyFragment fragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, parentCode);
        args.putSerializable(ARG_PARAM2, classifyBean);
        args.putString(ARG_PARAM3, keyWord);
        fragment.setArguments(args);
        return fragment;
    }

    public ClassifyFragment() {
        items = new ArrayList<>();
        parentId = 0;
    }

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_course, null);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            parentCode = getArguments().getString(ARG_PARAM1);
            classifyBean = (ClassifyBean) getArguments().getSerializable(ARG_PARAM2);
            sourceType = getArguments().getString(ARG_PARAM3);
            parentId = getArguments().getLong(ARG_PARAM4);
        }
        RecyclerUtils.initGrid(context, rec_course, 2, false);
    }

    @Override
    public void initData() {
        List<ClassifyBean.DataBean.CAT2Bean> cat_2 = this.classifyBean.getData().getCAT_2();
        for (int i = 0; i < cat_2.size(); i++) {
            ClassifyBean.DataBean.CAT2Bean cat2Bean = cat_2.get(i);
            // Header labels come from CAT_2 names. Each entry's own ccode, not the fragment's
            // parentCode, selects its children.
            if (cat2Bean.getParentCode().equals(parentCode)) {
                addCategory(cat2Bean.getCname(), cat2Bean.getCcode());
            }
        }

        adapter = new ClassifyRightAdapter(items);
        rec_course.setAdapter(adapter);
        adapter.setSearchKey(sourceType);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is acted on only when the item carries a CAT_3 bean; otherwise nothing
                // happens.
                ClassifyBean.DataBean.CAT3Bean cat3Bean = items.get(position).t;
                if (cat3Bean != null) {
                    // With no keyword, a RecordInfo with the parent id, cid, name and code is
                    // posted. Each of the two known keywords posts a shorter event instead, and
                    // any other keyword posts nothing.
                    if (CommonUtils.isEmptyValue(sourceType)) {
                        EventBus.getDefault().post(new RecordInfo(parentId, cat3Bean.getCid(), cat3Bean.getCname(), cat3Bean.getCcode()));
                    } else if (sourceType.equals("\u53cd\u9988")) {
                        EventBus.getDefault().post(new NamedTime(cat3Bean.getCname(), cat3Bean.getCid()));
                    } else if (sourceType.equals("\u8bbe\u7f6e")) {
                        EventBus.getDefault().post(new CatLabel(cat3Bean.getCid(), cat3Bean.getCname()));
                    }
                    // The activity finishes after every tap on an item with a bean, even when no
                    // keyword matched.
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * The parentCode parameter is the CAT_2 entry's ccode and hides the field of the same name.
     */
    private void addCategory(String catName, String parentCode) {
        ClassifyItem classifyItem = new ClassifyItem(true, catName);
        items.add(classifyItem);

        List<ClassifyBean.DataBean.CAT3Bean> cat_3 = classifyBean.getData().getCAT_3();
        for (int i = 0; i < cat_3.size(); i++) {
            // All of CAT_3 is scanned for every header, and children are matched by code in CAT_3
            // order.
            if (parentCode.equals(cat_3.get(i).getParentCode())) {
                ClassifyItem item = new ClassifyItem(cat_3.get(i));
                items.add(item);
                // Only courses whose isfree is 0 are saved to AppGlobals; other values are never
                // written.
                if (cat_3.get(i).getIsfree() == 0) {
                    AppGlobals.saveFreeState(cat_3.get(i).getCid(), cat_3.get(i).getIsfree());
                }
            }
        }
    }
}
