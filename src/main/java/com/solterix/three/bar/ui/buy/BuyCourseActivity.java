/*
 * Lets the user pick course categories, subjects and a quantity, then creates an order. initData
 * attaches the order presenter and shows a loading dialog. When course data arrives,
 * onCourseLoaded stores it globally and attaches the classify presenter. onClassifyLoaded then
 * builds the left category list and one pager page per category, and hides the loading dialog.
 * PriceEvent messages keep the latest subject, quantity and total, and the buy button validates
 * them before sending an order request. A successful order opens BuyOrderActivity, and a later
 * PaySuccessEvent moves on to CourseActivity and closes this screen.
 */
package com.solterix.three.bar.ui.buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.CourseLeftAdapter;
import com.solterix.three.bar.adapter.FragmentAdapter;
import com.solterix.three.bar.base.BaseFragmentActivity;
import com.solterix.three.bar.bean.AliPayBean;
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.BuyMoneyBean;
import com.solterix.three.bar.bean.CashOrderBean;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.bean.OrderInitBean;
import com.solterix.three.bar.bean.WxPayBean;
import com.solterix.three.bar.fragment.buy.BuyCourseFragment;
import com.solterix.three.bar.ui.course.CourseActivity;
import com.solterix.three.bar.view.QkViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppGlobals;
import unnamed.BuySelectionUtil;
import unnamed.ClassifyPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.NewsNumCallback;
import unnamed.OrderPresenter;
import unnamed.OrderView;
import unnamed.PaySuccessEvent;
import unnamed.PriceEvent;
import unnamed.RecyclerUtils;
import org.greenrobot.eventbus.Subscribe;

public class BuyCourseActivity extends BaseFragmentActivity implements OrderView, NewsNumCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rec_course_left)
    RecyclerView recCourseLeft;
    @BindView(R.id.view_course)
    QkViewPager viewCourse;
    private CourseLeftAdapter courseLeftAdapter;
    /**
     * Kept parallel to categoryFragments: index i in both lists, and in the left list, refers to
     * the same CAT_1 entry. Titles are only the index as text.
     */
    private List<String> categoryTitles = new ArrayList<>();
    private List<Fragment> categoryFragments = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    private ClassifyPresenter coursePresenter;
    /**
     * The latest selection from onPriceEvent. A totalPrice of 0 is treated as "nothing selected"
     * and blocks the buy button.
     */
    private int quantity = 0;
    private int subjectId = 0;
    private double totalPrice = 0L;
    private OrderPresenter orderPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_course;
    }

    @Override
    public void initIntentData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets onPriceEvent and onPaySucEvent receive events for the whole
        // life of the screen. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("购买课程");
        coursePresenter = new ClassifyPresenter(this,this);
        orderPresenter = new OrderPresenter(this,this);
        RecyclerUtils.initRecyclerView(this,recCourseLeft,false);
    }

    @Override
    public void initData() {
        // Only the order presenter is attached here. The classify presenter waits until
        // onCourseLoaded, so categories are handled after course data.
        orderPresenter.attachView(this);
        showLoadingDialog();
    }


    @Override
    public void onClassifyLoaded(ClassifyBean classifyBean) {
        // The classify data is published through AppGlobals for other code to read. The left list
        // and the pager are both built from its CAT_1 list.
        AppGlobals.selectedClassify = classifyBean;
        initLeftList(classifyBean);
        List<ClassifyBean.DataBean.CAT1Bean> cat1List = classifyBean.getData().getCAT_1();
        // For each CAT_1 entry, a BuyCourseFragment is created with that entry's ccode. For
        // example, three categories give pages titled "0", "1" and "2".
        for(int i = 0;i < cat1List.size();i++){
            categoryTitles.add(""+i);
            categoryFragments.add(BuyCourseFragment.newInstance(cat1List.get(i).getCcode()));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), categoryFragments, categoryTitles);
        viewCourse.setAdapter(fragmentAdapter);
        // Ends the loading dialog opened in initData. The classify step is the last one in the
        // loading chain.
        hideLoadingDialog();
    }

    private void initLeftList(ClassifyBean data){
        courseLeftAdapter = new CourseLeftAdapter(data.getData().getCAT_1());
        recCourseLeft.setAdapter(courseLeftAdapter);
        courseLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Left list rows and pager pages share indexes because both come from the same
                // CAT_1 list. Tapping row 2 highlights it and shows the page for cat1List.get(2).
                courseLeftAdapter.setSelectedPosition(position);
                if(viewCourse != null){
                    viewCourse.setCurrentItem(position);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceEvent(PriceEvent priceEvent){
        // Delivered on the main thread, so tvBuy can be updated directly. Each event replaces the
        // previous selection rather than adding to it.
        quantity = priceEvent.getQuantity();
        subjectId = priceEvent.getSubjectId();
        totalPrice = priceEvent.getTotalPrice();
        // A total of 199.0 shows "立即购买（总价格：199.0)". The double is concatenated as-is, so whole
        // numbers keep their ".0".
        tvBuy.setText("立即购买（总价格："+totalPrice+")");
    }


    @OnClick({R.id.rl_left,R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_buy: {
                // There are two guards. A null AppGlobals.buyClassifies means no course was
                // chosen, and a zero total means no subject or quantity was chosen.
                if(AppGlobals.buyClassifies == null){
                    showToast("请选择购买课程");
                    return;
                }else if(totalPrice == 0){
                    showToast("请选择购买科目和数量");
                    return;
                }
                // The body combines the latest subjectId and quantity with the global
                // buyClassifies. The presenter's reply comes back in onOrderInit.
                String jsonBody = BuySelectionUtil.
                        buildOrderPostJson(subjectId,quantity,AppGlobals.buyClassifies);
                orderPresenter.createOrder(this,jsonBody);
            }
            break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onCourseLoaded(BuyCourseBean data) {
        // The selected course is stored globally before the classify presenter is attached. This
        // keeps course data ahead of category data.
        AppGlobals.selectedCourse = data;
        coursePresenter.attachView(this);
    }

    @Override
    public void onOrderInit(OrderInitBean data) {
        // Only a msg of exactly "success" opens the order screen with the returned order data. Any
        // other message shows a failure toast.
        if(data.getMsg().equals("success")){
             BuyOrderActivity.start(this,data.getData());
        }else {
            showToast("订单生成失败");
        }
    }

    /**
     * The payment and discount callbacks belong to OrderView, but this screen takes no action on
     * them.
     */
    @Override
    public void onAliPayLoaded(AliPayBean data) {

    }

    @Override
    public void onWxPayLoaded(WxPayBean data) {

    }

    @Override
    public void onCashOrderLoaded(CashOrderBean data) {

    }

    @Override
    public void onDiscountLoaded(BuyMoneyBean buyMoneyBean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucEvent(PaySuccessEvent paySuccessEvent){
        AppGlobals.questionIds.clear();
        startActivity(new Intent(this, CourseActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
