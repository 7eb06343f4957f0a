/*
 * Runs the home screen of a question-bank app. initView restores the selected category from the
 * first stored login-state row, builds an eight-entry shortcut grid and creates three presenters.
 * initData asks for banners and index data, then refreshData loads courses and, when a sync is
 * needed for a logged-in user, the training report. The presenters answer through the HomeView,
 * CourseView and NewsView callbacks, which fill the title, banner, counts and honor list. Category
 * picks arrive over EventBus, are persisted, then rerun initData. Several results are also kept in
 * static fields that outlive this fragment instance.
 */
package com.solterix.three.bar.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.HomeHonorAdapter;
import com.solterix.three.bar.adapter.HomeIconAdapter;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.CategoryInfoBean;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.CourseBean;
import com.solterix.three.bar.bean.DBLoginStateEntity;
import com.solterix.three.bar.bean.HomeBean;
import com.solterix.three.bar.bean.HomeIconBean;
import com.solterix.three.bar.bean.ImageBanner;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.bean.RoomBean;
import com.solterix.three.bar.bean.ShareBean;
import com.solterix.three.bar.bean.TrainReportBean;
import com.solterix.three.bar.ui.classify.ClassifyActivity;
import com.solterix.three.bar.ui.home.ShareInitActivity;
import com.solterix.three.bar.ui.home.WebActivity;
import com.solterix.three.bar.ui.home.home.BannerActivity;
import com.solterix.three.bar.ui.home.home.CourseSugActivity;
import com.solterix.three.bar.ui.home.home.HomeActivity;
import com.solterix.three.bar.ui.honor.HonorActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.ui.test.MoHomeActivity;
import com.solterix.three.bar.ui.test.ReportActivity;
import com.solterix.three.bar.ui.test.TestActivity;
import com.solterix.three.bar.ui.train.TrainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.NotificationPermissionDialog;
import unnamed.CommonUtils;
import unnamed.BannerTransformer;
import unnamed.LoadingDialog;
import com.youth.banner.listener.OnBannerListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ExerciseRepository;
import unnamed.CacheCleaner;
import unnamed.DataCleaner;
import unnamed.RecordInfo;
import unnamed.LoginSuccessEvent;
import unnamed.HomePresenter;
import unnamed.HomeView;
import unnamed.QuestionBankDialog;
import unnamed.ReportWriteTask;
import unnamed.RecyclerUtils;
import unnamed.CoursePresenter;
import unnamed.CourseView;
import unnamed.NewsPresenter;
import unnamed.NewsView;

/**
 * HomeFragment界面
 */

