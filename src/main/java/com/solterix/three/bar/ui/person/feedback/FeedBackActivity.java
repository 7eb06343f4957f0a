/*
 * Feedback form for new questions. A subject choice arrives as an EventBus NamedTime event, which
 * sets the subject label and catId. Submit checks that a subject and text are present, wraps both
 * in a FeedBean, serializes it to JSON with Gson and passes it to FeedBackPresenter. The presenter
 * reports back through the FeedBackView callbacks, which show or hide the loading dialog and close
 * the screen on success.
 */
package com.solterix.three.bar.ui.person.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.FeedBackBean;
import com.solterix.three.bar.bean.FeedBean;
import com.solterix.three.bar.ui.classify.ClassifyActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FeedBackPresenter;
import unnamed.FeedBackView;
import com.google.gson.Gson;
import unnamed.NamedTime;
import org.greenrobot.eventbus.Subscribe;

public class FeedBackActivity extends BaseActivity implements FeedBackView {
    /**
     * Zero means no subject has been chosen yet, and the submit branch rejects it.
     */
    private long catId = 0;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_feedback_class)
    TextView tvFeedbackClass;
    @BindView(R.id.edit_feedback)
    EditText editFeedback;
    private FeedBackPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("反馈新题");
        // Registered here and unregistered in onDestroy, so events are received only while the
        // screen exists.
        EventBus.getDefault().register(this);
        presenter = new FeedBackPresenter(this, this);
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedBackEvent(NamedTime time) {
        tvFeedbackClass.setText(time.getName());
        catId = time.getTime();
    }

    @OnClick({R.id.rl_left, R.id.rl_select_class, R.id.tv_feedback_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left://左边返回
                finish();
                break;
            case R.id.rl_select_class://选择科目
                openActivity(ClassifyActivity.class, "反馈");
                break;
            case R.id.tv_feedback_ok://提交
                // The subject is checked before the text, so with neither filled in only the
                // subject prompt is shown.
                if (catId == 0) {
                    showToast("请选择科目");
                    return;
                }
                String text = editFeedback.getText().toString();
                if (CommonUtils.isEmptyValue(text)) {
                    showToast("请输入反馈内容");
                    return;
                }
                // The subject id and content go into the nested DataBean, and the whole FeedBean
                // is serialized as the request body.
                FeedBean feedBean = new FeedBean();
                FeedBean.DataBean dataBean = new FeedBean.DataBean();
                dataBean.setCatid(catId);
                dataBean.setContent(text);
                feedBean.setData(dataBean);
                Gson parser = new Gson();
                String json = parser.toJson(feedBean);
                presenter.submitFeedback(this, json);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String message) {

    }


    @Override
    public void onFeedBackSubmitted(FeedBackBean feedback) {
        showToast("反馈成功");
        finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }


}
