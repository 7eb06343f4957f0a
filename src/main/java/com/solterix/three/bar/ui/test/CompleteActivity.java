/*
 * Shows the result screen after a test run. It counts the answer records held by TemporaryDbUtil
 * and takes elapsed time from AppGlobals.getExamMillis() and TestActivity.remainingTime. For a
 * mock exam it also weights per-type counts by the scores MoHomeActivity stored in static fields
 * when it loaded the exam. Every click goes through onViewClicked to review, redo or share.
 * Sharing takes two steps: loadSysConfig on the presenter answers later in showSysConfig, which
 * opens the share board. On this screen the temporary records are cleared only when the user
 * chooses to redo the test.
 */
package com.solterix.three.bar.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.TrainReportBean;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.CommonUtils;
import unnamed.NewsPresenter;
import unnamed.NewsView;
import unnamed.ReportDbUtil;
import unnamed.ShareHelper;
import unnamed.TemporaryDbUtil;

public class CompleteActivity extends BaseActivity implements NewsView {

    @BindView(R.id.tv_com_fen)
    TextView tvComFen;
    @BindView(R.id.tv_com_dui)
    TextView tvComDui;
    @BindView(R.id.tv_com_error)
    TextView tvComError;
    @BindView(R.id.tv_com_sure)
    TextView tvComSure;
    @BindView(R.id.tv_no_done)
    TextView tvNoDone;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Stays 0 when the launching intent carries no "catid" extra.
     */
    private long catId = 0;
    /**
     * Its text picks the branches below: a name containing 模拟考试 gets weighted scoring and saving,
     * and one containing 章节测试 is redone through TestActivity instead of MoHomeActivity.
     */
    private String courseName = "";

    /**
     * Both helpers are created at the end of initView; the presenter reports back to this activity
     * through the NewsView callbacks.
     */
    private ShareHelper shareHelper;
    private NewsPresenter sharePresenter;

    /**
     * The extra keys "catid" and "name" must match the ones initIntentData reads back.
     */
    public static void start(Activity context, long id, String name) {
        Intent starter = new Intent(context, CompleteActivity.class);
        starter.putExtra("catid", id);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_compelete;
    }

    @Override
    public void initIntentData() {
        catId = getIntent().getLongExtra("catid", 0);
        courseName = getIntent().getStringExtra("name");
    }

