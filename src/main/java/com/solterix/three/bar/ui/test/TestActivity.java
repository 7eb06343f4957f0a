/*
 * Shows a paged set of questions whose source and controls depend on the tag string passed through
 * start. initIntentData reads the extras. initView then shows or hides toolbar controls and starts
 * the countdown in timed modes. initData runs one loader that fills parallel lists of pages,
 * question ids and category ids, usually writing per-question temporary rows in one database
 * transaction, and hands the pages to the ViewPager. Toolbar checkboxes look up the current page's
 * id to send favorite, unsure or error-removal actions, whose replies return through
 * showCouponCount. Timed modes end in submitTest, which for the mock exam uploads a score before
 * the completion screen opens.
 */
package com.solterix.three.bar.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.FragmentAdapter;
import com.solterix.three.bar.adapter.FragmentStateAdapter;
import com.solterix.three.bar.adapter.WorkAdapter;
import com.solterix.three.bar.base.BaseFragmentActivity;
import com.solterix.three.bar.bean.DBExercisesBean;
import com.solterix.three.bar.bean.DBTestTemporaryBean;
import com.solterix.three.bar.bean.MoniTestBean;
import com.solterix.three.bar.bean.OutBean;
import com.solterix.three.bar.fragment.home.HomeFragment;
import com.solterix.three.bar.fragment.train_test.TrainTestFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppGlobals;
import unnamed.FloatVoiceMenu;
import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import io.reactivex.functions.Consumer;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.CustomPopup;
import unnamed.DatabaseManager;
import unnamed.DensityUtil;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExerciseRepository;
import io.reactivex.Observer;
import unnamed.Quantity;
import unnamed.QuestionActionApi;
import unnamed.RatioHolder;
import unnamed.ReviewDbUtil;
import io.reactivex.schedulers.Schedulers;
import unnamed.VoicePlayer;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TemporaryDbUtil;
import unnamed.TestDbUtil;
import unnamed.VisibilityState;
import com.google.gson.Gson;
import unnamed.HttpRequest;
import unnamed.ResponseConverter;
import unnamed.ApiResponse;
import unnamed.RequestInterceptor;

/**
 * Implements CouponCountView so the presenter can report each favorite, unsure or error action
 * back through showCouponCount. Implements OnCheckedChangeListener so one onCheckedChanged handles
 * the four checkboxes registered in bindCheckListeners.
 */
