/*
 * Builds the profile screen: a menu of rows that open account, order, wallet, course, feedback and
 * settings screens, plus a day/night toggle. onResume fills the header from saved preferences, or
 * shows a logged-out placeholder. onViewClicked checks each tap for login and for a double click
 * before it dispatches by view id. Two rows do not open a screen directly but ask a presenter to
 * load data. The share and QR-code screens are launched from the showShare and showSysConfig
 * callbacks instead.
 */
package com.solterix.three.bar.fragment.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.MyApplicationLike;
import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.HomeBean;
import com.solterix.three.bar.bean.ImageBanner;
import com.solterix.three.bar.bean.QuestionBean;
import com.solterix.three.bar.bean.RoomBean;
import com.solterix.three.bar.bean.ShareBean;
import com.solterix.three.bar.bean.TrainReportBean;
import com.solterix.three.bar.ui.buy.BuyCourseActivity;
import com.solterix.three.bar.ui.course.CourseActivity;
import com.solterix.three.bar.ui.home.ShareInitActivity;
import com.solterix.three.bar.ui.login.LoginActivity;
import com.solterix.three.bar.ui.person.PersonActivity;
import com.solterix.three.bar.ui.person.SettingActivity;
import com.solterix.three.bar.ui.person.code.CodeDownActivity;
import com.solterix.three.bar.ui.person.feedback.FeedBackActivity;
import com.solterix.three.bar.ui.person.opinion.OpinionActivity;
import com.solterix.three.bar.ui.person.order.MyOrderListActivity;
import com.solterix.three.bar.ui.person.share.ShareRecodeActivity;
import com.solterix.three.bar.ui.person.testnews.TestNewsActivity;
import com.solterix.three.bar.ui.wallet.WalletActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.CommonUtils;
import unnamed.HomePresenter;
import unnamed.HomeView;
import com.bumptech.glide.Glide;
import unnamed.NewsPresenter;
import unnamed.NewsView;
import unnamed.NightModeUtils;
import unnamed.PreferenceUtils;

/**
 * Shows the user's profile menu. It acts as the view for both a HomePresenter and a NewsPresenter.
 * Of their callbacks, only showShare and showSysConfig do anything here.
 */
public class UserFragment extends BaseFragment implements HomeView, NewsView {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;

    @BindView(R.id.tv_run_night)
    TextView tvRunNight;

    @BindView(R.id.iv_run_night)
    ImageView ivRunNight;

    /**
     * Both presenters are created in initView and used from onViewClicked, so initView must run
     * before any tap on the share or QR-code rows.
     */
    private HomePresenter sharePresenter;
    private NewsPresenter codePresenter;
    /**
     * Both start empty and are overwritten from preferences on each logged-in onResume. Nothing
     * outside onResume reads them.
     */
    private String headImage = "";
    private String userName="";

    @Override
    public View createView() {
        return LinearLayout.inflate(context, R.layout.fragment_user, null);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        // Each presenter receives this fragment for both of its constructor arguments.
        sharePresenter = new HomePresenter(this, this);
        codePresenter = new NewsPresenter(this, this);
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so the header reflects a login or logout made
        // elsewhere.
        super.onResume();
        if(!AppGlobals.isLoggedIn()){
            // Logged-out state: a prompt telling the user to tap to log in, and the bundled header
            // image.
            tvHeadName.setText("未登录，点击登录");
            Glide.with(this).load(R.mipmap.header).into(ivHeader);
        }else {
            // The name and the image location come from preferences under the userName and
            // headImage keys. The view null checks let this branch run even when the views are not
            // bound.
            userName=PreferenceUtils.readString(MyApplicationLike.getAppContext(),"userName");
            if(tvHeadName!=null){
                tvHeadName.setText(userName);
            }
            headImage = PreferenceUtils.readString(MyApplicationLike.getAppContext(), "headImage");
            if (ivHeader != null) {
                Glide.with(this).load(headImage).into(ivHeader);
            }
        }
    }

