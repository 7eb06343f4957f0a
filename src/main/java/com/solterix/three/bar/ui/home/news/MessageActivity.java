/*
 * Shows the message list that HomeFragment keeps in its static messages field, in a RecyclerView
 * prepared by RecyclerUtils; the back view closes the screen.
 */
package com.solterix.three.bar.ui.home.news;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.MessageAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.fragment.home.HomeFragment;

import unnamed.RecyclerUtils;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_message)
    RecyclerView recMessage;

    private MessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        tvTitle.setText("系统消息");
        RecyclerUtils.initRecyclerView(this,recMessage,false);
    }


    @Override
    public void initData() {
        // When HomeFragment.messages is still null, no adapter is attached and the list stays
        // blank instead of failing.
        if (HomeFragment.messages!=null){
            adapter = new MessageAdapter(HomeFragment.messages);
            recMessage.setAdapter(adapter);
        }
    }

    @Override
    public void initIntentData() {

    }



    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }
}