public class TestActivity extends BaseFragmentActivity implements CouponCountView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_test_back)
    RelativeLayout rlTestBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_train_test)
    LinearLayout ll_train_test;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.view_train)
    ViewPager viewTrain;
    @BindView(R.id.cb_parse)
    CheckBox cbParse;
    @BindView(R.id.cb_collect)
    CheckBox cbCollect;
    @BindView(R.id.cb_more)
    CheckBox cbMore;
    /**
     * Bound to cb_del. initView makes it visible only for the 错题练习 tag, and changing it removes
     * the current question from the wrong list and rebuilds the pager.
     */
    @BindView(R.id.cb_del)
    CheckBox cbTestDel;
    @BindView(R.id.cb_no_sure)
    CheckBox cbNoSure;    //标记不确定
    @BindView(R.id.cb_work)
    CheckBox cbWork;       //答题情况
    /**
     * parseState, parseChecked, parseEnabled and showStem are public static, so other classes can
     * read the current display settings without a reference to this activity. onDestroy resets
     * these four, so a new screen starts from the defaults.
     */
    public static int parseState = 0;
    public static boolean parseChecked = false;
    public static boolean parseEnabled = false;
    /**
     * One-based number of the page last selected, set in onPageSelected as position + 1. onDestroy
     * does not reset it, so it keeps its last value after the screen closes until another page is
     * selected.
     */
    public static int currentPosition = 1;
    public static boolean showStem = false;
    /**
     * Milliseconds left on the countdown, copied on each tick. submitTest subtracts it from the
     * exam length to get the elapsed time it uploads.
     */
    public static long remainingTime = 0l;
    /**
     * Set to the wall-clock time in milliseconds when one of the timed tags starts in initView.
     */
    public static long startTime = 0l;
    /**
     * Most loaders fill fragments, qIds and catIds in step, so index i of each belongs to
     * ViewPager page i. The checkbox handlers and showCouponCount rely on this when they index
     * qIds and catIds with getCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles handed to FragmentAdapter, one per page. Some loaders use the running page number and
     * others use the index in the full course list.
     */
    private List<String> pageTitles = new ArrayList<>();
    private long catId = 0l;
    private String title = "";
    private String tag = "";
    /**
     * True for practice and review tags; initView clears it for the five timed tags. While it is
     * false, the unsure checkbox also writes its flag into the temporary rows.
     */
    private boolean untimed = true;//无时限

    private FragmentAdapter fragmentAdapter;
    /**
     * Question count passed to every page and shown in the submit dialog. Most filtering loaders
     * take it from a separate count query rather than from the number of pages they build.
     */
    private int total = 0;
    /**
     * Running page number for loaders that filter questions. initData resets it to 0 before each
     * load, which matters because cb_del reloads the same activity in place.
     */
    private int count = 0;
    /**
     * Holds the otype of the last question a loader processed whose topic or mtype was empty.
     * showTextSettings reads it to decide whether to offer the stem toggle.
     */
    private int questionType = 0;

    /**
     * Course question list fetched in initData. loadUnanswered and loadChapterTest replace it with
     * their own selection; the other filtering loaders iterate it.
     */
    private List<DBExercisesBean> exercises;
    private List<Long> catIds = new ArrayList<>();
    private List<Long> qIds = new ArrayList<>();

    private CouponCountPresenter presenter;
    private CustomPopup popupWindow;
    private TextView positionText;
    /**
     * Settings chosen in the text-settings popup. autoNext decides whether onSelectEvent moves the
     * pager, and lookMode is restored into the popup's checkbox each time the popup is rebuilt.
     */
    private boolean autoNext = true;
    private boolean lookMode = false;
    /**
     * One dialog serves both the exit prompt and the submit prompt. Each opening rebinds its
     * button listeners, so the prompt opened last decides what its buttons do.
     */
    private ConfirmDialog confirmDialog;
    private WorkAdapter danAdapter;
    private WorkAdapter sfAdapter;
    private WorkAdapter glAdapter;
    private WorkAdapter tlAdapter;
    private WorkAdapter hhAdapter;
    private RecyclerView danRecycler;
    private RecyclerView sfRecycler;
    private RecyclerView glRecycler;
    private RecyclerView tlRecycler;
    private RecyclerView hhRecycler;

    private FragmentStateAdapter fragmentStateAdapter;

    private ClickCallback clickCallback;

    public interface ClickCallback {
        void onClick();
    }

    //模拟考试
    private List<MoniTestBean.DataBean.QuestionsBean> moniQuestions;

    /**
     * These extra keys are the ones initIntentData reads. tag must match one of the strings used in
     * initView and initData.
     */
    public static void start(Activity context, long catid, String catname, String tag) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra("catid", catid);
        intent.putExtra("name", catname);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    /**
     * 考试时长
     */
    private CountDownTimer timer = new CountDownTimer(AppGlobals.getExamMillis(), 1000l) {

        // The duration is fixed when the activity is constructed: AppGlobals.getExamMillis(),
        // examMinutes or 60 when it is 0. For example, 90 gives 90 * 60 * 1000 = 5,400,000 ms,
        // ticking every 1000 ms. Changing examMinutes later does not affect a running timer.
        @Override
        public void onTick(long l) {
            // Stored so submitTest can work out the elapsed time. The null check keeps a tick from
            // touching a missing view.
            remainingTime = l;
            if (tvTestTime != null) {
                tvTestTime.setText(CommonUtils.formatDuration(l));
            }
        }

        @Override
        public void onFinish() {
            // Expiry submits the paper as the submit button would, but without the confirmation
            // dialog, and then closes the screen.
            submitTest();
            finish();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_train_test;
    }

    @Override
    public void initIntentData() {
        // getStringExtra returns null when an extra is absent. initView and initData switch on
        // tag, and switching on a null String throws NullPointerException, so callers need to
        // supply the extras as start does.
        title = getIntent().getStringExtra("name");
        catId = getIntent().getLongExtra("catid", 0l);
        tag = getIntent().getStringExtra("tag");
        // Pairs with the unregister in onDestroy. Until this runs, Quantity events and any other
        // posted events do not reach onSelectEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // The presenter receives this activity as its view, so favorite, unsure and error-removal
        // requests report back through showCouponCount.
        presenter = new CouponCountPresenter(this, this);

        // Only controls and the title are set up here; which questions appear is decided by the
        // matching switch in initData. A tag not listed leaves every control at its layout default
        // and the title unset.
        switch (tag) {
            case "未做题":
            case "已做题":
            case "未做新题":
            case "已做新题":
            case "收藏练习":
            case "查看错题":
            case "试题回顾":
            case "不确定题":
                tvTitle.setText(title);
                break;
            // Only this tag shows the delete checkbox. Its change handler removes the current
            // question from the wrong list and reloads the pages.
            case "错题练习":
                tvTitle.setText(title);
                cbTestDel.setVisibility(View.VISIBLE);
                break;
            case "不确定练习":
                tvTitle.setText(title);
                cbNoSure.setVisibility(View.VISIBLE);
                break;
            // The five timed tags hide the back control, the answer checkbox and the collect
            // checkbox. They show the submit control, the clock and the unsure checkbox, start the
            // countdown and set untimed to false.
            case "章节测试":
            case "模拟考试":
            case "收藏测试":
            case "错题测试":
            case "不确定测试":
                startTime = System.currentTimeMillis();
                rlLeft.setVisibility(View.GONE);
                if (timer != null) {
                    timer.start();
                }
                tvTitle.setText(title);
                cbParse.setVisibility(View.GONE);
                cbCollect.setVisibility(View.GONE);
                cbNoSure.setVisibility(View.VISIBLE);
                rlRight.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvTestTime.setVisibility(View.VISIBLE);
                cbParse.setEnabled(false);    //默认答案不可显示
                untimed = false;
                break;
            case "免费试用":
                cbCollect.setVisibility(View.GONE);
                tvTitle.setText(title);
                break;
        }
        bindCheckListeners();
        // The dialog layout must contain the four ids listed, because confirmExit and the submit
        // branch of onViewClicked look each of them up with findViewById.
        confirmDialog = new ConfirmDialog(true, activity, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    /**
     * cb_collect and cb_no_sure are not registered here; they go through the OnClick binding
     * instead. As a result, the setChecked calls in refreshCheckState, onPageSelected and
     * showCouponCount send no network request.
     */
    private void bindCheckListeners() {
        cbMore.setOnCheckedChangeListener(this);
        cbParse.setOnCheckedChangeListener(this);
        cbWork.setOnCheckedChangeListener(this);
        cbTestDel.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        // Fetched before the switch because the filtering loaders iterate this list. loadUnsure
        // and loadWrongQuestions may refresh it, and loadUnanswered and loadChapterTest replace
        // it.
        exercises = ExerciseRepository.findByCourseId(catId);
        // Reset so page numbers restart at 1 when cb_del calls initData again.
        count = 0;
        switch (tag) {
            case "已做题":
                loadDone();
                break;
            case "未做题":
                loadUndone();
                break;
            case "已做新题":
                loadDoneNew();
                break;
            case "未做新题":
                loadUnanswered();
                break;
            // These three review tags cover both ordinary and mock-exam review. A title containing
            // 模拟考试 selects the variant built from the mock exam question list.
            case "不确定题":
                if (title.contains("模拟考试")) {
                    loadMoniUnsure();
                } else {
                    loadUnsure();
                }
                break;
            case "查看错题":
                if (title.contains("模拟考试")) {
                    loadMoniWrong();
                } else {
                    loadWrongQuestions();
                }
                break;
            case "试题回顾":
                if (title.contains("模拟考试")) {
                    loadMoniReview();
                } else {
                    loadReviewTest();
                }
                break;
            // The practice and test variants of the collected, wrong and unsure lists share one
            // loader each. They differ only in the controls initView set up for them.
            case "收藏练习":
                loadCollected();
                break;
            case "错题练习":
                loadWrongExercise();
                break;
            case "不确定练习":
                loadUnsureExercise();
                break;
            case "收藏测试":
                loadCollected();
                break;
            case "错题测试":
                loadWrongExercise();
                break;
            case "不确定测试":
                loadUnsureExercise();
                break;
            case "章节测试":
                loadChapterTest();
                break;
            case "模拟考试":
                loadMoniTest();
                break;
            case "免费试用":
                loadHomeFreeTest();
                break;

        }
        // Only 错题练习, the mode in which cb_del rebuilds the list, gets FragmentStateAdapter. Every
        // other tag gets FragmentAdapter together with the page titles.
        if (tag.equals("错题练习")) {
            fragmentStateAdapter = new FragmentStateAdapter(getSupportFragmentManager(), fragments);
            viewTrain.setAdapter(fragmentStateAdapter);
        } else {
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, pageTitles);
            viewTrain.setAdapter(fragmentAdapter);
        }

        viewTrain.clearOnPageChangeListeners(); // cb_del runs initData again
        viewTrain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Any swipe movement stops voice playback, so audio for one question does not
                // continue over another.
                VoicePlayer.getInstance().stop();
            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager positions are zero-based while currentPosition is one-based, so
                // selecting position 4 stores 5.
                currentPosition = position + 1;
                switch (tag) {
                    case "章节测试":
                    case "模拟考试":
                        // For chapter test and mock exam, the unsure flag is read from the
                        // temporary rows that setTemporarySure writes. It is not read from the
                        // review store used by refreshCheckState.
                        List<DBTestTemporaryBean> sureBeans = TemporaryDbUtil.getSureByQid(qIds.get(position), 1);
                        if (sureBeans.size() > 0) {
                            cbNoSure.setChecked(true);
                            cbNoSure.setText("取消不确定");
                        } else {
                            cbNoSure.setChecked(false);
                            cbNoSure.setText("不确定");
                        }
                        break;
                    // Free-trial mode adds nothing to qIds, so no per-page lookup is attempted.
                    case "免费试用":
                        break;
                    default:
                        // All remaining tags, including the collected, wrong and unsure tests,
                        // read collect and unsure state from the review store.
                        refreshCheckState(position);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager does not call onPageSelected for the page shown first, so the first page's
        // checkbox state is refreshed here. A title exactly equal to 模拟考试 skips this.
        if (!title.equals("模拟考试")) {
            refreshCheckState(0);
        }
    }

    /**
     * 刷新收藏和不确定状态
     */
    private void refreshCheckState(int position) {
        // The catch swallows lookup failures, including IndexOutOfBoundsException when qIds has no
        // entry for the position. Free-trial mode is one such case, because qIds stays empty. The
        // checkboxes then keep their previous state.
        try {
            // A question counts as collected when at least one review row of kind 2 exists for its
            // id; the unsure check below uses kind 3 in the same way.
            if (ReviewDbUtil.getCollectedByQid(qIds.get(position), 2).size() > 0) {//收藏
                cbCollect.setChecked(true);
                cbCollect.setText("取消收藏");
            } else {
                cbCollect.setChecked(false);
                cbCollect.setText("收藏");
            }
            if (ReviewDbUtil.getUnsureByQid(qIds.get(position), 3).size() > 0) {//不确定
                cbNoSure.setChecked(true);
                cbNoSure.setText("取消不确定");
            } else {
                cbNoSure.setChecked(false);
                cbNoSure.setText("不确定");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 模拟考试
     */
    private void loadMoniTest() {
        // The three lists are emptied first so a repeat load does not append to old pages and ids.
        fragments.clear();
        qIds.clear();
        catIds.clear();
        // Questions come from a static list kept on MoHomeActivity. When it is null, no pages are
        // built and total keeps its previous value.
        moniQuestions = MoHomeActivity.questions;
        if (moniQuestions != null) {
            total = moniQuestions.size();
            fragments.clear();
            // greenDAO's runInTx runs the loop synchronously inside one transaction. All temporary
            // rows are therefore written together, and the lists are complete when this method
            // returns.
            DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < total; i++) {
                        MoniTestBean.DataBean.QuestionsBean moniQuestionsBean = moniQuestions.get(i);
                        long qid = moniQuestions.get(i).getQid();
                        qIds.add(qid);
                        long catid = moniQuestions.get(i).getCatid();
                        catIds.add(catid);
                        // An empty topic lets the question's otype decide its type, while a
                        // non-empty topic forces type 2. For example, a question at index 4 with
                        // otype 3 and no topic is saved as (qid, 5, 3), and its page gets the type
                        // string "3".
                        if (CommonUtils.isEmptyValue(moniQuestionsBean.getTopic())) {
                            questionType = moniQuestionsBean.getOtype();
                            // An otype other than 0, 1, 3 or 4 yields no page and no temporary row
                            // for that question.
                            switch (questionType) {
                                case 0:
                                    // Each temporary row records the question id, its one-based
                                    // page number and its type. fillWorkPopup groups these rows by
                                    // type, and submitTest scores them by type.
                                    AppGlobals.saveTemporaryQuestion(qid, i + 1, 0);
                                    fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, "0", moniQuestionsBean));
                                    break;
                                case 1:
                                    AppGlobals.saveTemporaryQuestion(qid, i + 1, 1);
                                    fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, "1", moniQuestionsBean));
                                    break;
                                case 3:
                                    AppGlobals.saveTemporaryQuestion(qid, i + 1, 3);
                                    fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, "3", moniQuestionsBean));
                                    break;
                                case 4:
                                    AppGlobals.saveTemporaryQuestion(qid, i + 1, 4);
                                    fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, "4", moniQuestionsBean));
                                    break;
                            }
                        } else {
                            AppGlobals.saveTemporaryQuestion(qid, i + 1, 2);
                            fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, "2", moniQuestionsBean));
                        }
                        // i + 1 is evaluated before the String concatenation, so index 0 gets the
                        // title "1".
                        pageTitles.add(i + 1 + "");
                    }
                }
            });
        }
    }

    /**
     * 首页免费试用
     */
    private void loadHomeFreeTest() {
        // Reads the static question list on HomeFragment. This mode adds nothing to qIds or
        // catIds, so handlers that index those lists by page do not apply here.
        total = HomeFragment.questions.size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < total; i++) {
                    // count starts at 0 from initData, so the first question becomes page 1 and
                    // each following question gets the next number.
                    count++;
                    if (CommonUtils.isEmptyValue(HomeFragment.questions.get(i).getTopic())) {
                        questionType = HomeFragment.questions.get(i).getOtype();
                        switch (questionType) {
                            case 0:
                                AppGlobals.saveTemporaryQuestion(HomeFragment.questions.get(i).getQid(), count, 0);
                                // Pages in this mode carry the activity's catId rather than a
                                // per-question category.
                                fragments.add(TrainTestFragment.newInstance(count, catId, total, tag, HomeFragment.questions.get(i)));
                                break;
                            case 1:
                                AppGlobals.saveTemporaryQuestion(HomeFragment.questions.get(i).getQid(), count, 1);
                                fragments.add(TrainTestFragment.newInstance(count, catId, total, tag, HomeFragment.questions.get(i)));
                                break;
                            case 3:
                                AppGlobals.saveTemporaryQuestion(HomeFragment.questions.get(i).getQid(), count, 3);
                                fragments.add(TrainTestFragment.newInstance(count, catId, total, tag, HomeFragment.questions.get(i)));
                                break;
                            case 4:
                                AppGlobals.saveTemporaryQuestion(HomeFragment.questions.get(i).getQid(), count, 4);
                                fragments.add(TrainTestFragment.newInstance(count, catId, total, tag, HomeFragment.questions.get(i)));
                                break;
                        }
                    } else {
                        AppGlobals.saveTemporaryQuestion(HomeFragment.questions.get(i).getQid(), count, 2);
                        fragments.add(TrainTestFragment.newInstance(count, catId, total, tag, HomeFragment.questions.get(i)));
                    }
                    pageTitles.add(i + 1 + "");
                }
            }
        });
    }

    /**
     * 试题回顾
     */
    private void loadReviewTest() {
        qIds.clear();
        catIds.clear();
        // This only reads the temporary rows left by the last session and writes none, so the
        // stored answers stay intact for review. Page order follows the order loadAllTemporary returns.
        final List<DBTestTemporaryBean> temporaries = TemporaryDbUtil.loadAllTemporary();
        total = temporaries.size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < total; i++) {
                    long qid = temporaries.get(i).getQid();
                    // Each stored qid is resolved to its exercise record, which supplies the catid
                    // and mtype used to build the page.
                    DBExercisesBean exercisesBean = ExerciseRepository.getExercise(qid);
                    qIds.add(qid);
                    long catid = exercisesBean.getCatid();
                    catIds.add(catid);
                    count++;
                    // For exercise records, mtype plays the part that topic plays for mock exam
                    // questions. When it is empty the otype decides; otherwise the page is built
                    // without checking otype.
                    if (CommonUtils.isEmptyValue(exercisesBean.getMtype())) {
                        questionType = exercisesBean.getOtype();
                        switch (questionType) {
                            case 0:
                                fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercisesBean));
                                break;
                            case 1:
                                fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercisesBean));
                                break;
                            case 3:
                                fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercisesBean));
                                break;
                            case 4:
                                fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercisesBean));
                                break;
                        }
                    } else {
                        fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercisesBean));
                    }
                    pageTitles.add(i + 1 + "");
                }
            }
        });
    }

    /**
     * 模拟考试试题回顾
     */
    private void loadMoniReview() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        // Mock review reuses the same static list the exam was built from, so page order matches
        // the exam order.
        moniQuestions = MoHomeActivity.questions;
        if (moniQuestions != null) {
            total = moniQuestions.size();
            DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < total; i++) {
                        MoniTestBean.DataBean.QuestionsBean moniQuestionsBean = moniQuestions.get(i);
                        long qid = moniQuestions.get(i).getQid();
                        long catid = moniQuestions.get(i).getCatid();
                        qIds.add(qid);
                        catIds.add(catid);
                        if (CommonUtils.isEmptyValue(moniQuestionsBean.getTopic())) {
                            questionType = moniQuestionsBean.getOtype();
                            switch (questionType) {
                                case 0:
                                    // Pages receive the fixed tag 模拟考试-试题回顾 rather than the
                                    // activity tag 试题回顾, so the page gets a different tag than in
                                    // ordinary review.
                                    fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, "模拟考试-试题回顾", "0", moniQuestionsBean));
                                    break;
                                case 1:
                                    fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, "模拟考试-试题回顾", "1", moniQuestionsBean));
                                    break;
                                case 3:
                                    fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, "模拟考试-试题回顾", "3", moniQuestionsBean));
                                    break;
                                case 4:
                                    fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, "模拟考试-试题回顾", "4", moniQuestionsBean));
                                    break;
                            }
                        } else {
                            fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, "模拟考试-试题回顾", "2", moniQuestionsBean));
                        }
                        pageTitles.add(i + 1 + "");
                    }
                }
            });
        }
    }

    /**
     * 不确定题
     */
    private void loadUnsure() {
        fragments.clear();
        // The course list is re-fetched only when it is non-empty; otherwise the list from
        // initData is kept.
        if (ExerciseRepository.findByCourseId(catId).size() > 0) {
            exercises = ExerciseRepository.findByCourseId(catId);
        }
        // The work-popup checkbox is hidden in this review mode.
        cbWork.setVisibility(View.GONE);
        qIds.clear();
        catIds.clear();
        //不确定题总数
        List<DBTestTemporaryBean> list = TemporaryDbUtil.getAllBySure(1);
        // total counts every temporary row flagged unsure, while pages are built only for this
        // course's questions that have such a row.
        total = list.size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    // This local list shadows the outer one. A question is included when it has
                    // any temporary row with sure flag 1.
                    List<DBTestTemporaryBean> list = TemporaryDbUtil.getSureByQid(qid, 1);
                    if (list.size() != 0) {
                        qIds.add(qid);
                        long catid = exercises.get(i).getCatid();
                        catIds.add(catid);
                        count++;
                        if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                            questionType = exercises.get(i).getOtype();
                            switch (questionType) {
                                case 0:
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 1:
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 3:
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 4:
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                            }
                        } else {
                            fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                        }
                        // Titles use i + 1, the index in the full course list. If only the 3rd and
                        // 7th questions are unsure, the pages are titled "3" and "7" while count
                        // numbers them 1 and 2.
                        pageTitles.add(i + 1 + "");
                    }
                }
            }
        });
    }

    /**
     * 模拟考试不确定题
     */
    private void loadMoniUnsure() {
        fragments.clear();
        cbWork.setVisibility(View.GONE);
        catIds.clear();
        qIds.clear();
        moniQuestions = MoHomeActivity.questions;
        if (moniQuestions != null) {
            //不确定题总数
            List<DBTestTemporaryBean> list = TemporaryDbUtil.getAllBySure(1);
            // As in loadUnsure, the total comes from every temporary row with sure flag 1,
            // independent of the mock list.
            total = list.size();
            DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < moniQuestions.size(); i++) {
                        MoniTestBean.DataBean.QuestionsBean moniQuestionsBean = moniQuestions.get(i);
                        long qid = moniQuestions.get(i).getQid();
                        List<DBTestTemporaryBean> list = TemporaryDbUtil.getSureByQid(qid, 1);
                        if (list.size() != 0) {
                            qIds.add(qid);
                            long catid = moniQuestions.get(i).getCatid();
                            catIds.add(catid);
                            count++;
                            if (CommonUtils.isEmptyValue(moniQuestionsBean.getTopic())) {
                                questionType = moniQuestionsBean.getOtype();
                                switch (questionType) {
                                    case 0:
                                        // Pages get the activity catId and the fixed tag
                                        // 模拟考试-不确定题, while catIds holds each question's own catid
                                        // for showCouponCount.
                                        fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-不确定题", "0", moniQuestionsBean));
                                        break;
                                    case 1:
                                        fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-不确定题", "1", moniQuestionsBean));
                                        break;
                                    case 3:
                                        fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-不确定题", "3", moniQuestionsBean));
                                        break;
                                    case 4:
                                        fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-不确定题", "4", moniQuestionsBean));
                                        break;
                                }
                            } else {
                                fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-不确定题", "2", moniQuestionsBean));
                            }
                            pageTitles.add(i + 1 + "");
                        }
                    }
                }
            });
        }
    }

    /**
     * 查看错题
     */
    private void loadWrongQuestions() {
        fragments.clear();
        if (ExerciseRepository.findByCourseId(catId).size() > 0) {
            exercises = ExerciseRepository.findByCourseId(catId);
        }
        cbWork.setVisibility(View.GONE);
        qIds.clear();
        catIds.clear();
        // State 4 is the value submitTest counts as wrong. total counts all temporary rows in that
        // state.
        List<DBTestTemporaryBean> temporaryBeans = TemporaryDbUtil.getByState(4);
        total = temporaryBeans.size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    // A course question is shown only when its own temporary row is in state 4.
                    List<DBTestTemporaryBean> tempBeans = TemporaryDbUtil.getByQidAndState(qid, 4);
                    if (tempBeans.size() != 0) {
                        long catid = exercises.get(i).getCatid();
                        catIds.add(catid);
                        qIds.add(qid);
                        count++;
                        if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                            questionType = exercises.get(i).getOtype();
                            switch (questionType) {
                                case 0:
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 1:
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 3:
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 4:
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                            }
                        } else {
                            fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                        }
                        pageTitles.add(i + 1 + "");
                    }
                }
            }
        });
    }

    /**
     * 模拟考试查看错题
     */
    private void loadMoniWrong() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        moniQuestions = MoHomeActivity.questions;
        if (moniQuestions != null) {
            // Here total is counted by result 4, while the pages below are filtered by state 4.
            List<DBTestTemporaryBean> temporaryBeans = TemporaryDbUtil.getByResult(4);
            total = temporaryBeans.size();
            // The work-popup checkbox is hidden only when a mock exam list exists to show.
            cbWork.setVisibility(View.GONE);
            DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < moniQuestions.size(); i++) {
                        MoniTestBean.DataBean.QuestionsBean moniQuestionsBean = moniQuestions.get(i);
                        long qid = moniQuestions.get(i).getQid();
                        List<DBTestTemporaryBean> beans = TemporaryDbUtil.getByQidAndState(qid, 4);
                        if (beans.size() != 0) {
                            long catid = moniQuestions.get(i).getCatid();
                            catIds.add(catid);
                            qIds.add(qid);
                            count++;
                            if (CommonUtils.isEmptyValue(moniQuestionsBean.getTopic())) {
                                questionType = moniQuestionsBean.getOtype();
                                switch (questionType) {
                                    case 0:
                                        fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-查看错题", "0", moniQuestionsBean));
                                        break;
                                    case 1:
                                        fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-查看错题", "1", moniQuestionsBean));
                                        break;
                                    case 3:
                                        fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-查看错题", "3", moniQuestionsBean));
                                        break;
                                    case 4:
                                        fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-查看错题", "4", moniQuestionsBean));
                                        break;
                                }
                            } else {
                                fragments.add(TrainTestFragment.newInstance(count, catId, total, "模拟考试-查看错题", "2", moniQuestionsBean));
                            }
                            pageTitles.add(i + 1 + "");
                        }
                    }
                }
            });
        }
    }

    /**
     * 不确定练习
     */
    private void loadUnsureExercise() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        //不确定总数
        total = ReviewDbUtil.getUnsureByCatId(catId, 3).size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Iterates the course list from initData. A question is included when it has a
                // review row of kind 3, and each included question gets a fresh temporary row
                // numbered by count.
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    if (ReviewDbUtil.getUnsureByQid(qid, 3).size() != 0) {
                        qIds.add(qid);
                        long catid = exercises.get(i).getCatid();
                        catIds.add(catid);
                        count++;
                        if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                            questionType = exercises.get(i).getOtype();
                            switch (questionType) {
                                case 0:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 0);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 1:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 1);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 3:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 3);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 4:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 4);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;

                            }
                        } else {
                            AppGlobals.saveTemporaryQuestion(qid, count, 2);
                            fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                        }
                        pageTitles.add(i + 1 + "");
                    }
                }
            }
        });
    }

    /**
     * 收藏练习
     */
    private void loadCollected() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        //收藏总数
        total = ReviewDbUtil.getCollectedByCatId(catId, 2).size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // Same filter as loadUnsureExercise but with review kind 2. Both 收藏练习 and 收藏测试 use
                // it.
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    if (ReviewDbUtil.getCollectedByQid(qid, 2).size() != 0) {
                        qIds.add(qid);
                        long catid = exercises.get(i).getCatid();
                        catIds.add(catid);
                        count++;
                        if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                            questionType = exercises.get(i).getOtype();
                            switch (questionType) {
                                case 0:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 0);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 1:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 1);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 3:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 3);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 4:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 4);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                            }
                        } else {
                            AppGlobals.saveTemporaryQuestion(qid, count, 2);
                            fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                        }
                        // Titles here use count, so pages read 1, 2, 3 without gaps even when the
                        // matching course positions are far apart.
                        pageTitles.add(count + "");
                    }
                }
            }
        });
    }

    /**
     * 未做新题
     */
    private void loadUnanswered() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        // The course list is replaced by the selection returned for flag 1. Every returned
        // question gets a page, so the loop below has no filter.
        exercises = ExerciseRepository.getExercises(catId, 1);
        total = ExerciseRepository.getExercises(catId, 1).size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    qIds.add(qid);
                    long catid = exercises.get(i).getCatid();
                    catIds.add(catid);
                    count++;
                    if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                        questionType = exercises.get(i).getOtype();
                        switch (questionType) {
                            case 0:
                                AppGlobals.saveTemporaryQuestion(qid, count, 0);
                                fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                break;
                            case 1:
                                AppGlobals.saveTemporaryQuestion(qid, count, 1);
                                fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                break;
                            case 3:
                                AppGlobals.saveTemporaryQuestion(qid, count, 3);
                                fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                break;
                            case 4:
                                AppGlobals.saveTemporaryQuestion(qid, count, 4);
                                fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                break;
                        }
                    } else {
                        AppGlobals.saveTemporaryQuestion(qid, count, 2);
                        fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                    }
                    pageTitles.add(i + 1 + "");
                }
            }
        });
    }

    /**
     * 已做新题
     */
    private void loadDoneNew() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        // total is the number of flag-1 done records for this course. A question is shown when
        // TestDbUtil has a flag-1 record for its qid.
        total = TestDbUtil.getDoneByCatId(catId, 1).size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    if (TestDbUtil.getByQid(qid, 1).size() != 0) {
                        qIds.add(qid);
                        long catid = exercises.get(i).getCatid();
                        catIds.add(catid);
                        count++;
                        if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                            questionType = exercises.get(i).getOtype();
                            switch (questionType) {
                                case 0:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 0);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 1:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 1);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 3:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 3);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 4:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 4);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                            }
                        } else {
                            AppGlobals.saveTemporaryQuestion(qid, count, 2);
                            fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                        }
                        pageTitles.add(count + "");
                    }
                }
            }
        });
    }

    /**
     * 章节测试
     */
    private void loadChapterTest() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        // Questions are drawn through CommonUtils.pickRandom with the argument 50. total is taken
        // from the list actually returned, so every page and the submit dialog agree on it.
        exercises = CommonUtils.pickRandom(exercises, 50);
        total = exercises.size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    qIds.add(qid);
                    long catid = exercises.get(i).getCatid();
                    catIds.add(catid);
                    if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                        questionType = exercises.get(i).getOtype();
                        switch (questionType) {
                            case 0:
                                // Page numbers come straight from i + 1 because every picked
                                // question becomes a page, unlike in the filtering loaders that
                                // need count.
                                AppGlobals.saveTemporaryQuestion(qid, i + 1, 0);
                                fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, exercises.get(i)));
                                break;
                            case 1:
                                AppGlobals.saveTemporaryQuestion(qid, i + 1, 1);
                                fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, exercises.get(i)));
                                break;
                            case 3:
                                AppGlobals.saveTemporaryQuestion(qid, i + 1, 3);
                                fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, exercises.get(i)));
                                break;
                            case 4:
                                AppGlobals.saveTemporaryQuestion(qid, i + 1, 4);
                                fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, exercises.get(i)));
                                break;
                        }
                    } else {
                        AppGlobals.saveTemporaryQuestion(qid, i + 1, 2);
                        fragments.add(TrainTestFragment.newInstance(i + 1, catid, total, tag, exercises.get(i)));
                    }
                    pageTitles.add(i + 1 + "");
                }
            }
        });
    }

    /**
     * 已做题
     */
    private void loadDone() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        // total counts the course's done records, and a page is built for each question that has
        // any TestDbUtil record.
        total = TestDbUtil.getDoneByCatId(catId).size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    long catid = exercises.get(i).getCatid();
                    if (TestDbUtil.getByQid(qid).size() != 0) {
                        qIds.add(qid);
                        catIds.add(catid);
                        count++;
                        if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                            questionType = exercises.get(i).getOtype();
                            switch (questionType) {
                                case 0:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 0);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 1:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 1);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 3:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 3);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 4:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 4);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                            }
                        } else {
                            AppGlobals.saveTemporaryQuestion(qid, count, 2);
                            fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                        }
                        pageTitles.add(i + 1 + "");
                    }
                }
            }
        });
    }

    /**
     * 未做题
     */
    private void loadUndone() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        // The undone total is derived by subtraction: with 120 course questions and 45 done
        // records, total is 120 - 45 = 75.
        total = exercises.size() - TestDbUtil.getDoneByCatId(catId).size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    // The inverse of the loadDone filter: a question is shown only when TestDbUtil
                    // has no record for it.
                    if (TestDbUtil.getByQid(qid).size() == 0) {
                        qIds.add(qid);
                        long catid = exercises.get(i).getCatid();
                        catIds.add(catid);
                        count++;
                        if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                            questionType = exercises.get(i).getOtype();
                            switch (questionType) {
                                case 0:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 0);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 1:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 1);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 3:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 3);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 4:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 4);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                            }
                        } else {
                            AppGlobals.saveTemporaryQuestion(qid, count, 2);
                            fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                        }
                        pageTitles.add(count + "");
                    }
                }
            }
        });
    }

    public void setClickListener(ClickCallback listener) {
        clickCallback = listener;
    }

    /**
     * 错题练习
     */
    private void loadWrongExercise() {
        fragments.clear();
        qIds.clear();
        catIds.clear();
        // total counts wrong review rows of kind 1 for the course, and a page is built for each
        // question that has such a row.
        total = ReviewDbUtil.getWrongByCatId(catId, 1).size();
        DatabaseManager.getInstance().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < exercises.size(); i++) {
                    long qid = exercises.get(i).getQid();
                    if (ReviewDbUtil.getWrongByQid(qid, 1).size() != 0) {
                        qIds.add(qid);
                        long catid = exercises.get(i).getCatid();
                        catIds.add(catid);
                        count++;
                        if (CommonUtils.isEmptyValue(exercises.get(i).getMtype())) {
                            questionType = exercises.get(i).getOtype();
                            switch (questionType) {
                                case 0:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 0);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 1:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 1);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 3:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 3);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                                case 4:
                                    AppGlobals.saveTemporaryQuestion(qid, count, 4);
                                    fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                                    break;
                            }
                        } else {
                            AppGlobals.saveTemporaryQuestion(qid, count, 2);
                            fragments.add(TrainTestFragment.newInstance(count, catid, total, tag, exercises.get(i)));
                        }
                        pageTitles.add(i + 1 + "");
                    }
                }
            }
        });
        // runInTx has already filled the list, so an empty result here means no wrong question
        // remains, for example after cb_del removed the last one, and the screen closes.
        if (fragments.size() == 0) {
            finish();
        }
    }

    /**
     * Runs on the main thread, so the Handler created inside posts to the main looper. With
     * autoNext on, the pager moves 200 ms later to the event's quantity, used directly as a page
     * index; with it off, the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(final Quantity event) {
        if (autoNext) {
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewTrain.setCurrentItem(event.getQuantity());
                }
            }, 200);
        }
    }

    @OnClick({R.id.cb_collect, R.id.cb_no_sure, R.id.rl_left, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tags containing 测试 or 考试 ask for confirmation before leaving, which covers the five
            // timed tags and none of the other tags initView handles. Other tags close directly.
            case R.id.rl_left://返回
                if (tag.contains("测试") || tag.contains("考试")) {
                    confirmExit();
                } else {
                    finish();
                }
                break;
            case R.id.rl_right://交卷
                confirmDialog.show();
                TextView title = confirmDialog.findViewById(R.id.ext_title);
                TextView content = confirmDialog.findViewById(R.id.tv_content);
                TextView cancel = confirmDialog.findViewById(R.id.center_cancel);
                TextView ok = confirmDialog.findViewById(R.id.center_ok);
                // The unanswered count comes from temporary rows in state 0. For example, total 50
                // with 12 such rows shows 共50道题 and 还有12个未做题.
                int unDone = TemporaryDbUtil.getByState(0).size();
                title.setText("共" + total + "道题");
                content.setText("还有" + unDone + "个未做题，是否现在提交");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
                // OK does not dismiss the dialog itself; goToComplete dismisses it. For 模拟考试 with
                // a non-zero score, the dialog therefore stays open until the upload succeeds.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitTest();
                    }
                });
                break;
            //收藏按钮
            case R.id.cb_collect:
                // CheckBox toggles its checked state before the click handler runs, so isChecked
                // already reflects the new choice. The request tag sent tells showCouponCount
                // which way to update the box.
                if (cbCollect.isChecked()) {
                    //收藏
                    QuestionActionApi.postFavoriteAction(this, presenter, qIds.get(viewTrain.getCurrentItem()), "收藏新增");
                } else {
                    //取消收藏
                    QuestionActionApi.postFavoriteAction(this, presenter, qIds.get(viewTrain.getCurrentItem()), "收藏删除");
                }
                break;
            //标记不确定按钮
            case R.id.cb_no_sure:
                if (cbNoSure.isChecked()) {
                    //不确定
                    QuestionActionApi.postFavoriteAction(this, presenter, qIds.get(viewTrain.getCurrentItem()), "不确定新增");
                    // In timed modes the flag is also written into the temporary row, where
                    // onPageSelected and the work popup's unsure count read it.
                    if (!untimed) {
                        AppGlobals.setTemporarySure(qIds.get(viewTrain.getCurrentItem()), 1);
                    }
                } else {
                    //取消不确定
                    QuestionActionApi.postFavoriteAction(this, presenter, qIds.get(viewTrain.getCurrentItem()), "不确定删除");
                    if (!untimed) {
                        AppGlobals.setTemporarySure(qIds.get(viewTrain.getCurrentItem()), 0);
                    }
                }
                break;
        }
    }

    /**
     * 提交试题
     */
    private void submitTest() {
        // Only 模拟考试 uploads a score; every other tag goes straight to the completion screen.
        switch (tag) {
            case "模拟考试":
                // Rows in state 3, the value counted as right below, are grouped by types 0, 1 and
                // 2 and multiplied by the per-type scores held on MoHomeActivity; types 3 and 4
                // add nothing. For example, 20 right of type 0 at 1.5 and 10 right of type 1 at
                // 1.0 give 30 + 10 = 40.
                int choiceCount = TemporaryDbUtil.getByStateAndType(3, 0).size();
                int trueFalseCount = TemporaryDbUtil.getByStateAndType(3, 1).size();
                int relatedCount = TemporaryDbUtil.getByStateAndType(3, 2).size();

                double choiceScore = choiceCount * MoHomeActivity.choiceScore;
                double trueFalseScore = trueFalseCount * MoHomeActivity.trueFalseScore;
                double relatedScore = relatedCount * MoHomeActivity.relatedScore;
                double totalScore = choiceScore + trueFalseScore + relatedScore;
                // A zero score skips the upload entirely and opens the completion screen, so no
                // right count, wrong count or time is sent.
                if (totalScore == 0l) {
                    goToComplete();
                    break;
                }
                //答对
                List<DBTestTemporaryBean> rightBeans = TemporaryDbUtil.getByState(3);
                int rNum = rightBeans.size();
                //答错
                List<DBTestTemporaryBean> wrongBeans = TemporaryDbUtil.getByState(4);
                int wNum = wrongBeans.size();

                JSONObject object = new JSONObject();
                try {
                    // The body carries the exam id from MoHomeActivity, the score, the right and
                    // wrong counts, and the elapsed seconds.
                    object.put("id", MoHomeActivity.examId);
                    object.put("score", totalScore);
                    object.put("rnum", rNum);
                    object.put("wnum", wNum);
                    // ctime is elapsed seconds: (getExamMillis() - remainingTime) / 1000. For
                    // example, 90 minutes with 5,100,000 ms left gives (5,400,000 - 5,100,000) /
                    // 1000 = 300.
                    object.put("ctime", (AppGlobals.getExamMillis() - remainingTime) / 1000l);
                    // submitAnswers is asynchronous; goToComplete runs only when the server
                    // replies with msg equal to success.
                    submitAnswers(String.valueOf(object));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                goToComplete();
                break;
        }
    }

    /**
     * 完成测试
     */
    private void goToComplete() {
        // The timer is null once onDestroy has run, hence the check. Cancelling prevents onFinish
        // from submitting again after this submission.
        if (timer != null) {
            timer.cancel();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        // CompleteActivity receives the course id and title. Because finish follows, going back
        // from the completion screen does not return to this paper.
        CompleteActivity.start(activity, catId, title);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatVoiceMenu.getInstance().release();
        // Statics outlive the activity, so these display flags go back to their defaults for the
        // next screen. The timer is then cancelled and dropped so no tick or finish runs after
        // destruction, and the EventBus registration made in initIntentData is undone.
        parseState = 0;
        parseChecked = false;
        parseEnabled = false;
        showStem = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            // Checking shows the settings popup, and unchecking dismisses it. Dismissing by any
            // route unchecks cbMore through the popup's dismiss listener, which re-enters this
            // handler with b false.
            case R.id.cb_more:
                if (b) {
                    showTextSettings();
                } else {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                break;
            // Mirrors the choice in the static parseChecked and posts it to the pages over
            // EventBus. This also fires when look mode checks or unchecks cbParse.
            case R.id.cb_parse://显示答案解析
                VisibilityState visibilityState = new VisibilityState();
                if (cbParse.isChecked()) {
                    parseChecked = true;
                    visibilityState.setShowParse(true);
                } else {
                    parseChecked = false;
                    visibilityState.setShowParse(false);
                }
                EventBus.getDefault().post(visibilityState);
                break;
            //答题情况
            case R.id.cb_work:
                showWorkPopup();
                break;
            // Acts only when ReviewDbUtil reports that it removed something. The server is then
            // told, and the pager is rebuilt by initData, which also replaces the page listeners.
            // The size check happens before the reload, and loadWrongExercise closes the screen if
            // nothing is left.
            case R.id.cb_del:
                if (ReviewDbUtil.clearErrorsByQid(qIds.get(viewTrain.getCurrentItem()))) {
                    QuestionActionApi.postFavoriteAction(this, presenter, qIds.get(viewTrain.getCurrentItem()), "错题删除");
                    if (fragments.size() > 0) {
                        viewTrain.removeAllViews();
                        initData();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 设置
     */
    private void showTextSettings() {
        final View view = LayoutInflater.from(this).inflate(R.layout.text_size_item, null);
        RadioGroup rgTextSize = view.findViewById(R.id.rg_text_size);
        final RadioButton rbNormal = view.findViewById(R.id.rb_normal);
        final RadioButton rbMid = view.findViewById(R.id.rb_mid);
        final RadioButton rbBig = view.findViewById(R.id.rb_big);
        final CheckBox cbNext = view.findViewById(R.id.cb_next);
        final CheckBox cbLook = view.findViewById(R.id.cb_look);
        final CheckBox cbThem = view.findViewById(R.id.cb_them);
        // questionType is the otype of the last question a loader processed, not of the current
        // page. The stem toggle therefore appears when that last question was type 3 or 4.
        switch (questionType) {
            case 3:
            case 4:
                cbThem.setVisibility(View.VISIBLE);
                break;
        }
        updateCheckText(cbThem, showStem);
        // Look mode, which reveals answers, is not offered in the five timed tags.
        switch (tag) {
            case "收藏测试":
            case "章节测试":
            case "错题测试":
            case "模拟考试":
            case "不确定测试":
                cbLook.setVisibility(View.GONE);
                break;
        }
        // Checkbox states are restored before their listeners are attached, so restoring them
        // posts no events and changes no fields.
        cbLook.setChecked(lookMode);
        cbNext.setChecked(autoNext);
        cbThem.setChecked(showStem);
        cbThem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateCheckText(cbThem, b);
                showStem = b;
                VisibilityState state = new VisibilityState();
                // b true means the stem is hidden, and updateCheckText switches the label to offer
                // the opposite action.
                state.setStemHidden(b);
                EventBus.getDefault().post(state);
            }
        });
        cbNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                autoNext = b;
            }
        });
        cbLook.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                lookMode = b;
                VisibilityState state = new VisibilityState();
                // Look mode sets parseState to 1 and checks cbParse. That setChecked runs
                // onCheckedChanged synchronously, so a showParse event is posted before the
                // lookMode event below.
                if (b) {
                    parseEnabled = true;
                    state.setLookMode(true);
                    parseState = 1;
                    cbParse.setChecked(true);
                } else {
                    parseEnabled = false;
                    state.setLookMode(false);
                    parseState = 0;
                    cbParse.setChecked(false);
                }
                EventBus.getDefault().post(state);
            }
        });
        // A second pass over the timed tags sets the auto-next label; hiding cbLook repeats what
        // the earlier switch did.
        switch (tag) {
            case "章节测试":
            case "收藏测试":
            case "错题测试":
            case "不确定测试":
            case "模拟考试":
                cbNext.setText("自动下一题");
                cbLook.setVisibility(View.GONE);
                break;
        }
        //恢复已保存的字号
        if (AppGlobals.getTextSize() > 0l) {
            // Only the stored sizes 7, 8 and 9 match a button; any other positive value leaves all
            // three unchecked. The restore runs before the group listener is attached, so it
            // neither saves nor posts.
            if (AppGlobals.getTextSize() == 7f) {
                rbNormal.setChecked(true);
            } else if (AppGlobals.getTextSize() == 8f) {
                rbMid.setChecked(true);
            } else if (AppGlobals.getTextSize() == 9f) {
                rbBig.setChecked(true);
            }
        }
        rgTextSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Each choice is saved, so the next popup restores it, and is broadcast as a
                // RatioHolder: rb_normal sends 7, rb_mid 8 and rb_big 9.
                switch (checkId) {
                    case R.id.rb_normal:
                        AppGlobals.saveTextSize(7f);
                        EventBus.getDefault().post(new RatioHolder(7f));
                        break;
                    case R.id.rb_mid:
                        AppGlobals.saveTextSize(8f);
                        EventBus.getDefault().post(new RatioHolder(8f));
                        break;
                    case R.id.rb_big:
                        AppGlobals.saveTextSize(9f);
                        EventBus.getDefault().post(new RatioHolder(9f));
                        break;
                }
            }
        });
        // The popup is anchored at the bottom right with a 60 dp vertical offset. Its dismiss
        // listener unchecks cbMore so the next tap opens the popup again.
        popupWindow = new CustomPopup.CustomPopupBuilder(this).setView(view).enableBackgroundDark(true).setBackgroundAlpha(0.7f).setAnimationStyle(
                R.style.txt_anim_style).setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbMore.setChecked(false);
            }
        }).create().showAtLocation(cbMore, Gravity.BOTTOM | Gravity.RIGHT, 0, DensityUtil.dpToPx(60f));
    }

    /**
     * The label names what the next tap will do: when b is true the stem is hidden, so the text
     * offers to show it, and the reverse when b is false.
     */
    private void updateCheckText(CheckBox cbThem, boolean b) {
        if (b) {
            cbThem.setText("点击显示题干");
        } else {
            cbThem.setText("点击隐藏题干");
        }
    }

    /**
     * 答题情况
     */
    private void showWorkPopup() {
        // The loading dialog shown here is hidden at the end of bindPopupClicks, after
        // fillWorkPopup has run all its queries.
        showLoadingDialog();
        final View view = LayoutInflater.from(this).inflate(R.layout.pop_select_item, null);
        fillWorkPopup(view);
        // The popup spans the full width and is anchored at the bottom centre of the window.
        popupWindow = new CustomPopup.CustomPopupBuilder(this).setView(view).enableBackgroundDark(true).setBackgroundAlpha(0.7f).setAnimationStyle(R.style.mypopwindow_anim_style).setSize(ViewGroup.LayoutParams.MATCH_PARENT, 1031).create().showAtLocation(cbWork, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 填充工作面板
     */
    private void fillWorkPopup(View view) {
        // Temporary rows are split by the type the loaders wrote. Each of the five sections is
        // made visible and filled only when its type has rows.
        List<DBTestTemporaryBean> danBeans = TemporaryDbUtil.getByType(0);
        List<DBTestTemporaryBean> sfBeans = TemporaryDbUtil.getByType(1);
        List<DBTestTemporaryBean> glBeans = TemporaryDbUtil.getByType(2);
        List<DBTestTemporaryBean> tlBeans = TemporaryDbUtil.getByType(3);
        List<DBTestTemporaryBean> hhBeans = TemporaryDbUtil.getByType(4);
        if (danBeans != null && danBeans.size() > 0) {
            TextView tvDan = view.findViewById(R.id.tv_dan);
            tvDan.setVisibility(View.VISIBLE);
            danRecycler = view.findViewById(R.id.rec_test_dan);
            // The grid has six columns, so 14 questions of one type fill two full rows and two
            // cells of a third.
            danRecycler.setLayoutManager(new GridLayoutManager(this, 6));
            danAdapter = new WorkAdapter(danBeans);
            // Tapping a cell moves the pager to the position the adapter reports, updates the
            // current-page label and closes the popup. positionText is assigned later in this
            // method, but the callback runs only on a tap after the popup is shown.
            danAdapter.setOnCurPositionListener(new WorkAdapter.OnCurPositionListener() {
                @Override
                public void onPositionSelected(int position) {
                    viewTrain.setCurrentItem(position);
                    positionText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            danRecycler.setAdapter(danAdapter);
            // The adapter receives the current page as a one-based number, matching the numbering
            // stored in the temporary rows.
            danAdapter.setCurrentPos(viewTrain.getCurrentItem() + 1);
            danAdapter.notifyDataSetChanged();
        }
        if (sfBeans != null && sfBeans.size() > 0) {
            TextView tvSf = view.findViewById(R.id.tv_sf);
            tvSf.setVisibility(View.VISIBLE);
            sfRecycler = view.findViewById(R.id.rec_test_sf);
            sfRecycler.setLayoutManager(new GridLayoutManager(this, 6));
            sfAdapter = new WorkAdapter(TemporaryDbUtil.getByType(1));
            sfAdapter.setOnCurPositionListener(new WorkAdapter.OnCurPositionListener() {
                @Override
                public void onPositionSelected(int position) {
                    viewTrain.setCurrentItem(position);
                    positionText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            sfRecycler.setAdapter(sfAdapter);
            sfAdapter.setCurrentPos(viewTrain.getCurrentItem() + 1);
            sfAdapter.notifyDataSetChanged();
        }
        if (glBeans != null && glBeans.size() > 0) {
            TextView tvGl = view.findViewById(R.id.tv_gl);
            tvGl.setVisibility(View.VISIBLE);
            glRecycler = view.findViewById(R.id.rec_test_gl);
            glRecycler.setLayoutManager(new GridLayoutManager(this, 6));
            glAdapter = new WorkAdapter(TemporaryDbUtil.getByType(2));
            glAdapter.setOnCurPositionListener(new WorkAdapter.OnCurPositionListener() {
                @Override
                public void onPositionSelected(int position) {
                    viewTrain.setCurrentItem(position);
                    positionText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            glRecycler.setAdapter(glAdapter);
            glAdapter.setCurrentPos(viewTrain.getCurrentItem() + 1);
            glAdapter.notifyDataSetChanged();
        }
        if (tlBeans != null && tlBeans.size() > 0) {
            TextView tvTl = view.findViewById(R.id.tv_tl);
            tvTl.setVisibility(View.VISIBLE);
            tlRecycler = view.findViewById(R.id.rec_test_tl);
            tlRecycler.setLayoutManager(new GridLayoutManager(this, 6));
            tlAdapter = new WorkAdapter(TemporaryDbUtil.getByType(3));
            tlAdapter.setOnCurPositionListener(new WorkAdapter.OnCurPositionListener() {
                @Override
                public void onPositionSelected(int position) {
                    viewTrain.setCurrentItem(position);
                    positionText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            tlRecycler.setAdapter(tlAdapter);
            tlAdapter.setCurrentPos(viewTrain.getCurrentItem() + 1);
            tlAdapter.notifyDataSetChanged();
        }
        if (hhBeans != null && hhBeans.size() > 0) {
            TextView tvHh = view.findViewById(R.id.tv_hh);
            tvHh.setVisibility(View.VISIBLE);
            hhRecycler = view.findViewById(R.id.rec_test_hh);
            hhRecycler.setLayoutManager(new GridLayoutManager(this, 6));
            hhAdapter = new WorkAdapter(TemporaryDbUtil.getByType(4));
            hhAdapter.setOnCurPositionListener(new WorkAdapter.OnCurPositionListener() {
                @Override
                public void onPositionSelected(int position) {
                    viewTrain.setCurrentItem(position);
                    positionText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            hhRecycler.setAdapter(hhAdapter);
            hhAdapter.setCurrentPos(viewTrain.getCurrentItem() + 1);
            hhAdapter.notifyDataSetChanged();
        }
        TextView tvPopDown = view.findViewById(R.id.tv_pop_down);
        LinearLayout llPopDown = view.findViewById(R.id.ll_pop_down);
        TextView greenText = view.findViewById(R.id.tv_green);
        TextView centerText = view.findViewById(R.id.tv_center);
        ImageView centerIv = view.findViewById(R.id.iv_center);
        ImageView backIv = view.findViewById(R.id.iv_da_back);
        positionText = view.findViewById(R.id.tv_cur_now);
        // Practice tags count rows with results 1 and 2 as right and wrong. Timed tags show done
        // as the result-3 count plus the result-4 count, for example 18 + 7 = 25, add an unsure
        // count, and swap the two legend icons.
        switch (tag) {
            case "收藏练习":
            case "不确定练习":
            case "错题练习":
            case "已做题":
            case "未做题":
            case "已做新题":
            case "未做新题":
            case "免费试用":
                List<DBTestTemporaryBean> rightBeans = TemporaryDbUtil.getByResult(1);  //正确
                greenText.setText("正确(" + rightBeans.size() + ")");
                List<DBTestTemporaryBean> wrongBeans = TemporaryDbUtil.getByResult(2); //错误
                centerText.setText("错误(" + wrongBeans.size() + ")");
                break;
            case "章节测试":
            case "模拟考试":
            case "收藏测试":
            case "错题测试":
            case "不确定测试":
                int doneSize = (TemporaryDbUtil.getByResult(3)).size() + (TemporaryDbUtil.getByResult(4)).size();
                int sureSize = (TemporaryDbUtil.getBySure(1)).size();
                greenText.setText("已做" + "(" + doneSize + ")");
                backIv.setBackgroundResource(R.mipmap.blue);
                centerIv.setBackgroundResource(R.mipmap.yellow);
                centerText.setText("暂不确定" + "(" + sureSize + ")");
                break;
        }
        // Set for every tag, so the label shows the current page before any cell is tapped.
        positionText.setText("当前(" + (viewTrain.getCurrentItem() + 1) + ")");
        bindPopupClicks(tvPopDown, llPopDown);
    }

    /**
     * 绑定响应
     */
    private void bindPopupClicks(TextView tvPopDown, LinearLayout llPopDown) {
        // Both the header text and the bottom area close the popup.
        tvPopDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        llPopDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Ends the loading dialog started in showWorkPopup, once all the queries in fillWorkPopup
        // have finished.
        hideLoadingDialog();
    }

    /**
     * 状态提交
     */
    private void submitAnswers(String parameter) {
        // The body is the JSON text built in submitTest, sent with the user's token in the
        // Authorization header. The request runs on the io scheduler, and its results are
        // delivered on the main thread.
        HttpRequest.post("https://www.exam-service.example/api/vn1/exam/save")
                .headers("Authorization", MyApplicationLike.getToken())
                .upJson(parameter)
                .converter(new ResponseConverter())
                .adapt(new RequestInterceptor())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This pairs with hideLoadingDialog in both the success and error callbacks.
                        showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<String>>() {
                    @Override
                    public void onNext(ApiResponse<String> response) {
                        // The loading dialog is hidden before parsing. A msg other than success is
                        // shown in a toast, and the screen stays open.
                        hideLoadingDialog();
                        Gson parser = new Gson();
                        OutBean outBean = parser.fromJson(response.body(), OutBean.class);
                        if (outBean.getMsg().equals("success")) {
                            goToComplete();
                        } else {
                            showToast("解析：" + outBean.getMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onError(Throwable error) {
                        // An error only hides the loading dialog, leaving the submit dialog and
                        // the screen open.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void showCouponCount(String value, String requestTag) {
        // Ids are read for whichever page is current when the reply arrives. This indexing relies
        // on qIds and catIds being aligned with pager positions.
        long cId = catIds.get(viewTrain.getCurrentItem());
        long qId = qIds.get(viewTrain.getCurrentItem());
        int sure = 0;//0错题，2收藏，3不确定
        // The reply sets the checkbox state and label again and picks the review kind. A
        // requestTag outside the five cases is recorded with kind 0.
        switch (requestTag) {
            case "收藏新增":
                cbCollect.setChecked(true);
                cbCollect.setText("取消收藏");
                sure = 2;
                break;
            case "收藏删除":
                cbCollect.setChecked(false);
                cbCollect.setText("收藏");
                sure = 2;
                break;
            case "不确定新增":
                cbNoSure.setText("取消不确定");
                cbNoSure.setChecked(true);
                sure = 3;
                break;
            case "不确定删除":
                cbNoSure.setText("不确定");
                cbNoSure.setChecked(false);
                sure = 3;
                break;
            case "错题删除":
                sure = 0;
                break;
        }
        // Records the action locally for the current category and question, using the kind chosen
        // above.
        AppGlobals.recordReviewAction(cId, qId, sure);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String value) {

    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same rule as the back control: timed tags ask first,
        // and other tags leave.
        if (tag.contains("测试") || tag.contains("考试")) {
            confirmExit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 退出提示
     */
    private void confirmExit() {
        // Shares confirmDialog with the submit prompt and rebinds its buttons on every call.
        // Leaving this way calls finish without submitting, and onDestroy then cancels the timer.
        confirmDialog.show();
        TextView title = confirmDialog.findViewById(R.id.ext_title);
        TextView content = confirmDialog.findViewById(R.id.tv_content);
        TextView cancel = confirmDialog.findViewById(R.id.center_cancel);
        TextView ok = confirmDialog.findViewById(R.id.center_ok);
        ok.setText("确定");
        title.setText("是否退出");
        content.setText("下次将重新组题");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
                finish();
            }
        });
    }
}
