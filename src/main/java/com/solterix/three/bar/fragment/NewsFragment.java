/*
 * Drives the message tab. initView sets the header and room name and creates a NewsPresenter with
 * the fragment passed as its view. initData then fills the message preview and sends the presenter
 * a system-setting request, and showSysConfig loads the image it is handed. Taps on the five bound
 * row layouts all arrive in onViewClicked, which tells them apart by id. The room name and message
 * are read from static fields of HomeFragment, so they show whatever those hold when the views are
 * set up.
 */
package com.solterix.three.bar.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseFragment;
import com.solterix.three.bar.bean.CheckBean;
import com.solterix.three.bar.bean.TrainReportBean;
import com.solterix.three.bar.fragment.home.HomeFragment;
import com.solterix.three.bar.ui.home.chat.JoinAndChatActivity;
import com.solterix.three.bar.ui.home.news.MessageActivity;
import com.solterix.three.bar.ui.login.LoginActivity;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppGlobals;
import unnamed.CommonUtils;
import com.bumptech.glide.Glide;
import unnamed.NewsPresenter;
import unnamed.NewsView;

/**
 * Message tab: shows the newest entry from HomeFragment.messages, a bottom image handed in through
 * showSysConfig, and links to chat, join and login screens.
 */
public class NewsFragment extends BaseFragment implements NewsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;

    @BindView(R.id.tv_room_content)
    TextView tvRoomContent;
    @BindView(R.id.tv_room_time)
    TextView tvRoomTime;
    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.iv_news_bom)
    ImageView ivNewsBom;
    @BindView(R.id.tv_news_time)
    TextView ttv_news_time;
    @BindView(R.id.tv_news)
    TextView tvNews;
    private String lastTitle = "";
    private long lastTime = 0;
    private NewsPresenter presenter;

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.fragment_news, null);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView() {
        tvTitle.setText("消息");
        rlLeft.setVisibility(View.INVISIBLE);
        // The presenter is created here, so initData, which calls it, has to run after initView.
        presenter = new NewsPresenter(this, this);
        tvRoomName.setText(HomeFragment.roomName);
    }

    @Override
    public void initData() {
        // Only index 0 is shown; with a null or empty list both text views keep their layout text,
        // and the date is formatted with the month-day pattern MM-dd.
        if (HomeFragment.messages != null && HomeFragment.messages.size() > 0) {
            tvNews.setText(HomeFragment.messages.get(0).getTitle());
            ttv_news_time.setText(CommonUtils.formatTime(HomeFragment.messages.get(0).getCreatetime(), new SimpleDateFormat("MM-dd")));
        }
        // The request body is a one-key JSON object, {"syskey":"TEMP_INFO_IMAGE_URL_KEY"}; if put
        // throws, the request is never sent and only the stack trace is printed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("syskey", "TEMP_INFO_IMAGE_URL_KEY");
            String json = String.valueOf(jsonObject);
            presenter.loadSysConfig(getActivity(), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.al_news, R.id.al_im, R.id.al_room, R.id.al_join, R.id.al_join_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_news:
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.al_im:
                // The chat row and both join rows open JoinAndChatActivity and differ only in the
                // channel string they pass.
                JoinAndChatActivity.start(getActivity(),"QQ");
                break;
            case R.id.al_room:
                // The room row acts only for a signed-out user, who is sent to login with a toast;
                // for a signed-in user the tap does nothing.
                if (!AppGlobals.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    showToast("请先登陆");
                }
                break;
            case R.id.al_join_wx:
                JoinAndChatActivity.start(getActivity(),"WX");
                break;
            case R.id.al_join:
                JoinAndChatActivity.start(getActivity(),"Group");
                break;
            default:
                break;
        }
    }

    @Override
    public void showSysConfig(CheckBean data) {
        // Glide loads data.getData() into the bottom image; the request is tied to getActivity(),
        // so it follows that activity's lifecycle.
        Glide.with(getActivity()).load(data.getData()).into(ivNewsBom);
    }

    @Override
    public void showTrainReport(TrainReportBean data) {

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
}
