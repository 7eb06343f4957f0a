/*
 * Shows the user's exam reminders in a list; each one can be deleted after a confirm dialog or
 * opened for editing. The reminders live in the static testList, which both this class and
 * SettingTimeActivity clear to force a reload. onResume fetches through ExamPlacePresenter only
 * when the list is empty, and showTestTimes appends the result. Editing hands the chosen entry to
 * SettingTimeActivity through the static editingTest, which onResume resets so the add button
 * always opens an empty form. Deletes go through CouponCountPresenter, whose success callback
 * clears the list, reloads it and closes the dialog.
 */
package com.solterix.three.bar.ui.person.testnews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.TestTimeAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.SchoolBean;
import com.solterix.three.bar.bean.TestTimeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfirmDialog;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.ExamPlacePresenter;
import unnamed.ExamPlaceView;
import unnamed.RecyclerUtils;

public class TestNewsActivity extends BaseActivity implements ExamPlaceView, CouponCountView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_classify)
    RecyclerView recClassify;
    private TestTimeAdapter testAdapter;
    /**
     * Shared with SettingTimeActivity; an empty list is the signal to refetch, and the adapter
     * wraps this same instance, so notifyDataSetChanged picks up changes made elsewhere.
     */
    public static List<TestTimeBean.DataBean> testList = new ArrayList<>();
    private ExamPlacePresenter examPresenter;
    private ConfirmDialog confirmDialog;
    private CouponCountPresenter submitPresenter;
    /**
     * Non-null only between tapping edit on a row and this screen resuming again.
     */
    public static TestTimeBean.DataBean editingTest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_news;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("考试提醒");
        examPresenter = new ExamPlacePresenter(this, this);
        submitPresenter = new CouponCountPresenter(this, this);
        RecyclerUtils.initRecyclerView(this, recClassify, false);
        confirmDialog = new ConfirmDialog(true, context, R.layout.out_item, new int[]{R.id.ext_title,
                R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    @Override
    public void initData() {
        // The adapter wraps the static list itself, so clearing or appending to testList changes
        // what it shows.
        testAdapter = new TestTimeAdapter(testList);
        testAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_del_test:
                        // Title and content are set after show, and the buttons get fresh
                        // listeners on each tap, so OK always deletes the row tapped last. The
                        // content names that row's parent category and category.
                        if (confirmDialog != null) {
                            confirmDialog.show();
                            ((TextView) confirmDialog.findViewById(R.id.ext_title)).setText("删除考试提醒");
                            ((TextView) confirmDialog.findViewById(R.id.tv_content)).setText("确定删除（" + testList.get(position).getCategory().getParentCategory().getCname()
                                    + "-" + testList.get(position).getCategory().getCname() + "）提醒吗");
                            TextView centerCancel = confirmDialog.findViewById(R.id.center_cancel);
                            TextView centerOk = confirmDialog.findViewById(R.id.center_ok);

                            centerCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });
                            centerOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JSONObject object = new JSONObject();
                                    try {
                                        // Only the id is sent; the list is left alone here and
                                        // rebuilt in showCouponCount once the request succeeds.
                                        object.put("id", testList.get(position).getId());
                                        String json = String.valueOf(object);
                                        submitPresenter.request(TestNewsActivity.this, "http://www.remind-api.example/app-api/vn1/remindExam/del", json, "考试提醒删除");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        break;
                    case R.id.tv_change_test:
                        // Set before the edit screen opens, because that screen reads it in its
                        // initIntentData.
                        editingTest = testList.get(position);
                        openActivity(SettingTimeActivity.class);
                        break;
                }
            }
        });
        recClassify.setAdapter(testAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every return so a later add does not open in edit mode.
        editingTest = null;
        // The list is empty on the first visit, after a save in the edit screen and after a
        // delete. A server reply with no reminders also leaves it empty, so it is fetched again on
        // each resume.
        if (testList.size() == 0) {
            examPresenter.loadExamTimes(this);
        } else {
            testAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_left, R.id.tv_test_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_test_add:
                openActivity(SettingTimeActivity.class);
                break;
        }
    }

    @Override
    public void showTestTimes(TestTimeBean testTimeBean) {
        // Appends rather than replaces, so each caller clears testList before loading.
        testList.addAll(testTimeBean.getData());
        testAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSchools(SchoolBean schoolBean) {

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
        // Called after a successful delete; clearing before the reload keeps the appended result
        // from duplicating rows.
        testList.clear();
        examPresenter.loadExamTimes(this);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onResult(String statusCode, String msg) {

    }
}
