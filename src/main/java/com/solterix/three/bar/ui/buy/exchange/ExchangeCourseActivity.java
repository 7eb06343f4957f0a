/*
 * Runs a screen where a coupon is redeemed for one course. initData asks exchangePresenter for the
 * redeemable courses. onBuyCourseLoaded keeps them and only then asks coursePresenter for the
 * category tree. onClassifyLoaded builds the left menu and one ExchangeFragment page per
 * first-level category. The chosen course is read from static fields of ExchangeFragment when the
 * buy button is tapped, then confirmed in a dialog and sent as JSON. A "success" reply opens
 * CourseActivity and closes this screen.
 */
package com.solterix.three.bar.ui.buy.exchange;

import android.app.Activity;
import android.content.Intent;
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
import com.solterix.three.bar.bean.BuyCourseBean;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.bean.OutBean;
import com.solterix.three.bar.fragment.buy.ExchangeFragment;
import com.solterix.three.bar.ui.course.CourseActivity;
import com.solterix.three.bar.view.QkViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.CheckState;
import unnamed.RecyclerUtils;
import unnamed.ExchangePresenter;
import unnamed.ExchangeCallback;
import unnamed.ClassifyPresenter;
import unnamed.NewsNumCallback;

/**
 * Both presenters are built with this as their callback, so every load result and error comes back
 * through the methods below.
 */
