/*
 * Builds the buyable course groups for one parent category and turns a selection into a discounted
 * price. newInstance stores the parent code in the arguments, initView reads it back, and initData
 * builds one BuyClassifyBean per matching CAT_2 entry from the month and week price lists and
 * shows them through CourseRightAdapter. Selection and count callbacks from the adapter rewrite
 * classifyList through BuySelectionUtil, and some of them publish it to AppGlobals.buyClassifies.
 * A price change stores the prices and requests a discount from OrderPresenter. onDiscountLoaded
 * applies that discount and posts a PriceEvent on EventBus.
 */
package com.solterix.three.bar.fragment.buy;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.CourseRightAdapter;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.AliPayBean;
import com.solterix.three.bar.bean.BuyClassifyBean;
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.BuyMoneyBean;
import com.solterix.three.bar.bean.CashOrderBean;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.bean.OrderInitBean;
import com.solterix.three.bar.bean.WxPayBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.BuySelectionUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.OrderPresenter;
import unnamed.OrderView;
import unnamed.PriceEvent;
import unnamed.RecyclerUtils;

public class BuyCourseFragment extends BaseFragment implements OrderView {
    /**
     * quantity, monthPrice and quartPrice are set in onPriceChanged and read back when the
     * discount arrives in onDiscountLoaded.
     */
    private int quantity;
    private double monthPrice;
    private double quartPrice;
    private OrderPresenter orderPresenter;
    /**
     * Group whose price change sent the last discount request; onDiscountLoaded writes totals into
     * it, so it must be set before a discount result comes in.
     */
    private BuyClassifyBean selectedClassify;
    private CourseRightAdapter courseAdapter;
    /**
     * Field initialisers read AppGlobals when the fragment object is created, so this instance
     * does not see a later reassignment of those globals. Both classifyData and courseData must be
     * set by then, because initData and addClassifyBean dereference them.
     */
    private ClassifyBean classifyData= AppGlobals.selectedClassify;
    private List<BuyClassifyBean> classifyList=new ArrayList<>();
    private BuyCourseBean courseData=AppGlobals.selectedCourse;
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.rec_course)
    RecyclerView rec_course;
    private String parentCode;
    /**
     * parentCode is matched against the parent codes of the CAT_2 entries in initData.
     */
    public static BuyCourseFragment newInstance(String parentCode) {
        BuyCourseFragment fragment = new BuyCourseFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which Android restores when it recreates the fragment, and
        // read back in initView.
        args.putString(ARG_PARAM1, parentCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_course,null);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        // A fragment built with the plain constructor has no arguments, which leaves parentCode
        // null.
        if (getArguments() != null) {
            parentCode = getArguments().getString(ARG_PARAM1);
        }
        RecyclerUtils.initRecyclerView(context, rec_course, false);
    }

    @Override
    public void initData() {
        // Only entries whose parent code equals parentCode become groups; a null parentCode matches
        // none and the list stays empty.
        List<ClassifyBean.DataBean.CAT2Bean> beanCatTwo = classifyData.getData().getCAT_2();
        // Each matching CAT_2 entry adds one group, so the groups follow CAT_2 order.
        for (int i = 0; i < beanCatTwo.size(); i++) {
            if(beanCatTwo.get(i).getParentCode().equals(parentCode)){
                addClassifyBean(beanCatTwo.get(i).getCid());
            }
        }
        courseAdapter=new CourseRightAdapter(classifyList);
        // The head and child callbacks only rewrite classifyList; unlike onCountChanged they
        // neither refresh the adapter nor publish the list to AppGlobals.
        courseAdapter.setHeadCheckOnClickListener(new CourseRightAdapter.BuyActionListener() {
            @Override
            public void onHeadBuyClicked(boolean buy, int pos, long monthId, long quartId) {
                classifyList= BuySelectionUtil.setGroupChecked(buy,pos,classifyList);
            }

            @Override
            public void onChildBuyClicked(boolean buy, int groupPos, int childPos, long monthId, long quartId) {
                classifyList=BuySelectionUtil.setChildChecked(buy,groupPos,childPos,classifyList);
            }

            @Override
            public void onCountChanged(int groupPos, int count) {
                classifyList=BuySelectionUtil.setGroupCount(groupPos,count,classifyList);
                courseAdapter.notifyDataSetChanged();

                AppGlobals.buyClassifies=classifyList;
            }

            @Override
            public void onPriceChanged(double quartPrice, double monthPrice, int quantity, BuyClassifyBean data) {
                BuyCourseFragment.this.quartPrice=quartPrice;
                BuyCourseFragment.this.monthPrice=monthPrice;
                BuyCourseFragment.this.quantity=quantity;
                // The number of checked children goes to loadDiscount as "num", e.g. 3 checked sends
                // {"num":3}.
                int count=BuySelectionUtil.countCheckedChildren(data);
                BuyCourseFragment.this.selectedClassify=data;
                // A new presenter is created for every price change, with the fragment passed as
                // its view.
                orderPresenter=new OrderPresenter(BuyCourseFragment.this,BuyCourseFragment.this);

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("num", count);
                    String json = String.valueOf(jsonObject);
                    orderPresenter.loadDiscount(getActivity(), json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppGlobals.buyClassifies=classifyList;
            }
        });
        rec_course.setAdapter(courseAdapter);
    }
    /**
     * Builds one group for a CAT_2 id and appends it to classifyList. The head fields come from
     * the first month whose catid equals id and the quarter fields from the matching week. Each
     * CAT_3 entry under id that has a month entry becomes one child. If no month matches, the head
     * keeps the bean's default values.
     */
    private void addClassifyBean(long id) {
        BuyClassifyBean classifyBean = new BuyClassifyBean();
        for (int i = 0; i < courseData.getData().getMonths().size(); i++) {
            BuyCourseBean.DataBean.MonthsBean monthBean = courseData.getData().getMonths().get(i);
            // The week is read at the same index as the month, so weeks must be at least as long
            // as the months scanned. This quarter value is provisional; the next loop replaces it
            // when a week with catid id exists.
            BuyCourseBean.DataBean.WeeksBean quartBean =courseData.getData().getWeeks().get(i);
            if (monthBean.getCatid() == id) {
                classifyBean.setHeadName(monthBean.getName());
                classifyBean.setHeadCatid(monthBean.getCatid());
                classifyBean.setIsvalid(monthBean.getIsvalid());
                classifyBean.setMonthId(monthBean.getId());
                classifyBean.setMonthSprice(monthBean.getSprice());
                classifyBean.setQuartId(quartBean.getId());
                classifyBean.setQuartSprice(quartBean.getSprice());
                classifyBean.setCountHead(1);
                classifyBean.setHeadCheck(false);
                break;
            }
        }

        for (int i = 0; i < courseData.getData().getWeeks().size(); i++) {
            BuyCourseBean.DataBean.WeeksBean quartBean =courseData.getData().getWeeks().get(i);
            if (quartBean.getCatid() == id) {
                classifyBean.setQuartId(quartBean.getId());
                classifyBean.setQuartSprice(quartBean.getSprice());
                break;
            }
        }

        List<ClassifyBean.DataBean.CAT3Bean> beanCatThree =classifyData.getData().getCAT_3();
        List <BuyClassifyBean.CourseInfo> infos=new ArrayList<>();
        // Children keep CAT_3 order, and a CAT_3 child with no month entry gets no CourseInfo.
        for (int i = 0; i < beanCatThree.size(); i++) {
            if(id==beanCatThree.get(i).getParentId()){
                long cid = beanCatThree.get(i).getCid();
                for (int j = 0; j < courseData.getData().getMonths().size(); j++) {
                    if(courseData.getData().getMonths().get(j).getCatid()==cid){
                        BuyCourseBean.DataBean.MonthsBean monthsBean = courseData.getData().getMonths().get(j);
                        BuyClassifyBean.CourseInfo childBean = new BuyClassifyBean.CourseInfo();
                        childBean.setChildCatid(monthsBean.getCatid());
                        childBean.setChildName(monthsBean.getName());
                        childBean.setIsvalid(monthsBean.getIsvalid());
                        childBean.setMonthChildId(monthsBean.getId());
                        childBean.setChildMonthSprice(monthsBean.getSprice());
                        childBean.setChildCheck(false);
                        infos.add(childBean);
                        break;}
                }

            }
        }

        //为每一个子条目添加季度的信息
        int j=0;
        // Quarter data is paired by position: the j-th child that finds a week fills infos.get(j).
        // With children of cid 11 and 12 that both have months and weeks, infos[0] gets the week
        // of 11 and infos[1] the week of 12. The pairing holds only while each child has both a
        // month and a week entry.
        for (int i = 0; i < beanCatThree.size(); i++) {
            if(id==beanCatThree.get(i).getParentId()){
                long cid = beanCatThree.get(i).getCid();
                for (int k = 0; k < courseData.getData().getWeeks().size(); k++) {
                    if(courseData.getData().getWeeks().get(k).getCatid()==cid){
                        BuyCourseBean.DataBean.WeeksBean quartsBean = courseData.getData().getWeeks().get(k);
                        BuyClassifyBean.CourseInfo bean = infos.get(j);
                        bean.setChildQuartSprice(quartsBean.getSprice());
                        bean.setQuartChildId(quartsBean.getId());
                        j++;
                        break;
                    }
                }
            }
        }

        classifyBean.setCourseInfos(infos);
        classifyList.add(classifyBean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view is created, when classifyList is still empty and
        // courseAdapter is null.
        if(isVisibleToUser){
        // Becoming visible clears the selection, and once the adapter exists it broadcasts a zero
        // price for quantity 1.
        BuySelectionUtil.resetSelection(classifyList);
        if(courseAdapter!=null) {
            courseAdapter.notifyDataSetChanged();
            PriceEvent priceEvent = new PriceEvent(0, 0, 1);
            EventBus.getDefault().post(priceEvent);
        }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onCourseLoaded(BuyCourseBean bean) {

    }



    @Override
    public void onDiscountLoaded(BuyMoneyBean bean) {
        // discount is a percentage string: quartPrice 300 with discount "80" gives 300*80/100 =
        // 240.0, computed in double. A non-numeric discount throws NumberFormatException.
        double price= quartPrice*Integer.valueOf(bean.getData().getDiscount())/100;
        // This local shadows the field, which is why the field is read here as this.monthPrice.
        double monthPrice= this.monthPrice *Integer.valueOf(bean.getData().getDiscount())/100;
        selectedClassify.setAllMonthPrice(monthPrice);
        selectedClassify.setAllQuartPrice(price);
        courseAdapter.notifyDataSetChanged();
        // Type 0 sends the discounted quarter price, type 1 the discounted month price, and any
        // other type sends 0.
        switch (selectedClassify.getType()){
            case 0:
                monthPrice=price;
                break;
            case 1:
                break;
            default:
                monthPrice=0;
                break;
        }
        // The event carries the group's type, the chosen price and the quantity from the last
        // onPriceChanged.
        PriceEvent priceEvent = new PriceEvent(selectedClassify.getType(), monthPrice, quantity);
        EventBus.getDefault().post(priceEvent);
    }

    @Override
    public void onOrderInit(OrderInitBean bean) {

    }

    @Override
    public void onAliPayLoaded(AliPayBean bean) {

    }

    @Override
    public void onWxPayLoaded(WxPayBean bean) {

    }

    @Override
    public void onCashOrderLoaded(CashOrderBean bean) {

    }
}
