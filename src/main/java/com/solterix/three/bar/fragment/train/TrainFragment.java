/*
 * Shows the sub-chapters of one course category for one tab of a training module, and opens the
 * test screen for a tapped chapter. initView turns the module name and tab position into a mode
 * string. initData then loads the category tree, first fetching new-question counts when the mode
 * is "未做新题". onClassifyLoaded keeps the CAT_4 entries whose parent is catId and binds them to
 * TrainAdapter. A tap checks login and purchase, then local records; a chapter with no stored
 * exercises is requested from the server and passed to a CourseDownloadTask, whose completion
 * starts TestActivity with the chapterId, chapterName and mode fields set at tap time.
 */
package com.solterix.three.bar.fragment.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.TrainAdapter;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.ArrayBean;
import com.solterix.three.bar.bean.ClassifyBean;
import com.solterix.three.bar.bean.NewsNumBean;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.ui.test.TestActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.CourseDownloadTask;
import unnamed.ClassifyPresenter;
import unnamed.DownloadCallback;
import unnamed.ExerciseRepository;
import com.google.gson.Gson;
import unnamed.LoadingDialog;
import unnamed.NewsNumCallback;
import unnamed.NewsNumPresenter;
import unnamed.NewsNumView;
import unnamed.QuestionPresenter;
import unnamed.RecyclerUtils;
import unnamed.ReviewDbUtil;
import unnamed.TemporaryDbUtil;
import unnamed.TestDbUtil;

/**
 * Each presenter reports back through the interface methods implemented here, so results arrive as
 * calls on this fragment.
 */
public class TrainFragment extends BaseFragment implements NewsNumView, NewsNumCallback,DownloadCallback {
    @BindView(R.id.rec_train)
    RecyclerView recTrain;

    private QuestionPresenter questionPresenter;
    private ClassifyPresenter classifyPresenter;
    private NewsNumPresenter newQuestionPresenter;

    /**
     * Stays null until the first download request, and is replaced by every later one. showError,
     * onStop and onDestroy act only on the latest task.
     */
    private CourseDownloadTask loadTask;
    /**
     * Holds the question list from the most recent download response.
     */
    private List<QuestionBean.DataBean> questions;

    private LoadingDialog loadingDialog;

    // 列表资源
    private static String ARG_PARAM1_KEY = "ARG_PARAM1";
    //在列表中的位置
    private static String ARG_PARAM2_KEY = "ARG_PARAM2";
    //模块名称
    private static String ARG_PARAM3_KEY = "ARG_PARAM3";

    /**
     * Stays null until onClassifyLoaded runs, which is why onResume checks it before refreshing.
     */
    private TrainAdapter adapter;

    //总课程id
    private long catId = 0;
    //在列表中的位置
    private int type = 0;
    //模块名称
    private String moduleName = "";
    //模式
    private String mode = "";
    //章节id
    private long chapterId = 0;
    //章节名称
    private String chapterName = "";

    //动态获取新题数量ids
    private List<String> newsNumIds;