public class ExchangeCourseActivity extends BaseFragmentActivity implements ExchangeCallback,
        NewsNumCallback
{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rec_course_left)
    RecyclerView recCourseLeft;
    @BindView(R.id.view_course)
    QkViewPager viewCourse;

    private ClassifyPresenter coursePresenter;
    private ExchangePresenter exchangePresenter;
    private CourseLeftAdapter leftAdapter;
    private FragmentAdapter pagerAdapter;

    /**
     * couponId is later sent as "couponToUserId". Only the part of couponName before the first
     * full-width comma is shown in the confirm dialog.
     */
    public static void start(Activity activity, String couponId, String couponName)
    {
        Intent intent = new Intent(activity, ExchangeCourseActivity.class);
        intent.putExtra("id", couponId);
        intent.putExtra("name", couponName);
        activity.startActivity(intent);
    }

    /**
     * initIntentData overwrites these defaults with getStringExtra, which returns null when an
     * extra is absent.
     */
    private String couponId = "", couponName = "";

    /**
     * Built once in initView and reused on every buy tap; the buy branch checks it for null before
     * use.
     */
    private ConfirmDialog exchangeDialog;//兑换弹框

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Copied from ExchangeFragment.headCheckedId on each buy tap. Zero means no course is chosen.
     * The OK listener reads this field when it runs, not when it was attached.
     */
    private long selectedCatId = 0;

    /**
     * These are public static, so other classes can read the last loaded data without a reference
     * to this activity, and it stays after the activity finishes. Each load replaces the previous
     * value.
     */
    public static ClassifyBean classifyData;//左边菜单
    public static BuyCourseBean buyCourse;//可兑换课程

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_buy_course;
    }

    @Override
    public void initIntentData()
    {
        couponId = getIntent().getStringExtra("id");
        couponName = getIntent().getStringExtra("name");
    }

    @Override
    public void initView()
    {
        tvTitle.setText("课程兑换");
        tvBuy.setText("立即兑换");
        RecyclerUtils.initRecyclerView(this, recCourseLeft, false);
        coursePresenter = new ClassifyPresenter(this, this);
        exchangePresenter = new ExchangePresenter(this, this);
        exchangeDialog = new ConfirmDialog(true, context, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    @Override
    public void initData()
    {
        // Starts the load chain. The category request is made only in onBuyCourseLoaded, so
        // buyCourse is always set before classifyData.
        exchangePresenter.loadBuyCourse(this);
    }

    @OnClick({R.id.rl_left, R.id.tv_buy})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_buy://立即兑换
                // The selection lives in ExchangeFragment's static state, so it holds whatever a
                // page last set there.
                selectedCatId = ExchangeFragment.headCheckedId;
                if (selectedCatId == 0)
                {
                    showToast("请选择课程");
                } else
                {
                    if (exchangeDialog != null)
                    {
                        exchangeDialog.show();
                        // The dialog's views are looked up again after show() on every tap, and
                        // their text and listeners are reset each time.
                        TextView tvCourseName = exchangeDialog.findViewById(R.id.ext_title);
                        tvCourseName.setText("兑换课程：" + ExchangeFragment.headCheckedName);

                        TextView tvCourseRange = exchangeDialog.findViewById(R.id.tv_content);
                        // When the name is empty, tv_content keeps the text it had before. For
                        // example, "A，B" shows "A", and a name with no full-width comma is shown
                        // whole.
                        if (!CommonUtils.isEmptyValue(couponName))
                        {
                            String[] arrays = couponName.split("，");
                            tvCourseRange.setText(arrays[0]);
                        }

                        TextView tvCancel = exchangeDialog.findViewById(R.id.center_cancel);
                        TextView tvOk = exchangeDialog.findViewById(R.id.center_ok);
                        // A fresh listener replaces the old one on each tap, so listeners from
                        // earlier taps do not pile up.
                        tvCancel.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                exchangeDialog.dismiss();
                            }
                        });
                        tvOk.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                JSONObject jsonObject = new JSONObject();
                                try
                                {
                                    jsonObject.put("catid", selectedCatId);
                                    jsonObject.put("couponToUserId", couponId);
                                    // With org.json, putting a null couponId removes the key
                                    // instead of storing null. A typical result is
                                    // {"catid":12,"couponToUserId":"7"}.
                                    String json = String.valueOf(jsonObject);
                                    // The reply arrives in onExchangeResult, and the dialog stays
                                    // open while the request runs.
                                    exchangePresenter.exchangeCourse(ExchangeCourseActivity.this, json);
                                } catch (JSONException e)
                                {
                                    // On a JSON error the failure is only logged, nothing is sent,
                                    // and the dialog stays open.
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void onExchangeResult(OutBean outBean)
    {
        //兑换成功
        if (outBean.getMsg().equals("success"))
        {
            // Only a "success" reply does anything here; any other message leaves the dialog
            // showing.
            if (exchangeDialog.isShowing()) exchangeDialog.dismiss();

            // The shared question id list is cleared before CourseActivity opens, so that screen
            // starts without ids left from before.
            AppGlobals.questionIds.clear();
            startActivity(new Intent(this, CourseActivity.class));
            CheckState checkState = new CheckState(true);
            // Any EventBus subscriber to CheckState is told the state is now true.
            EventBus.getDefault().post(checkState);
            finish();
        }
    }


    @Override
    public void onClassifyLoaded(ClassifyBean classifyBean)
    {
        // Saved before the UI is built, so classifyData is set even if building the list fails.
        classifyData = classifyBean;
        setupLeftList(classifyBean);

        // Page i is made from entry i of the same list the left menu shows, so a menu position
        // maps directly to a pager index.
        List<ClassifyBean.DataBean.CAT1Bean> leftList = classifyBean.getData().getCAT_1();//一级栏目
        for (int i = 0; i < leftList.size(); i++)
        {
            // The titles are only index strings such as "0", "1" and "2"; navigation goes through
            // the left list instead.
            tabTitles.add("" + i);
            tabFragments.add(ExchangeFragment.newInstance(leftList.get(i).getCcode()));
        }

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles);
        viewCourse.setAdapter(pagerAdapter);

        // The content view is shown only after the pager has its adapter.
        showContentView();
    }

    private void setupLeftList(ClassifyBean classifyBean)
    {
        leftAdapter = new CourseLeftAdapter(classifyBean.getData().getCAT_1());
        recCourseLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                // The highlight and the visible page are kept in step by the same position.
                leftAdapter.setSelectedPosition(position);
                if (viewCourse != null) viewCourse.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onBuyCourseLoaded(BuyCourseBean buyCourseBean)
    {
        buyCourse = buyCourseBean;
        coursePresenter.loadClassify(this);
    }

    @Override
    public void showError()
    {
        // Load failures from either presenter replace the content with the error view.
        showErrorView();
    }

    @Override
    public void showError(String msg)
    {

    }

    @Override
    public void hideLoading()
    {

    }
}
