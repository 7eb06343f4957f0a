/*
 * Shows the chapter-test list for one parent category and routes a tapped chapter to a test.
 * initView reads the parent id from the "catid" extra and builds two presenters. initData asks the
 * classify presenter for categories, and onClassifyLoaded keeps only the CAT_4 entries under that
 * parent and installs the adapter. A tap checks login and purchase state, then either opens
 * TestActivity on exercises already in ExerciseRepository or posts the chapter id through
 * requestPracticeQuestions. That result arrives in onQuestionsLoaded, is stored, and then opens
 * the test. The selectedCid and selectedName fields carry the tapped chapter from the click to
 * that later callback.
 */
package com.solterix.three.bar.ui.practice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.TrainAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.ArrayBean;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.bean.DBExercisesBean;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.ui.test.TestActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppGlobals;
import unnamed.ClassifyPresenter;
import unnamed.CommonUtils;
import unnamed.DownloadCallback;
import unnamed.ExerciseRepository;
import com.google.gson.Gson;
import unnamed.NewsNumCallback;
import unnamed.QuestionPresenter;
import unnamed.RecyclerUtils;
import unnamed.TemporaryDbUtil;

public class PracticeActivity extends BaseActivity implements NewsNumCallback, DownloadCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_practice)
    RecyclerView rcyPractice;
    /**
     * Parent category id from the launching intent. It is 0 when the extra is absent, and then
     * only CAT_4 entries whose parentId is 0 are listed. It is also written as parentId on every
     * stored exercise.
     */
    private long catId = 0;
    private ClassifyPresenter classifyPresenter;
    private TrainAdapter adapter;
    /**
     * Chapter chosen by the last tap, set before any request so that onQuestionsLoaded opens the
     * test for that chapter.
     */
    private long selectedCid = 0;
    private QuestionPresenter exercisePresenter;
    private List<QuestionBean.DataBean> questions;
    private List<DBExercisesBean> exercises;
    private String selectedName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("章节测试");
        // Zeroes the shared static exam duration and TestActivity's remaining time, so values left
        // by an earlier screen do not carry into a test opened from here.
        AppGlobals.examMinutes = 0;
        TestActivity.remainingTime = 0;
        catId = getIntent().getLongExtra("catid", 0);
        RecyclerUtils.initRecyclerView(this, rcyPractice, false);
        classifyPresenter = new ClassifyPresenter(this, this);
        exercisePresenter = new QuestionPresenter(this, this);
    }

    @Override
    public void initData() {
        classifyPresenter.loadClassify(this);
    }


    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClassifyLoaded(ClassifyBean bean) {
        List<ClassifyBean.DataBean.CAT4Bean> list = new ArrayList<>();
        // Linear filter of CAT_4 by parent id. With catId 12, entries whose parentId is 12 are
        // kept in server order and all others are dropped. No match gives an empty list and an
        // empty adapter.
        for (int i = 0; i < bean.getData().getCAT_4().size(); i++) {
            if (catId == bean.getData().getCAT_4().get(i).getParentId()) {
                list.add(bean.getData().getCAT_4().get(i));
            }
        }
        adapter = new TrainAdapter(list, "章节测试");
        rcyPractice.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppGlobals.isLoggedIn()) {
                    showToast("请先登陆");
                    startActivity(new Intent(PracticeActivity.this, LoginActivity.class));
                } else {
                    // Recorded in fields before any branch, because the network path finishes
                    // later in onQuestionsLoaded and reads these values there.
                    selectedCid = list.get(position).getCid();
                    selectedName = list.get(position).getCname();
                    // Entries whose isfree value is 1 need AppGlobals.containsQuestionId(catId) to
                    // hold. Otherwise the user is sent to BuyCourseActivity and no test opens.
                    if (!AppGlobals.containsQuestionId(catId) && list.get(position).getIsfree() == 1) {
                        startActivity(new Intent(context, BuyCourseActivity.class));
                        showToast("请购买试题");
                    } else {
                        // Exercises already stored for this chapter are reused without a request.
                        // A download starts only when none exist and the server reports a positive
                        // question count.
                        if (ExerciseRepository.findByCourseId(selectedCid).size() > 0) {
                            TestActivity.start(context, selectedCid, list.get(position).getCname() + "--章节测试", "章节测试");
                        } else {
                            if(list.get(position).getQuestionNum()>0){
                                requestPracticeQuestions();
                            } else {
                                showToast("该章没有习题");
                            }
                        }
                    }

                }
            }
        });
    }


    /**
     * 请求章节测试
     */
    private void requestPracticeQuestions() {
        try {
            ArrayBean bean = new ArrayBean();
            List<Long> ids = new ArrayList<>();
            ids.add(selectedCid);

            bean.setCatids(ids);
            // The request body is an ArrayBean whose catids list holds just the selected chapter
            // id. Any exception while building or sending is printed, and the tap then does
            // nothing further.
            String body = new Gson().toJson(bean);

            exercisePresenter.loadQuestions(this, body);
        } catch (Exception e) {
            e.printStackTrace();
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
    public void showError(String error) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including back from TestActivity, so temporary data
        // from the previous test is cleared before the next one.
        TemporaryDbUtil.clearTemporary();
    }

    @Override
    public void onQuestionsLoaded(QuestionBean bean) {
        // Converts the downloaded questions to DBExercisesBean rows and stores them. A null data
        // list stores nothing and opens no test.
        questions = bean.getData();
        exercises = new ArrayList<>();
        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                QuestionBean.DataBean dataBean = questions.get(i);
                // Questions whose qid is already stored are skipped, so repeated downloads add no
                // duplicate rows. The test still opens even if every question was skipped.
                if (ExerciseRepository.exists(dataBean.getQid())) {
                    continue;
                }
                DBExercisesBean exercisesBean = new DBExercisesBean();
                exercisesBean.setAnalysis(dataBean.getAnalysis());
                // The answer is trimmed and set only when non-empty; otherwise the field stays
                // unset.
                if (!CommonUtils.isEmptyValue(dataBean.getAnswer())) {
                    exercisesBean.setAnswer(dataBean.getAnswer().trim());
                }
                exercisesBean.setCatcode(dataBean.getCatcode());
                exercisesBean.setCatid(dataBean.getCatid());
                exercisesBean.setCreatetime(dataBean.getCreatetime());
                exercisesBean.setIsnew(dataBean.getIsnew());
                exercisesBean.setIsvalid(dataBean.getIsvalid());
                exercisesBean.setMtype(dataBean.getTopic());
                // Options A to D map in order to option1 through option4. getOptionsMap() is
                // dereferenced directly, so a null map throws here.
                exercisesBean.setOption1(dataBean.getOptionsMap().getA());
                exercisesBean.setOption2(dataBean.getOptionsMap().getB());
                exercisesBean.setOption3(dataBean.getOptionsMap().getC());
                exercisesBean.setOption4(dataBean.getOptionsMap().getD());
                exercisesBean.setOtype(dataBean.getOtype());
                exercisesBean.setPic(dataBean.getPic());
                exercisesBean.setQcode(dataBean.getQcode());
                exercisesBean.setQorder(dataBean.getQorder());
                exercisesBean.setQuestids("");
                exercisesBean.setTitle(dataBean.getTitle());
                // No separate update time is read; createtime fills both timestamps.
                exercisesBean.setUpdatetime(dataBean.getCreatetime());
                // parentId takes this screen's parent category, while the question's own catid
                // went into catid above.
                exercisesBean.setParentId(catId);
                exercisesBean.setQid(dataBean.getQid());
                exercisesBean.setVoUrl(dataBean.getVoUrl());
                exercisesBean.setVoicePath("");
                exercises.add(exercisesBean);
            }
            ExerciseRepository.saveExercises(exercises);
            TestActivity.start(context, selectedCid, selectedName + "--章节测试", "章节测试");

        }

    }
}