    /**
     * The tab position becomes type in initData; together with moduleName it picks the
     * mode string.
     */
    public static TrainFragment newInstance(int position, long catId, String moduleName) {
        // The three values are read back in initView, not in onCreate.
        TrainFragment fragment = new TrainFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1_KEY, catId);
        args.putInt(ARG_PARAM2_KEY, position);
        args.putString(ARG_PARAM3_KEY, moduleName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView() {
        // Inflates without a parent, so the layout's root layout parameters are not applied here.
        return LayoutInflater.from(context).inflate(R.layout.fragment_train, null);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        // Without arguments, catId and type stay 0 and moduleName stays "", so no module branch
        // below matches and mode stays "".
        if (getArguments() != null) {
            catId = getArguments().getLong(ARG_PARAM1_KEY);
            type = getArguments().getInt(ARG_PARAM2_KEY);
            moduleName = getArguments().getString(ARG_PARAM3_KEY);
        }
        loadingDialog = new LoadingDialog(context, true);
        RecyclerUtils.initRecyclerView(context, recTrain, false);

        // Each presenter gets this fragment for both constructor arguments.
        classifyPresenter = new ClassifyPresenter(this, this);
        questionPresenter = new QuestionPresenter(this, this);
        newQuestionPresenter = new NewsNumPresenter(this, this);

        // Tab 0 gets the first mode of each pair and tab 1 the second. For example, "复习错题" at
        // position 1 gives "错题测试". Any other position or module name leaves mode as "".
        if (moduleName.equals("章节练习")) {
            switch (type) {
                case 0:
                    mode = "未做题";
                    break;
                case 1:
                    mode = "已做题";
                    break;
            }

        } else if (moduleName.equals("学习新题")) {
            switch (type) {
                case 0:
                    mode = "未做新题";
                    break;
                case 1:
                    mode = "已做新题";
                    break;
            }

        } else if (moduleName.equals("复习收藏")) {
            switch (type) {
                case 0:
                    mode = "收藏练习";
                    break;
                case 1:
                    mode = "收藏测试";
                    break;
            }

        } else if (moduleName.equals("复习错题")) {
            switch (type) {
                case 0:
                    mode = "错题练习";
                    break;
                case 1:
                    mode = "错题测试";
                    break;
            }

        } else if (moduleName.equals("复习不确定")) {
            switch (type) {
                case 0:
                    mode = "不确定练习";
                    break;
                case 1:
                    mode = "不确定测试";
                    break;
            }

        }
    }


    @Override
    public void initData() {

        // Only "未做新题" needs the server's new-question counts first. loadNews leads to showNewsNum,
        // which then calls loadClassify, so newsNumIds is set before onClassifyLoaded runs.
        switch (mode) {
            case "未做新题":
                loadNews();
                break;
            default:
                loadClassify();
                break;
        }

        //显示加载圈
        if (loadingDialog != null) {
            // Dismissed once onClassifyLoaded has bound the list, on an error, or in onStop.
            loadingDialog.show();
        }

    }

    @Override
    public void onClassifyLoaded(ClassifyBean bean) {
        // Keeps only the level-4 entries whose parentId equals this fragment's catId. If none
        // match, the list is empty and the adapter shows no rows.
        List<ClassifyBean.DataBean.CAT4Bean> cat4List = new ArrayList<>();
        for (int i = 0; i < bean.getData().getCAT_4().size(); i++) {
            if (catId == bean.getData().getCAT_4().get(i).getParentId()) {
                cat4List.add(bean.getData().getCAT_4().get(i));
            }
        }

        switch (mode) {
            case "未做新题":
                // Each entry has the form "cid_count". For example, "1203_15" sets questionNum to
                // 15 on the chapter whose cid is 1203. A non-numeric part or a missing "_" makes
                // the parse throw.
                for (int i = 0; i < newsNumIds.size(); i++) {
                    String[] parts = newsNumIds.get(i).split("_");
                    long id = Long.valueOf(parts[0]);
                    int num = Integer.valueOf(parts[1]);
                    for (int j = 0; j < cat4List.size(); j++) {
                        if (id == cat4List.get(j).getCid()) {
                            cat4List.get(j).setQuestionNum(num);
                        }
                    }
                }
                break;
        }

        // The adapter also receives the mode, which it can use when drawing rows.
        adapter = new TrainAdapter(cat4List, mode);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A user who is not logged in is sent to login, and nothing else happens for that
                // tap.
                if (!AppGlobals.isLoggedIn()) {
                    showToast("请先登陆");
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // The purchase gate applies only when the course id is not in AppGlobals' set
                    // and the item's isfree value is 1. In that case the user goes to
                    // BuyCourseActivity and the tap ends there.
                    if (!AppGlobals.containsQuestionId(catId)) {
                        if (cat4List.get(position).getIsfree() == 1) {
                            startActivity(new Intent(context, BuyCourseActivity.class));
                            showToast("请购买试题");
                            return;
                        }
                    }

                    // Resets the shared exam time before every entry into a chapter.
                    AppGlobals.examMinutes = 0;
                    //进入考试
                    chapterId = cat4List.get(position).getCid();
                    chapterName = cat4List.get(position).getCname();

                    switch (moduleName) {
                        case "章节练习":
                            // This local shadows the tab-position field. "已做题" maps to 0 and "未做题"
                            // to 1; any other mode leaves -1, which matches no case.
                            int type = -1;
                            switch (mode) {
                                case "已做题":
                                    type = 0;
                                    break;
                                case "未做题":
                                    type = 1;
                                    break;
                            }
                            switch (type) {
                                case 0:
                                    // Done questions can be reviewed only after at least one is
                                    // recorded. When the chapter has no stored exercises, they are
                                    // downloaded first.
                                    if (TestDbUtil.getDoneByCatId(chapterId).size() > 0) {
                                        if (ExerciseRepository.findByCourseId(chapterId).size() == 0) {
                                            requestQuestions();
                                        } else {
                                            if (loadingDialog != null) {
                                                loadingDialog.show();
                                            }
                                            TestActivity.start((Activity) context, chapterId, chapterName, mode);
                                        }
                                    } else {
                                        showToast("请先做该章试题");
                                    }

                                    break;
                                case 1:
                                    // The remaining count is stored exercises minus done ones. For
                                    // example, 20 stored and 20 done gives 0, so the user sees
                                    // "该章节已做完".
                                    if (ExerciseRepository.findByCourseId(chapterId).size() > 0) {
                                        if (ExerciseRepository.findByCourseId(chapterId).size() - TestDbUtil.getDoneByCatId(chapterId).size() > 0) {
                                            if (loadingDialog != null) {
                                                loadingDialog.show();
                                            }
                                            TestActivity.start((Activity) context, chapterId, chapterName, mode);
                                        } else {
                                            showToast("该章节已做完");
                                        }
                                    } else {
                                        // With nothing stored locally, the server count from the
                                        // row decides whether a download is worth requesting.
                                        int testNum = cat4List.get(position).getQuestionNum();
                                        if (testNum > 0) {
                                            requestQuestions();
                                        } else {
                                            showToast("该章没有试题");
                                        }

                                    }
                                    break;

                            }

                            break;
                        case "学习新题":
                            switch (mode) {
                                case "未做新题":
                                    //未做
                                    int num = cat4List.get(position).getQuestionNum();
                                    if (num == 0) {
                                        showToast("没有新题");
                                    } else {
                                        // Compares the server's new-question count with the done
                                        // records flagged 1. For example, 5 new and 5 done shows
                                        // "新题已做完".
                                        if (num - TestDbUtil.getDoneByCatId(chapterId, 1).size() > 0) {
                                            if (ExerciseRepository.findByCourseId(chapterId).size() == 0) {
                                                requestQuestions();
                                            } else {
                                                if (loadingDialog != null) {
                                                    loadingDialog.show();
                                                }
                                                TestActivity.start((Activity) context, chapterId, chapterName, mode);
                                            }
                                        } else {
                                            showToast("新题已做完");
                                        }
                                    }
                                    break;
                                case "已做新题":
                                    if (TestDbUtil.getDoneByCatId(chapterId, 1).size() > 0) {
                                        if (ExerciseRepository.findByCourseId(chapterId).size() == 0) {
                                            requestQuestions();
                                        } else {
                                            if (loadingDialog != null) {
                                                loadingDialog.show();
                                            }
                                            TestActivity.start((Activity) context, chapterId, chapterName, mode);
                                        }
                                    } else {
                                        showToast("请先做该章试题");
                                    }
                                    break;
                            }
                            break;
                        // Each review module first checks its own record list in ReviewDbUtil for
                        // this chapter. It then either downloads the chapter's exercises or opens
                        // the test screen directly.
                        case "复习收藏":
                            if (ReviewDbUtil.getCollectedByCatId(chapterId, 2).size() > 0) {
                                if (ExerciseRepository.findByCourseId(chapterId).size() == 0) {
                                    requestQuestions();
                                } else {
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    TestActivity.start((Activity) context, chapterId, chapterName, mode);
                                }
                            } else {
                                showToast("该章暂无收藏试题");
                            }
                            break;
                        case "复习错题":
                            if (ReviewDbUtil.getWrongByCatId(chapterId, 1).size() > 0) {
                                if (ExerciseRepository.findByCourseId(chapterId).size() == 0) {
                                    requestQuestions();
                                } else {
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    TestActivity.start((Activity) context, chapterId, chapterName, mode);
                                }
                            } else {
                                showToast("该章暂无错题");
                            }
                            break;
                        case "复习不确定":
                            if (ReviewDbUtil.getUnsureByCatId(chapterId, 3).size() > 0) {
                                if (ExerciseRepository.findByCourseId(chapterId).size() == 0) {
                                    requestQuestions();
                                } else {
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                    TestActivity.start((Activity) context, chapterId, chapterName, mode);
                                }
                            } else {
                                showToast("该章暂无不确定试题");
                            }
                            break;
                    }
                }


            }
        });
        // The dialog shown in initData is dismissed only once the list is bound.
        recTrain.setAdapter(adapter);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Requests questions for the tapped chapter only, as a one-element catids list. The download
     * task is created after the request is issued, and onQuestionsLoaded and showError use it. If
     * building the JSON throws, the exception is printed and loadTask keeps its previous value.
     */
    private void requestQuestions() {
        try {
            ArrayBean bean = new ArrayBean();
            List<Long> catids = new ArrayList<>();
            catids.add(chapterId);
            bean.setCatids(catids);
            String json = new Gson().toJson(bean);
            questionPresenter.loadQuestions(getActivity(), json);

            //初始化下载
            loadTask = new CourseDownloadTask(getActivity(), catId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        // Also closes the loading dialog. If a download task has been created, it is told of the
        // failure so it can end its own progress state.
        showToast(error);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadTask != null) {
            loadTask.onFailure();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the temporary records on every return to this screen, then redraws the rows so
        // they reflect any answers just saved.
        TemporaryDbUtil.clearTemporary();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onQuestionsLoaded(QuestionBean bean) {
        //加载试题
        questions = bean.getData();
        // If the response has no data, no download starts and TestActivity is not opened.
        if (questions != null) {
            // The question count is passed as the task's progress total before it runs. Completion
            // opens the chapter captured at tap time.
            loadTask.setProgress(questions.size());
            loadTask.execute(questions);
            loadTask.setListener(new CourseDownloadTask.Listener() {
                @Override
                public void onComplete() {
                    TestActivity.start((Activity) context, chapterId, chapterName, mode);
                }
            });

        }


    }

    @Override
    public void onStop() {
        // Closes both dialogs so neither outlives the visible fragment.
        super.onStop();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadTask != null) {
            loadTask.dismissDialog();
        }


    }

    @Override
    public void showNewsNum(NewsNumBean bean) {
        // Saves the "cid_count" strings before loading the categories, which onClassifyLoaded
        // depends on in the "未做新题" mode.
        newsNumIds = bean.getData();
        loadClassify();
    }

    private void loadClassify() {
        classifyPresenter.loadClassify(getActivity());
    }

    private void loadNews() {
        try {
            JSONObject json = new JSONObject();
            // The request body is a single-field JSON object, for example {"catid":12}.
            json.put("catid", catId);
            String s = String.valueOf(json);
            newQuestionPresenter.loadNewQuestionNum(getActivity(), s);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //取消下载
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a task that is still pending, allowing interruption, so it does not outlive the
        // fragment.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }
}
