/*
 * Loads one category's mock exam settings and, on request, its questions, then hands off to
 * TestActivity. onResume clears the temporary answer table and asks MockExamPresenter for the
 * exam. showMockExam fills the screen and stores catCode, the exam length in
 * AppGlobals.examMinutes and the three per-type scores. The start button checks login, then
 * purchase, then that catCode arrived, before calling loadQuestionGroups. Its answer in
 * showQuestionGroups fills the static questions and examId and starts the test. The static fields
 * stay set after this screen finishes, and CompleteActivity reads the scores when it totals a mock
 * exam.
 */
package com.solterix.three.bar.ui.test;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.MoniBean;
import com.solterix.three.bar.bean.MoniTestBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.view.XCRoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.CommonUtils;
import com.bumptech.glide.Glide;
import unnamed.MockExamPresenter;
import unnamed.MockExamView;
import unnamed.PreferenceUtils;
import unnamed.TemporaryDbUtil;

public class MoHomeActivity extends BaseActivity implements MockExamView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zhi_wei)
    TextView tvZhiWei;
    @BindView(R.id.tv_ke_mu)
    TextView tvKeMu;
    @BindView(R.id.tv_ex_num)
    TextView tvExNum;
    @BindView(R.id.tv_ex_time)
    TextView tvExTime;
    @BindView(R.id.tv_he_ge)
    TextView tvHeGe;
    @BindView(R.id.tv_ex_head)
    TextView tvHead;
    @BindView(R.id.iv_ex_head)
    XCRoundImageView ivHead;

    /**
     * Stays 0 when the intent has no "catid" extra.
     */
    private long catId = 0;
    /**
     * Taken from the exam title in showMockExam; it prefixes the course name passed to
     * TestActivity.
     */
    private String subject = "";
    /**
     * Empty until showMockExam runs; the start button refuses to load questions while it is empty.
     */
    private String catCode = "";

    /**
     * Shared across screens; it is cleared in initView and again before each refill.
     */
    public static List<MoniTestBean.DataBean.QuestionsBean> questions = new ArrayList<>();
    public static String examId = "";
    /**
     * Score per question of each type, keyed to types 0, 1 and 2 in CompleteActivity's total; each
     * stays 0 until showMockExam sets it.
     */
    public static double choiceScore = 0;
    public static double trueFalseScore = 0;
    public static double relatedScore = 0;

    private MockExamPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mo_home;
    }

    @Override
    public void initIntentData() {
        catId = getIntent().getLongExtra("catid", 0);
    }

    @Override
    public void initView() {
        tvTitle.setText("模拟考试");
        presenter = new MockExamPresenter(this, this);
        // Clears questions on each creation, so a failed load cannot start a test with the
        // previous exam's questions.
        questions.clear();
        // Avatar and name come from saved preferences, not from the exam request.
        String headImage = PreferenceUtils.readString(this, "headImage");
        String userName = PreferenceUtils.readString(this, "userName");
        Glide.with(this).load(headImage).into(ivHead);
        tvHead.setText(userName);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including coming back from login or purchase, so
        // temporary answers never carry into a new attempt.
        TemporaryDbUtil.clearTemporary();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catid", catId);
            String json = String.valueOf(jsonObject);
            // Repeating the request on each resume refreshes catCode and the scores, for example
            // after the user has bought the course.
            presenter.loadMockExam(this, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMockExam(MoniBean data) {
        // Example: the title "A-B" shows A and uses B as subject, while "A" alone uses A for both.
        // With "A-B-C", anything after B is ignored.
        String[] strings = data.getData().getTitle().split("-");
        tvZhiWei.setText(strings[0]);
        if (strings.length > 1){
            subject = strings[1];
        }else {
            subject = strings[0];
        }
        tvKeMu.setText(subject);
        tvExNum.setText(data.getData().getTotalNum()+"道");
        tvExTime.setText(data.getData().getExamtime()+"分钟");
        tvHeGe.setText(data.getData().getPass()+"分"); //合格线
        catCode = data.getData().getCatcode();
        // Stored globally so the exam length set here is what AppGlobals.getExamMillis uses later.
        AppGlobals.examMinutes = data.getData().getExamtime();
        choiceScore = data.getData().getChoiceValue();
        trueFalseScore = data.getData().getTrueFalseValue();
        relatedScore = data.getData().getRelatedValue();
    }

    @Override
    public void showQuestionGroups(MoniTestBean data) {
        questions.clear();
        questions.addAll(data.getData().getQuestions());
        examId = String.valueOf(data.getData().getId());
        // The screen finishes only once questions arrived; otherwise it stays so the user can try
        // again.
        if (questions.size() > 0){
            // The "--模拟考试" suffix is what CompleteActivity looks for to treat the run as a mock
            // exam.
            TestActivity.start(this, catId, subject + "--模拟考试", "模拟考试");
            finish();
        }
        else {
            showToast("未下载试题");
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
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.tv_ex_start, R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_ex_start:
                // Login is checked before purchase, so a logged-out user is sent to login even for
                // a course they have not bought.
                if (!AppGlobals.isLoggedIn()) {
                    showToast("请先登陆");
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (!AppGlobals.containsQuestionId(catId) && !AppGlobals.isQuestionNew(catId)) {
                    showToast("请购买试题");
                    openActivity(BuyCourseActivity.class);
                } else {
                    // catCode stays empty when the showMockExam answer never arrived, so the user
                    // is asked to reopen the screen.
                    if (CommonUtils.isEmptyValue(catCode)){
                        showToast("题库获取失败，请重新进入");
                    }
                    else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("catid", catId);
                            jsonObject.put("catcode", catCode);
                            String json = String.valueOf(jsonObject);
                            presenter.loadQuestionGroups(this, json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    }
}
