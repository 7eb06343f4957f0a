/*
 * Lets the user create or edit one exam reminder by picking a course, a date and an exam place,
 * then posting them as JSON. When TestNewsActivity.editingTest is set before launch,
 * initIntentData copies it, and initData prefills the fields and picks the edit title; otherwise
 * the form starts empty with the create title. The course arrives as a CatLabel event on EventBus
 * after the classify screen is opened. The date comes from a DatePickerDialog, and the place comes
 * from a popup list that ExamPlacePresenter fills through showSchools. On a successful submit,
 * showCouponCount clears TestNewsActivity.testList so the list screen reloads when resumed, then
 * finishes.
 */
package com.solterix.three.bar.ui.person.testnews;

import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.SchoolAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.SchoolBean;
import com.solterix.three.bar.bean.TestTimeBean;
import com.solterix.three.bar.ui.classify.ClassifyActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CatLabel;
import unnamed.CommonUtils;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.CustomPopup;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExamPlacePresenter;
import unnamed.ExamPlaceView;
import unnamed.RecyclerUtils;
import org.greenrobot.eventbus.Subscribe;

public class SettingTimeActivity extends BaseActivity implements ExamPlaceView, CouponCountView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_test_course)
    TextView tvTestCourse;
    @BindView(R.id.tv_test_set_time)
    TextView tvTestTime;
    @BindView(R.id.tv_test_address)
    TextView tvTestAddress;
    /**
     * catId and placeId stay 0 and the name strings stay empty until chosen; the submit check
     * tests only the names, so an empty name means that item was never picked.
     */
    private long catId = 0;
    private String courseName = "";
    private long placeId = 0;
    private String placeName = "";
    /**
     * Holds yyyy-MM-dd text that is both shown and parsed back to millis on submit, so anything
     * writing it must keep that format.
     */
    private String testDate;
    private long endTime = 0;
    private TestTimeBean.DataBean editingTest;
    private ExamPlacePresenter schoolPresenter;
    private CouponCountPresenter submitPresenter;
    private CustomPopup schoolPopup;
    private SchoolAdapter schoolAdapter;
    private String testMonth, testDay;
    /**
     * Nonzero only in edit mode, and it decides whether an id goes into the submitted JSON.
     */
    private long testId = 0;
    /**
     * Also passed as the label to the presenter, which hands it back to showCouponCount for the
     * success toast.
     */
    private String titleText = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_time;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initIntentData() {
        // Registered here and unregistered in onDestroy, so CatLabel events posted while the
        // classify screen is open reach onSetTimeEvent.
        EventBus.getDefault().register(this);
        schoolPresenter = new ExamPlacePresenter(this, this);
        submitPresenter = new CouponCountPresenter(this, this);
        // Copied from the static that the list screen sets just before opening an edit; it is null
        // for a new reminder, because TestNewsActivity clears it in onResume.
        editingTest = TestNewsActivity.editingTest;
    }

    @Override
    public void initData() {
        // Relies on initIntentData having copied editingTest first. The stored end time is
        // formatted as yyyy-MM-dd so it round-trips through the same parse used on submit.
        if (editingTest != null) {
            testId = editingTest.getId();
            catId = editingTest.getCatid();
            placeId = editingTest.getPlaceId();
            courseName = editingTest.getCategory().getCname();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            testDate = CommonUtils.formatTime(editingTest.getEndtime(), sf);
            placeName = editingTest.getPlaceName();
            tvTestCourse.setText(courseName);
            tvTestTime.setText(testDate);
            tvTestAddress.setText(placeName);
            titleText = "修改考试提醒";
        } else {
            titleText = "设置考试提醒";
        }
        tvTitle.setText(titleText);
    }

    /**
     * Runs on the main thread so the TextView can be updated directly; the null check covers an
     * event arriving while the view field is unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetTimeEvent(CatLabel label) {
        catId = label.getCatId();
        courseName = label.getCatName();
        if (tvTestCourse != null) {
            tvTestCourse.setText(courseName);
        }
    }

    @OnClick({R.id.rl_left, R.id.arl_select_course, R.id.arl_select_time, R.id.arl_select_address,
            R.id.tv_test_set_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.arl_select_course:
                openActivity(ClassifyActivity.class, "设置");
                break;
            case R.id.arl_select_time:
                showDatePicker();
                break;
            case R.id.arl_select_address:
                schoolPresenter.loadExamPlaces(this);
                break;
            case R.id.tv_test_set_ok:
                // Checks run in course, date, place order, and only the first missing item is
                // reported.
                if (CommonUtils.isEmptyValue(courseName)) {
                    showToast("请设置考试科目");
                } else if (CommonUtils.isEmptyValue(testDate)) {
                    showToast("请设置考试时间");
                } else if (CommonUtils.isEmptyValue(placeName)) {
                    showToast("请设置考试地点");
                } else {
                    // The date text is turned back into epoch millis at submit time, whether it
                    // came from the picker or from the reminder being edited.
                    endTime = CommonUtils.parseDateToMillis(testDate, "yyyy-MM-dd");
                    JSONObject object = new JSONObject();
                    try {
                        object.put("catid", catId);
                        // A new reminder sends no id; an edit adds the existing id next to the
                        // same catid, placeId and endtime keys.
                        if (testId != 0) {
                            object.put("id", testId);
                        }
                        object.put("placeId", placeId);
                        object.put("endtime", endTime);
                        String json = String.valueOf(object);
                        submitPresenter.request(this, "http://www.remind-api.example/app-api/vn1/remindExam/iou", json, titleText);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Called on each place load, so every tap on the address row builds a new popup and adapter.
     */
    private void showSchoolPopup(List<SchoolBean.DataBean> schools) {
        View dataView = LayoutInflater.from(this).inflate(R.layout.school_select_item, null);
        initSchoolList(dataView, schools);
        // full width, fixed height, anchored at the bottom
        schoolPopup = new CustomPopup
                .CustomPopupBuilder(this)
                .setView(dataView)
                .setFocusable(true)
                .setBackgroundAlpha(0.7f)
                .setAnimationStyle(R.style.mypopwindow_anim_style)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1031)
                .create()
                .showAtLocation(tvTestAddress, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initSchoolList(View dataView, List<SchoolBean.DataBean> schools) {
        RecyclerView schoolList = dataView.findViewById(R.id.rec_sel_school);
        RecyclerUtils.initRecyclerView(this, schoolList, false);
        schoolAdapter = new SchoolAdapter(schools);
        schoolList.setAdapter(schoolAdapter);
        // schoolPopup is assigned only after this method returns, but rows can be tapped only once
        // the popup is shown, so it is set by then.
        schoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Name and id come from the same list entry, so the shown place and the submitted
                // placeId agree.
                placeName = schools.get(position).getName();
                tvTestAddress.setText(placeName);
                placeId = schools.get(position).getId();
                schoolPopup.dismiss();
            }
        });
    }

    private void showDatePicker() {
        // The dialog opens on the current date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // month is zero-based
                if (month < 9) {
                    testMonth = "0" + (month + 1);
                } else {
                    testMonth = String.valueOf((month + 1));
                }
                if (day <= 9) {
                    testDay = "0" + day;
                } else {
                    testDay = String.valueOf(day);
                }
                // Both parts are zero-padded to two digits: month index 2 becomes "03" and day 7
                // becomes "07", giving the yyyy-MM-dd shape that the submit parse expects.
                testDate = String.valueOf(year) + "-" + testMonth + "-" + testDay;
                tvTestTime.setText(testDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePicker.show();
    }

    @Override
    public void showTestTimes(TestTimeBean testTimeBean) {

    }

    @Override
    public void showSchools(SchoolBean schoolBean) {
        // Callback for loadExamPlaces; the returned list backs the popup directly.
        showSchoolPopup(schoolBean.getData());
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
    public void showError(String err) {

    }

    @Override
    public void showCouponCount(String result, String title) {
        // title is the titleText passed to request, so the toast names either the create or the
        // edit action.
        showToast(title + "成功");
        // Emptying the shared list makes TestNewsActivity.onResume refetch from the server instead
        // of only refreshing.
        TestNewsActivity.testList.clear();
        finish();
    }

    @Override
    public void onResult(String statusCode, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initIntentData.
        EventBus.getDefault().unregister(this);
    }
}
