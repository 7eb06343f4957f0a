/*
 * Lets the user wipe practice records for one course, either for one chapter or for the whole
 * subject. It loads the category tree through ClassifyPresenter, lists the CAT_4 entries whose
 * parent is the course id, and remembers their ids. Each reset goes through a confirm dialog and a
 * server request through CouponCountPresenter, tagged "学科" (subject) or "章节" (chapter). On success
 * the tag decides which local records ReviewDbUtil and TestDbUtil delete.
 */
package com.solterix.three.bar.ui.course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.CourseResetAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClassifyPresenter;
import unnamed.ConfirmDialog;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.NewsNumCallback;
import unnamed.RecyclerUtils;
import unnamed.ReviewDbUtil;
import unnamed.TestDbUtil;

public class CourseResetActivity extends BaseActivity implements CouponCountView, NewsNumCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_reset)
    RecyclerView relReset;
    private long catId = 0;
    /**
     * Id of the chapter whose reset button was pressed last; both the chapter request and its
     * local delete read it.
     */
    private long chapterId = 0;
    private String categoryName = "";
    /**
     * Filled in onClassifyLoaded with every listed chapter id; a subject reset deletes local
     * records for each of them.
     */
    private List<Long> cidList = new ArrayList<>();

    private ClassifyPresenter classifyPresenter;
    private CourseResetAdapter resetAdapter;
    private CouponCountPresenter resetRequestPresenter;
    private ConfirmDialog resetDialog;

    /**
     * The course id travels as a long extra; initIntentData falls back to 0 when it is absent.
     */
    public static void start(Activity activity, long catid, String name) {
        Intent intent = new Intent(activity, CourseResetActivity.class);
        intent.putExtra("catid", catid);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_reset;
    }

    @Override
    public void initIntentData() {
        catId = getIntent().getLongExtra("catid", 0);
        categoryName = getIntent().getStringExtra("name");
    }

    @Override
    public void initView() {
        tvTitle.setText(categoryName + "--课程重置");
        classifyPresenter = new ClassifyPresenter(this, this);
        RecyclerUtils.initRecyclerView(this, relReset, false);
        resetRequestPresenter = new CouponCountPresenter(this, this);
        // Built once and reused for both scopes. The id array names the title, content, cancel and
        // confirm views that showResetDialog looks up.
        resetDialog = new ConfirmDialog(true, context, R.layout.out_item, new int[]{
                R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
    }

    @Override
    public void initData() {
        classifyPresenter.loadClassify(this);
    }

    @Override
    public void onClassifyLoaded(ClassifyBean classifyBean) {
        List<ClassifyBean.DataBean.CAT4Bean> cat_4list = new ArrayList<>();
        // Keeps only CAT_4 entries whose parentId equals catId, e.g. with catId 5 only children of
        // 5 are listed and their cids collected.
        for (int i = 0; i < classifyBean.getData().getCAT_4().size(); i++) {
            if (catId == classifyBean.getData().getCAT_4().get(i).getParentId()) {
                ClassifyBean.DataBean.CAT4Bean cat4Bean = classifyBean.getData().getCAT_4().get(i);
                cat_4list.add(cat4Bean);
                cidList.add(cat4Bean.getCid());
            }
        }
        resetAdapter = new CourseResetAdapter(cat_4list);
        relReset.setAdapter(resetAdapter);
        resetAdapter.setResetClickListener(new CourseResetAdapter.ResetListener() {
            @Override
            public void onResetNowClick(long cid) {
                chapterId = cid;
                showResetDialog("章节");
            }

        });
    }

    /**
     * leveln tells the server the scope: 3 with catId for the whole subject, 4 with chapterId for
     * one chapter. The title becomes the request tag that showCouponCount receives back.
     */
    private void requestReset(long catid, int leveln, String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("catid", catid);
            jsonObject.put("leveln", leveln);
            String request = String.valueOf(jsonObject);
            resetRequestPresenter.request(this, "http://www.service.example/app-api/vn1/item/reset", request, title);
        } catch (JSONException e) {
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
        showToast(error);
    }

    @OnClick({R.id.rl_left, R.id.tv_reset_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_reset_all:
                showResetDialog("学科");
                break;
        }
    }

    /**
     * The listeners are set again on each show, replacing the earlier ones, so confirm always acts
     * on the current scope. The title warns that every answer record under this scope will be
     * cleared.
     */
    private void showResetDialog(final String scope) {
        resetDialog.show();
        ((TextView) resetDialog.findViewById(R.id.ext_title)).setText("重置将清空您此" + scope + "下的所有做题记录");
        ((TextView) resetDialog.findViewById(R.id.tv_content)).setText("您是否要重置");
        ((TextView) resetDialog.findViewById(R.id.center_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDialog.dismiss();
            }
        });
        ((TextView) resetDialog.findViewById(R.id.center_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These scope strings must match the cases in showCouponCount, because they travel
                // there as the request tag.
                switch (scope){
                    case "学科":
                        requestReset(catId, 3, "学科");
                        break;
                    case "章节":
                        requestReset(chapterId, 4, "章节");
                        break;
                }

            }
        });
    }

    @Override
    public void showCouponCount(String result, String requestTag) {
        // The dialog stays open while the request runs and is closed here only once it succeeds.
        if (resetDialog != null && resetDialog.isShowing()) {
            resetDialog.dismiss();
        }
        switch (requestTag) {
            case "学科":
                resetAllCids();
                break;
            case "章节":
                // chapterId is read when the response arrives, so it is the chapter selected last.
                ReviewDbUtil.deleteByCourseId(chapterId);
                TestDbUtil.deleteByCourseId(chapterId);
                break;
        }
        showToast("重置成功");
    }

    /**
     * Deletes local test and review records for each collected chapter id; with an empty list
     * nothing is removed.
     */
    private void resetAllCids(){
        for (int i = 0; i < cidList.size(); i++) {
            TestDbUtil.deleteByCourseId(cidList.get(i));
            ReviewDbUtil.deleteByCourseId(cidList.get(i));

        }
    }
}
