/*
 * Builds the exchange course list for one parent category code. It turns category data and month
 * and week price data into group beans shown in a RecyclerView. The constructor takes both data
 * sets from static fields of ExchangeCourseActivity. initView reads the parent code from the
 * arguments, and initData then groups the matching second-level categories with their third-level
 * courses before handing the list to the adapter. Picking a group head stores its id and name in
 * static fields shared by every instance, and showing the fragment again clears the selection.
 */
package com.solterix.three.bar.fragment.buy;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.ExCourseRightAdapter;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.BuyClassifyBean;
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.ui.buy.exchange.ExchangeCourseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BuySelectionUtil;
import unnamed.RecyclerUtils;

/**
 * 换购
 */
public class ExchangeFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the parent code and initView reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * These fields are static, so the last head picked in any instance overwrites them. They start
     * as 0 and an empty name until the first selection.
     */
    public static long headCheckedId = 0;
    public static String headCheckedName = "";

    private String parentCode;
    private ClassifyBean classifyBean;
    /**
     * Holds the groups in display order, one for each matching second-level category.
     * addCourseGroup fills it and the adapter is built on it.
     */
    private List<BuyClassifyBean> buyClassifies;
    private BuyCourseBean courseBean;
    private ExCourseRightAdapter adapter;
    @BindView(R.id.rec_course)
    RecyclerView rec_course;//课程资料

    /**
     * 换购
     */
    public static ExchangeFragment newInstance(String parentCode) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, parentCode);
        fragment.setArguments(args);
        return fragment;
    }

    public ExchangeFragment() {
        // The constructor reads both beans from ExchangeCourseActivity at creation time.
        // initData dereferences them, so they must be set before this fragment is created.
        classifyBean = ExchangeCourseActivity.classifyData;
        buyClassifies = new ArrayList<>();
        courseBean = ExchangeCourseActivity.buyCourse;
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
        // Without arguments parentCode stays null, so the equals test in initData matches no
        // category and the list stays empty.
        if (getArguments() != null) {
            parentCode = getArguments().getString(ARG_PARAM1);
        }
        RecyclerUtils.initRecyclerView(context, rec_course, false);
    }

    @Override
    public void initData() {
        // This must run after initView, which supplies parentCode. The category beans are the ones
        // captured in the constructor.
        List<ClassifyBean.DataBean.CAT2Bean> cat_2 = this.classifyBean.getData().getCAT_2();
        for (int i = 0; i < cat_2.size(); i++) {
            ClassifyBean.DataBean.CAT2Bean cat2Bean = cat_2.get(i);
            // Each matching second-level entry becomes one group keyed by its numeric cid, so
            // groups keep the order of CAT_2.
            if (cat2Bean.getParentCode().equals(parentCode)) {
                addCourseGroup(cat2Bean.getCid());
            }
        }

        adapter = new ExCourseRightAdapter(buyClassifies);
        adapter.setHeadCheckOnClickListener(new ExCourseRightAdapter.ExChangeListener() {
            @Override
            public void onCourseSelected(long catId, String name) {
                // BuySelectionUtil recomputes the selection from the clicked category id. The
                // whole list is then redrawn, and the id and name are kept in the static fields.
                buyClassifies = BuySelectionUtil.selectByCatId(catId, buyClassifies);
                adapter.notifyDataSetChanged();
                headCheckedId = catId;
                headCheckedName = name;
            }
        });
        rec_course.setAdapter(adapter);
    }

    /**
     * 分类列表
     */
    private void addCourseGroup(long catId) {
        // A group is added even when no month or child matches, so a group can have an empty
        // course list.
        BuyClassifyBean buyClassifyBean = new BuyClassifyBean();
        //分类标签
        for (int i = 0; i < this.courseBean.getData().getMonths().size(); i++) {
            BuyCourseBean.DataBean.MonthsBean headM = this.courseBean.getData().getMonths().get(i);
            BuyCourseBean.DataBean.WeeksBean headW = this.courseBean.getData().getWeeks().get(i);
            if (headM.getCatid() == catId) {
                buyClassifyBean.setHeadName(headM.getName());
                buyClassifyBean.setHeadCatid(headM.getCatid());
                buyClassifyBean.setIsvalid(headM.getIsvalid());
                buyClassifyBean.setMonthId(headM.getId());
                buyClassifyBean.setMonthSprice(headM.getSprice());
                buyClassifyBean.setQuartId(headW.getId());
                buyClassifyBean.setQuartSprice(headW.getSprice());
                buyClassifyBean.setCountHead(1);
                buyClassifyBean.setHeadCheck(false);
                break;
            }
        }

        //课程资料
        List<ClassifyBean.DataBean.CAT3Bean> cat_3 = this.classifyBean.getData().getCAT_3();
        List<BuyClassifyBean.CourseInfo> courseInfos = new ArrayList<>();
        for (int i = 0; i < cat_3.size(); i++) {
            ClassifyBean.DataBean.CAT3Bean cat3Bean = cat_3.get(i);
            // Children are the third-level categories whose parentId equals this group's cid, in
            // CAT_3 order.
            if (catId == cat3Bean.getParentId()) {
                long cat_id = cat3Bean.getCid();
                // Only the first month with the child's cid is used, and a child with no such
                // month is left out.
                for (int j = 0; j < this.courseBean.getData().getMonths().size(); j++) {
                    if (this.courseBean.getData().getMonths().get(j).getCatid() == cat_id) {
                        BuyCourseBean.DataBean.MonthsBean monthsBean = this.courseBean.getData().getMonths().get(j);
                        BuyCourseBean.DataBean.WeeksBean weeksBean = this.courseBean.getData().getWeeks().get(j);
                        BuyClassifyBean.CourseInfo courseInfo = new BuyClassifyBean.CourseInfo();
                        courseInfo.setChildCatid(monthsBean.getCatid());
                        courseInfo.setChildName(monthsBean.getName());
                        courseInfo.setIsvalid(monthsBean.getIsvalid());
                        courseInfo.setMonthChildId(monthsBean.getId());
                        courseInfo.setChildMonthSprice(monthsBean.getSprice());
                        courseInfo.setChildQuartSprice(weeksBean.getSprice());
                        courseInfo.setQuartChildId(weeksBean.getId());
                        courseInfo.setChildCheck(false);
                        courseInfos.add(courseInfo);
                        break;
                    }
                }
            }
        }
        buyClassifyBean.setCourseInfos(courseInfos);
        buyClassifies.add(buyClassifyBean);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The selection is cleared every time the fragment is shown. The adapter may still be null
        // if this fires before initData.
        if (visible) {
            // Passes the whole list to BuySelectionUtil to drop the selection, and moves the
            // adapter's selected position back to 0.
            BuySelectionUtil.resetSelection(buyClassifies);
            if (adapter != null)
                adapter.setSelectedPosition(0);
        }
    }
}
