/*
 * Shows the user's courses in two lists, expired and not expired, loaded through CoursePresenter.
 * Expired items lead to the purchase screen, while unexpired ones can be started, downloaded or
 * reset. A download first requests the course's questions through QuestionPresenter, then feeds
 * them to a CourseDownloadTask created for the same category id. Starting a course posts a
 * RecordInfo on EventBus and closes this screen.
 */
package com.solterix.three.bar.ui.course;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.CourseExpireAdapter;
import com.solterix.three.bar.adapter.CourseNoExpireAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.ArrayBean;
import com.solterix.three.bar.bean.CategoryInfoBean;
import com.solterix.three.bar.bean.CourseBean;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseDownloadTask;
import unnamed.CoursePresenter;
import unnamed.CourseView;
import unnamed.DownloadCallback;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;
import unnamed.QuestionPresenter;
import unnamed.RecordInfo;
import unnamed.RecyclerUtils;

public class CourseActivity extends BaseActivity implements DownloadCallback, CourseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rey_noExpire)
    RecyclerView reyNoExpire;
    @BindView(R.id.ll_expire)
    LinearLayout llExpire;
    @BindView(R.id.rey_expire)
    RecyclerView reyExpire;
    @BindView(R.id.ll_noExpire)
    LinearLayout llNoExpire;
    private CourseExpireAdapter expireAdapter;
    private CourseNoExpireAdapter noExpireAdapter;

    private CoursePresenter coursePresenter;
    private QuestionPresenter catalogPresenter;
    /**
     * Created in onDownloadClick right after the questions request; onQuestionsLoaded needs it to
     * exist, and showError and onDestroy use it when present.
     */
    private CourseDownloadTask downloadTask;
    /**
     * Category id of the most recent download click; it stays 0 until one happens.
     */
    private long selectedCatId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的课程");
        RecyclerUtils.initRecyclerView(this, reyExpire, false);
        RecyclerUtils.initRecyclerView(this, reyNoExpire, false);
        coursePresenter = new CoursePresenter(this, this);
        catalogPresenter = new QuestionPresenter(this, this);
    }

    @Override
    public void initData() {
        // The loading dialog is shown directly here because showLoading is empty in this class;
        // onCourses hides it.
        coursePresenter.loadCourses(this);
        showLoadingDialog();
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCategoryInfo(CategoryInfoBean categoryInfoBean) {

    }

    @Override
    public void onCourses(CourseBean courseBean) {
        List<CourseBean.DataBean.ExpireBean> expire = courseBean.getData().getExpire();
        // Each header and list is made visible only when its list has items, and only then is an
        // adapter created.
        if (expire.size() > 0) {
            llExpire.setVisibility(View.VISIBLE);
            reyExpire.setVisibility(View.VISIBLE);
            expireAdapter = new CourseExpireAdapter(expire);
            // Any child click in an expired item opens the purchase screen, whatever its position.
            expireAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    openActivity(BuyCourseActivity.class);
                }
            });
            reyExpire.setAdapter(expireAdapter);
        }
        hideLoadingDialog();
        List<CourseBean.DataBean.NotexpiredBean> notexpired = courseBean.getData().getNotexpired();
        if (notexpired.size() > 0) {
            llNoExpire.setVisibility(View.VISIBLE);
            reyNoExpire.setVisibility(View.VISIBLE);
            noExpireAdapter = new CourseNoExpireAdapter(notexpired);
            noExpireAdapter.setOnNoExpiredListener(new CourseNoExpireAdapter.NoExpiredListener() {
                @Override
                public void onStartClick(String status, String name, long catid) {
                    // The adapter passes the item's button text. "立即下载" (download now) means the
                    // course is not yet downloaded, so it cannot be started.
                    if (status.equals("立即下载")) {
                        showToast("请先下载");
                    } else {
                        // Subscribers on EventBus receive the chosen category id and name, and
                        // this screen closes.
                        EventBus.getDefault().post(new RecordInfo(catid, name, ""));
                        finish();
                    }
                }

                @Override
                public void onDownloadClick(String status, long catid) {
                    // Wraps the single id in ArrayBean's catids list and serializes it with Gson.
                    // For example, catid 12 is sent as a catids list holding only 12.
                    selectedCatId = catid;
                    try {
                        ArrayBean arrayBean = new ArrayBean();
                        List<Long> catid_list = new ArrayList<>();
                        catid_list.add(catid);
                        arrayBean.setCatids(catid_list);
                        String request = new Gson().toJson(arrayBean);
                        catalogPresenter.loadQuestions(CourseActivity.this, request);
                        downloadTask = new CourseDownloadTask(CourseActivity.this, selectedCatId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onResetClick(long catid, String name) {
                    CourseResetActivity.start(CourseActivity.this, catid, name);
                }
            });
            reyNoExpire.setAdapter(noExpireAdapter);
        }
    }

    @Override
    public void onQuestionsLoaded(QuestionBean questionBean) {
        List<QuestionBean.DataBean> data = questionBean.getData();
        // Progress is sized to the number of questions before execute hands the list to the task.
        downloadTask.setProgress(data.size());
        downloadTask.execute(data);
        downloadTask.setListener(new CourseDownloadTask.Listener() {
            @Override
            public void onComplete() {
                showToast("下载完成");
                // Refreshing the unexpired list lets items redraw their status after the download.
                noExpireAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Errors from either presenter arrive here. If a download task exists it is told of the
     * failure, whichever request failed.
     */
    @Override
    public void showError(String error) {
        showToast(error);
        if (downloadTask != null) {
            downloadTask.onFailure();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished download and dismisses its dialog so neither outlives the
        // activity.
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
            downloadTask.dismissDialog();
        }
    }
}