public class HomeFragment extends BaseFragment implements HomeView, CourseView,NewsView {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_slip)
    ImageView ivSlip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.rel_home_icon)
    RecyclerView relHomeIcon;
    @BindView(R.id.rel_ranking)
    RecyclerView relRanking;
    @BindView(R.id.srf_home)
    SmartRefreshLayout srfHome;
    @BindView(R.id.tv_test_count)
    TextView tvTestCount;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    /**
     * Paired index by index with iconName. The position in the grid is the position the click
     * switch in initView tests, so reordering one array means reordering the other and the switch
     * cases. The arrays must have equal length, because the loop runs to iconIds.length and reads
     * iconName[i].
     */
    private int[] iconIds = new int[]{
            R.mipmap.chapter_train,
            R.mipmap.chapter_test,
            R.mipmap.simulation,
            R.mipmap.synchronization,
            R.mipmap.collect_home,
            R.mipmap.error_test,
            R.mipmap.uncertain,
            R.mipmap.report,
    };
    /**
     * Static copy of the category id, written only in showHome; it stays 0 until the first index
     * response arrives.
     */
    public static  long categoryId=0;
    /**
     * Written only by showRoom; empty until a room response arrives.
     */
    public static String roomName="";
    /**
     * Static, and written from three places: the stored login state in initView, onClassifyEvent,
     * and showHome.
     */
    public static String categoryName="";
    private String[] iconName = new String[]{
            "章节练习",
            "章节测试",
            "模拟考试",
            "学习新题",
            "复习收藏",
            "复习错题",
            "复习不确定",
            "成绩报告"
    };
    private List<HomeIconBean> iconBeans = new ArrayList<>();
    /**
     * bannerTitle and bannerImages are parallel lists. showBanners clears both and refills them
     * from the same index i, so entry i of each belongs to banners.get(i).
     */
    private List<String> bannerTitle = new ArrayList<>();
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Null until showBanners receives non-null data; the banner click listener indexes into it.
     */
    private List<ImageBanner.DataBean> banners ;
    private HomeIconAdapter iconAdapter;
    private HomeHonorAdapter honorAdapter;
    /**
     * 0 means no category is known yet. initData then leaves catid out of the index request, while
     * the iv_freed click still sends it.
     */
    private long categoryIdValue = 0;
    private HomePresenter homePresenter;
    /**
     * Taken from the category in showHome and sent as cat2id by loadChatroom.
     */
    public long parentId=0;
    /**
     * Category description from showHome, handed to CourseSugActivity; it stays empty until the
     * first index response.
     */
    private String describe = "" ;
    private  CoursePresenter coursePresenter;
    private NewsPresenter newsPresenter;
    private String shareUrl = "https://shop.example/item";
    @Override
    public View createView() {
        // Inflated with no parent, so no layout params from a container are applied to the root.
        return LayoutInflater.from(context).inflate(R.layout.fragment_home, null);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep both calls in the same lifecycle pair.
        EventBus.getDefault().register(this);
    }

    /**
     * Order matters here: loginStateDao must exist before queryAll below and before any classify
     * event arrives, and the presenters must exist before initData, refreshData or onResume call
     * them.
     */
    @Override
    public void initView() {
        newsPresenter=new NewsPresenter(this,this);
        loadingDialog = new LoadingDialog(getContext(),false);
        ivIcon.setVisibility(View.GONE);
        ivSlip.setVisibility(View.VISIBLE);
        rlRight.setVisibility(View.VISIBLE);
        loginStateDao = new DataCleaner();
        List<DBLoginStateEntity> loginStates = loginStateDao.queryAll();
        // Only the first stored row is read; with no rows, categoryIdValue stays 0 and the title
        // is left unchanged.
        if (loginStates.size() > 0) {
            DBLoginStateEntity loginState = loginStates.get(0);
            categoryIdValue =  loginState.getCid();
            categoryName = loginState.getCname();
            tvTitle.setText(categoryName);
        }
        // Four columns, so the eight shortcuts fill two rows.
        RecyclerUtils.initGrid(getContext(), relHomeIcon, 4, true);
        RecyclerUtils.initRecyclerView(getContext(), relRanking, false);
        for (int i = 0; i < iconIds.length; i++) {
            HomeIconBean iconBean = new HomeIconBean();
            iconBean.setIcon(iconIds[i]);
            iconBean.setName(iconName[i]);
            iconBeans.add(iconBean);
        }
        iconAdapter = new HomeIconAdapter(iconBeans);
        relHomeIcon.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The exam time is reset before every shortcut, whichever position is tapped.
                AppGlobals.examMinutes = 0;
                switch (position) {
                    case 0:
                        TrainActivity.start(getActivity(),"章节练习",categoryIdValue);
                        break;
                    case 1:
                        // Positions 1 and 2 pass the category as a "catid" extra; the other
                        // entries go through each activity's start helper.
                        Intent testIntent = new Intent(getContext(), com.solterix.three.bar.ui.practice.PracticeActivity.class);
                        testIntent.putExtra("catid",categoryIdValue);
                        startActivity(testIntent);
                        break;
                    case 2:
                        // Only the simulation entry checks login. When logged out, it shows a
                        // toast and opens LoginActivity instead.
                        if (!AppGlobals.isLoggedIn()) {
                            showToast("请先登陆");
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        } else {
                            Intent intent = new Intent(getContext(), MoHomeActivity.class);
                            intent.putExtra("catid",categoryIdValue);
                            startActivity(intent);
                        }
                        break;
                    case 3:
                        TrainActivity.start(getActivity(),"学习新题",categoryIdValue);
                        break;
                    case 4:
                        TrainActivity.start(getActivity(),"复习收藏",categoryIdValue);
                        break;
                    case 5:
                        TrainActivity.start(getActivity(),"复习错题",categoryIdValue);
                        break;
                    case 6:
                        TrainActivity.start(getActivity(),"复习不确定",categoryIdValue);
                        break;
                    case 7:
                        ReportActivity.start(getActivity(),categoryIdValue);
                        break;
                }
            }
        });
        homePresenter = new HomePresenter(this, this);
        coursePresenter=new CoursePresenter(this,this);
    }


    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private LoadingDialog loadingDialog;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassifyEvent(RecordInfo recordInfo) {
        //保存所选分类
        List<DBLoginStateEntity> entities = loginStateDao.queryAll();
        if (entities.size() == 0){
            DBLoginStateEntity loginStateEntity = new DBLoginStateEntity();
            loginStateEntity.setCcode(recordInfo.getCcode());
            loginStateEntity.setCid(recordInfo.getCid());
            loginStateEntity.setCname(recordInfo.getCname());
            //插入
            loginStateDao.insert(loginStateEntity);
        }else {
            DBLoginStateEntity loginStateEntity = entities.get(0);
            loginStateEntity.setCcode(recordInfo.getCcode());
            loginStateEntity.setCid(recordInfo.getCid());
            loginStateEntity.setCname(recordInfo.getCname());
            //更新
            loginStateDao.update(loginStateEntity);
        }
        // A parentId of 0 or less leaves the previously saved value in place.
        if(recordInfo.getParentId()>0){
            AppGlobals.saveParentId(recordInfo.getParentId());
        }
        // An empty ccode toggles HomeActivity.currentTab; any other value leaves the tab alone.
        if(recordInfo.getCcode().equals("")){
            HomeActivity.currentTab.toggle();
        }
        // The in-memory state is updated after persisting. initData then requests data for the new
        // category.
        categoryIdValue = recordInfo.getCid();
        categoryName = recordInfo.getCname();
        tvTitle.setText(categoryName);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeLoginEvent(LoginSuccessEvent event) {
        refreshData();
    }

    @Override
    public void initData() {
        homePresenter.loadBanners(getActivity());
        JSONObject jsonObject = new JSONObject();
        try {
            if(categoryIdValue!=0){
                jsonObject.put("catid",categoryIdValue);
            }
            String jsonBody = String.valueOf(jsonObject);
            homePresenter.loadIndex(getActivity(), jsonBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        refreshData();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Dropping the reference re-enables the downloadDialog == null check in onCategoryInfo, so
        // a later version mismatch can build a new dialog.
        if (downloadDialog != null) {
            downloadDialog = null;
        }
    }

    private void refreshData() {
        // Courses are fetched only while AppGlobals.questionIds is empty. onCourses fills that
        // list, which stops the repeated requests from here and from onResume.
        if (AppGlobals.questionIds.size() == 0) {
            coursePresenter.loadCourses(getActivity());
        }
        // A fresh ReportWriteTask is created with each report request. showTrainReport writes
        // records only when recordLoader is non-null.
        if (ExerciseRepository.needsSync()&& AppGlobals.isLoggedIn()) {
            newsPresenter.loadTrainReport(getActivity());
            recordLoader = new ReportWriteTask(getActivity());
        }
        // The notification-permission dialog builder runs on every refresh, including each login
        // event.
        new NotificationPermissionDialog.Builder()
                .setActivity(getActivity())
                .build();
    }

    /**
     * Replaced on each report request; showTrainReport uses whichever task was created most
     * recently.
     */
    private ReportWriteTask recordLoader;
    @OnClick({R.id.rl_right, R.id.iv_freed,R.id.rl_left,R.id.iv_course})
    public void onViewClicked(View view) {
        // Second guard on top of the debouncing listeners that HomeFragment_ViewBinding installs.
        if (!CommonUtils.isDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_right:
                    if (!AppGlobals.isLoggedIn()) {
                        showToast("请先登陆");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        // The loading dialog shown here is dismissed in hideLoading.
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                        homePresenter.loadShareAddress(getActivity());
                    }
                    break;
                case R.id.rl_left:
                    Intent intent = new Intent(getContext(), ClassifyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.iv_freed:
                    if (!AppGlobals.isLoggedIn()) {
                        showToast("请先登陆");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        if(loadingDialog!=null){
                            loadingDialog.show();
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Unlike initData, catid is sent even when it is 0.
                            jsonObject.put("catid",categoryIdValue);
                            String postJsonBody = String.valueOf(jsonObject);
                            homePresenter.loadTryout(getActivity(),postJsonBody);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case R.id.iv_course:
                    Intent intent1 = new Intent(getContext(), CourseSugActivity.class);
                    // Empty until showHome has run, so an early tap passes an empty description.
                    intent1.putExtra("describe",describe);
                    startActivity(intent1);
                    break;
            }
        }
    }

    /**
     * Static list of messages from the latest index response, replaced on each showHome.
     */
    public static List<HomeBean.DataBean.MessagesBean> messages ;
    @Override
    public void showHome(HomeBean homeBean) {
        messages = homeBean.getData().getMessages();
        categoryIdValue = homeBean.getData().getCategory().getCid();
        categoryName = homeBean.getData().getCategory().getCname();
        tvTitle.setText(categoryName);
        categoryId = categoryIdValue;
        parentId = homeBean.getData().getCategory().getParentId();
        describe = homeBean.getData().getCategory().getDescribe();
        try {
            showCategory(homeBean.getData().getCategory());
            initHonors(homeBean.getData().getHonors());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showShare(ShareBean share) {
        String content = "http://" + share.getData();
        ShareInitActivity.launch(getActivity(),content);
    }
    /**
     * Replaced with a fresh list on each response; TestActivity is started only when at least one
     * question came back.
     */
    public static List<QuestionBean.DataBean> questions;
    @Override
    public void showQuestions(QuestionBean questionBean) {
        questions = new ArrayList<>();
        questions.addAll(questionBean.getData());
        if(questions.size()>0){
            TestActivity.start(getActivity(),categoryIdValue,"免费试用","免费试用");
        }
    }

    public static long roomId = 0;
    @Override
    public void showRoom(RoomBean roomBean) {
        // Both room values are static and are overwritten by each room response.
        roomId = roomBean.getData().getId();
        roomName = roomBean.getData().getName();
    }

    @Override
    public void showSysConfig(CheckBean checkBean) {

    }

    @Override
    public void showBanners(ImageBanner imageBanner) {
        banners = imageBanner.getData();
        // Null data leaves the previous banner lists and banner display untouched.
        if(banners!=null){
            bannerImages.clear();
            bannerTitle.clear();
            for (int i = 0; i < banners.size(); i++) {
                bannerImages.add(banners.get(i).getPic());
                bannerTitle.add(banners.get(i).getTitle());
            }
            initBanner();
        }
    }
    /**
     * Only runs for a logged-in user, and sends parentId as cat2id.
     */
    private void loadChatroom() {
        if(AppGlobals.isLoggedIn()){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cat2id",parentId);
                String postJsonBody = String.valueOf(jsonObject);
                homePresenter.loadChatroom(getActivity(),postJsonBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every activity result to UMShareAPI, which needs it to finish share flows
        // started from this screen.
        UMShareAPI.get(context).onActivityResult(requestCode,resultCode,data);
    }

    private void initHonors(List<HomeBean.DataBean.HonorsBean> honors) {
        // A new adapter is built on each showHome. Every row opens the same HonorActivity with the
        // current category, whatever position was tapped.
        honorAdapter = new HomeHonorAdapter(getContext(), honors);
        relRanking.setAdapter(honorAdapter);
        honorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent honorIntent = new Intent(getContext(), HonorActivity.class);
                honorIntent.putExtra("catid",categoryIdValue);
                startActivity(honorIntent);
            }
        });
    }

    private void showCategory(HomeBean.DataBean.CategoryBean category) {
        // updateTime is treated as milliseconds since the epoch and shown as a two-digit year, a
        // dot and a two-digit month, using the default locale and time zone.
        tvTestCount.setText("" + category.getQuestionNum());
        Date date = new Date(category.getUpdateTime());
        SimpleDateFormat format = new SimpleDateFormat("yy.MM");
        String updateTime = format.format(date);
        tvUpTime.setText(updateTime);
    }

    private void initBanner() {
        // The timing is 5000 ms per slide. Each call re-applies the settings, reloads the images
        // and titles, restarts the banner and replaces the click listener.
        bannerHome.setBannerStyle(6);
        bannerHome.setIndicatorGravity(1);
        bannerHome.setImageLoader(new BannerTransformer());
        bannerHome.update(bannerImages, bannerTitle);
        bannerHome.setDelayTime(5000);
        bannerHome.start();
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes banners, which showBanners walked in the same order it
                // filled bannerImages and bannerTitle.
                ImageBanner.DataBean bean = banners.get(position);
                //1：站内消息，2：内置网页，3：外部浏览器
                switch (bean.getType()){
                    // Banner types other than 1, 2 and 3 fall through the switch and the click
                    // does nothing.
                    case 1:
                        BannerActivity.start(getActivity(),bean.getTitle(),bean.getPic(),bean.getCotent(),bean.getUpdatetime());
                        break;
                    case 2:
                        WebActivity.launch(getActivity(),bean.getTitle(),bean.getUrl());
                        break;
                    case 3:
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(bean.getUrl());
                        intent.setData(uri);
                        startActivity(intent);
                        break;
                }
            }
        });
    }
    @Override
    public void onCourses(CourseBean courseBean) {
        // questionIds is replaced only when the unexpired list is non-empty. A null or empty list
        // keeps the previous ids, and in that case an empty questionIds means courses are
        // requested again on the next refresh or resume.
        if (courseBean.getData().getNotexpired() != null && courseBean.getData().getNotexpired().size() > 0) {
            AppGlobals.questionIds.clear();
            for (int i=0;i<courseBean.getData().getNotexpired().size();i++) {
                AppGlobals.questionIds.add(courseBean.getData().getNotexpired().get(i).getCatid());
            }
        }
    }
    private DataCleaner loginStateDao;
    /**
     * The bank version is stored under the category id as a string. The first time a category is
     * seen, its version is simply saved with no prompt. Later, a different server version prompts
     * only if that bank is downloaded and no dialog is held. The new version is saved only in
     * onDone, so a dialog closed any other way leaves the old value, and the prompt can return
     * after onStop clears the reference.
     */
    @Override
    public void onCategoryInfo(CategoryInfoBean categoryInfoBean) {
        final CategoryInfoBean.DataBean categoryInfo = categoryInfoBean.getData();
        //题库版本变化时提示更新
        String oldVersion = AppGlobals.getString(categoryInfo.getCid() + "");
        if (CommonUtils.isEmptyValue(oldVersion)) {
            AppGlobals.putString(categoryInfo.getCid() + "", categoryInfo.getCversion());
        } else {
            if (!oldVersion.equals(categoryInfoBean.getData().getCversion())
                    && CacheCleaner.isDownloaded(categoryInfo.getCid())
                    && downloadDialog == null) {
                downloadDialog = new QuestionBankDialog.Builder()
                        .setCatId(categoryInfo.getCid())
                        .setActivity(getActivity())
                        .setTitle(categoryInfo.getCname())
                        .build();
                downloadDialog.setCallback(new QuestionBankDialog.DoneListener() {
                    @Override
                    public void onDone() {
                        AppGlobals.putString(categoryInfo.getCid() + "", categoryInfo.getCversion());
                    }
                });
            }
        }
    }

    private void loadCategory(long catId) {
        // Requests category info when the user is logged in and the category is flagged new, or
        // when the id is among the course ids in AppGlobals, regardless of login.
        if ((AppGlobals.isLoggedIn() && AppGlobals.isQuestionNew(catId))
                || AppGlobals.containsQuestionId(catId)) {
            JSONObject data = new JSONObject();
            try {
                data.put("catid", catId);
                String requestBody = String.valueOf(data);
                coursePresenter.loadCategoryInfo(getActivity(),requestBody);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppGlobals.questionIds.size() == 0) {
            coursePresenter.loadCourses(getActivity());
        }
        loadCategory(categoryIdValue);
    }

    private QuestionBankDialog downloadDialog;
    @Override
    public void showError(String msg) {
    }

    @Override
    public void onEmpty() {

    }
    private List<Object> reportItems;
    @Override
    public void showTrainReport(TrainReportBean trainReportBean) {
        // Items are joined in the order uncertain, training, favorite, wrong; a null group is
        // skipped. The task is told the total count before execute so it knows how many records to
        // expect.
        reportItems = new ArrayList<>();
        TrainReportBean.DataBean data = trainReportBean.getData();
        if (data.getKEY_UNCER() != null) {
            reportItems.addAll(trainReportBean.getData().getKEY_UNCER());
        }
        if (data.getKEY_TRAINING_ITEM() != null) {
            reportItems.addAll(data.getKEY_TRAINING_ITEM());
        }
        if (data.getKEY_FAVORITE() != null) {
            reportItems.addAll(data.getKEY_FAVORITE());
        }
        if (data.getKEY_WRONG() != null) {
            reportItems.addAll(data.getKEY_WRONG());
        }
        //写入答题记录
        if (recordLoader != null) {
            recordLoader.setTotalCount(reportItems.size());
            recordLoader.execute(reportItems);
            recordLoader.setListener(new ReportWriteTask.Listener() {
                @Override
                public void onDone() {
                    showToast("记录加载完成");
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters in the matching teardown for the registration in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