    @Override
    public void updateNightModeView() {
        // Sets the toggle row's label and icon to match the current mode. Night mode shows the
        // night label with the night_now icon; day mode shows the day label with the run_now icon.
        if (NightModeUtils.isNightMode()) {
            tvRunNight.setText("夜间模式");
            ivRunNight.setBackgroundResource(R.mipmap.night_now);
        } else {
            tvRunNight.setText("日间模式");
            ivRunNight.setBackgroundResource(R.mipmap.run_now);
        }
    }

    @OnClick({R.id.rl_buy,R.id.ll_money,R.id.ll_order,R.id.rl_ke,R.id.rl_header,
            R.id.rl_test_news,R.id.rl_test_code,R.id.rl_test_share,R.id.rl_feed_new,
            R.id.rl_run,R.id.rl_opinion,R.id.ll_share,R.id.rl_setting})
    public void onViewClicked(View view) {
        // Every row, including the night-mode toggle, first requires login. A logged-out tap shows
        // a toast and opens LoginActivity instead of the chosen action.
        if (!AppGlobals.isLoggedIn()){
            showToast("请先登陆");
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // A tap that CommonUtils judges to be a double click is dropped here, on top of the
        // debouncing done by the binding's listeners.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        // Each case maps a row id to an action, and a row id with no case does nothing.
        switch (view.getId()) {
            case R.id.ll_money:
                startActivity(new Intent(getActivity(),WalletActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(getContext(), MyOrderListActivity.class));
                break;
            case R.id.ll_share:
                startActivity(new Intent(getActivity(),ShareRecodeActivity.class));
                break;
            case R.id.rl_ke:
                startActivity(new Intent(context, CourseActivity.class));
                break;
            case R.id.rl_buy:
                startActivity(new Intent(context, BuyCourseActivity.class));
                break;
            //意见反馈
            case R.id.rl_feed_new:
                startActivity(new Intent(context, FeedBackActivity.class));
                break;
            case R.id.rl_opinion:
                startActivity(new Intent(getActivity(), OpinionActivity.class));
                break;
            //设置中心
            case R.id.rl_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_header:
                startActivity(new Intent(getContext(), PersonActivity.class));
                break;
            //测试新闻
            case R.id.rl_test_news:
                startActivity(new Intent(getActivity(), TestNewsActivity.class));
                break;
            //分享地址
            case R.id.rl_test_share:
                // This does not open a screen itself; ShareInitActivity is launched from
                // showShare.
                sharePresenter.loadShareAddress(getActivity());
                break;
            //二维码生成
            case R.id.rl_test_code:
                // Builds the request body {"syskey": "APP_SHARE_QRCODE_IMG_KEY"} and sends it to
                // loadSysConfig as a string. With these literal arguments the catch is not
                // expected to run.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("syskey", "APP_SHARE_QRCODE_IMG_KEY");
                    String s = String.valueOf(jsonObject);
                    codePresenter.loadSysConfig(getActivity(), s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rl_run:
                //夜间模式切换
                if (NightModeUtils.isNightMode()) {
                    NightModeUtils.setNightMode(false);
                    tvRunNight.setText("日间模式");
                    ivRunNight.setBackgroundResource(R.mipmap.run_now);
                } else {
                    NightModeUtils.setNightMode(true);
                    tvRunNight.setText("夜间模式");
                    ivRunNight.setBackgroundResource(R.mipmap.night_now);
                }
                getActivity().recreate();
                break;
        }
    }

    @Override
    public void showHome(HomeBean home) {
    }

    @Override
    public void showBanners(ImageBanner imageBeans) {

    }

    @Override
    public void showRoom(RoomBean roomBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showTrainReport(TrainReportBean bean) {
    }

    @Override
    public void showQuestions(QuestionBean questionBeans) {
    }

    @Override
    public void showShare(ShareBean share) {
        String data = "http://" + share.getData();
        ShareInitActivity.launch(getActivity(), data);
    }

    @Override
    public void showSysConfig(CheckBean checkBean) {
        //获得二维码地址
        if(!CommonUtils.isEmptyValue(checkBean.getData())) {
            Intent intent = new Intent(getActivity(), CodeDownActivity.class);
            intent.putExtra("code", checkBean.getData());
            startActivity(intent);
        }
    }
}