    @Override
    public void initView() {
        // The counts are read fresh from the temporary table each time the view is built; right
        // also becomes the shown score for tests that are not mock exams.
        int right = TemporaryDbUtil.getByResult(3).size();
        int wrong = TemporaryDbUtil.getByResult(4).size();
        tvComDui.setText(right + "");
        tvComError.setText(wrong + "");

        // Counts the same getBySure(1) set that the ll_look_unsure click checks before opening a
        // review.
        tvComSure.setText(TemporaryDbUtil.getBySure(1).size() + "");
        //剩余题目
        tvNoDone.setText(TemporaryDbUtil.getByResult(0).size() + "");
        //用时 = 考试时长(未设置时按60分钟) - 剩余时间
        long diff = AppGlobals.getExamMillis() - TestActivity.remainingTime;
        // Both are in milliseconds. With examMinutes 0 the 60 minute default gives 3,600,000 ms,
        // and with 600,000 ms left diff is 3,000,000 ms.
        String last = CommonUtils.formatDuration(diff);
        tv_time.setText("用时 " + last);

        // MoHomeActivity starts the test with subject + "--模拟考试", so a mock exam run always
        // matches here.
        if (courseName.contains("模拟考试")) {
            // Uses the same pattern, with two spaces between date and time, that ReportActivity
            // uses for server records, so stored timestamps share one format.
            String time = CommonUtils.formatTime(TestActivity.startTime, new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss"));
            // Example: 40 type-0 records at state 3 with choiceScore 1.5, plus 10 type-1 records
            // with trueFalseScore 1.0 and no type-2 records, gives 60.0 + 10.0 = 70.0. The three
            // scores are 0 unless MoHomeActivity.showMockExam has run in this process.
            double score = TemporaryDbUtil.getByStateAndType(3, 0).size() * MoHomeActivity.choiceScore
                    + TemporaryDbUtil.getByStateAndType(3, 1).size() * MoHomeActivity.trueFalseScore
                    + TemporaryDbUtil.getByStateAndType(3, 2).size() * MoHomeActivity.relatedScore;
            tvComFen.setText(score + "");

            //本地已有成绩记录时才追加保存
            if (ReportDbUtil.findByCourseId(catId).size() > 0) {
                // If a record were saved while the table was empty, ReportActivity would find it
                // non-empty and skip downloading the server history.
                AppGlobals.saveReport(catId, score + "", last, time);
            }
        } else {
            // Outside mock exams the shown score is just the count of records for result 3.
            tvComFen.setText(right + "");
        }

        shareHelper = new ShareHelper(this);
        sharePresenter = new NewsPresenter(this,this);
    }


    @Override
    public void initData() {

    }


    /**
     * One handler serves all six clickable views and tells them apart by id.
     */
    @OnClick({R.id.ll_hui, R.id.ll_look_error, R.id.ll_setting, R.id.ll_share, R.id.ll_look_unsure, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_setting:
                // Clearing before either redo path makes the new run start with no leftover
                // answers.
                TemporaryDbUtil.clearTemporary();
                if (courseName.contains("章节测试")) {//整个章节测试的重做
                    // Resets the mock exam length so the chapter test timer falls back to the
                    // default duration.
                    AppGlobals.examMinutes = 0;
                    TestActivity.start(this, catId,  courseName, "章节测试");
                } else {//模拟考试的重新考试
                    // A mock exam redo goes back through MoHomeActivity, which reloads the exam
                    // settings and questions.
                    Intent intent = new Intent(this, MoHomeActivity.class);
                    intent.putExtra("catid", catId);
                    startActivity(intent);
                }
                // Runs after both redo paths, so this result screen is not left behind the new
                // run.
                finish();
                break;
            case R.id.ll_share:
                JSONObject jsonObject = new JSONObject();
                try {
                    // Asks for the download link. The answer arrives in showSysConfig, which opens
                    // the share board.
                    jsonObject.put("syskey", "APP_DOWNLOAD_URL_KEY");
                    String json = String.valueOf(jsonObject);
                    sharePresenter.loadSysConfig(this,json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_look_unsure://不确定
                // The guard keeps an empty review from opening; the same query feeds the count
                // shown in initView.
                if (TemporaryDbUtil.getBySure(1).size() > 0) {
                    TestActivity.start(this, catId, courseName + "--不确定题", "不确定题");
                } else {
                    showToast("没有不确定题");
                }
                break;
            case R.id.ll_look_error://错题
                if (TemporaryDbUtil.getByResult(4).size() > 0) {
                    TestActivity.start(this, catId, courseName + "--查看错题", "查看错题");
                } else {
                    showToast("没有错题");
                }
                break;
            case R.id.ll_hui:
                // The full review has no guard, so it opens even with no records.
                TestActivity.start(this, catId, courseName + "--试题回顾", "试题回顾");
                break;
        }
    }

    /**
     * data.getData() is the download link fetched by the share click; it becomes the shared URL.
     */
    @Override
    public void showSysConfig(CheckBean data) {
        shareHelper.showShareBoard(data.getData(), getString(R.string.app_name),
                "软件介绍:AeroQuiz（云翼航考）全面覆盖各国私照、仪表、商照、航线四大模块考点。提供飞行资讯，致力于飞行员执照考试的每一步。");
    }

    /**
     * Loading and error callbacks are left empty, so the share request shows no progress or
     * failure on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showTrainReport(TrainReportBean data) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share flow can finish after returning
        // from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
