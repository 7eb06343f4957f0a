/*
 * Shows one contact list picked by the "tag" extra ("QQ", "Group" or "WX") and runs the matching
 * contact action when an entry is tapped. start puts the tag in the Intent, and initIntentData
 * reads it back. initView builds the presenter, the list and the QR-code dialog; initData then
 * starts the presenter request that fits the tag, so initView must run first. The presenter
 * answers through the JoinGroupView callbacks, and showGroups builds the adapter, whose click
 * listener switches on the same tag again.
 */
package com.solterix.three.bar.ui.home.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.GroupAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.QQGroupBean;

import unnamed.CommonUtils;
import unnamed.ConfirmDialog;
import com.bumptech.glide.Glide;
import unnamed.JoinGroupPresenter;
import unnamed.JoinGroupView;
import unnamed.RecyclerUtils;

//加入群聊或者客服聊天
public class JoinAndChatActivity extends BaseActivity implements JoinGroupView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rec_group)
    RecyclerView recGroup;

    private JoinGroupPresenter presenter;
    private GroupAdapter adapter;

    private ConfirmDialog wxDialog;

    /**
     * Both initData and the item click listener branch on this value, so it must be one of the
     * three case strings for anything to happen.
     */
    private String tag = "";

    /**
     * Any tag other than "QQ", "Group" or "WX" leaves the screen with no request and no list.
     */
    public static void start(Activity activity, String tag){
        Intent intent = new Intent(activity, JoinAndChatActivity.class);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_group;
    }

    @Override
    public void initIntentData() {
        // getStringExtra returns null when the extra is absent, and a switch on a null String
        // throws NullPointerException, so callers should launch through start.
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initView() {
        presenter = new JoinGroupPresenter(this, this);
        RecyclerUtils.initRecyclerView(this, recGroup, false);
        //微信弹框
        wxDialog = new ConfirmDialog(true, this, R.layout.wx_item, new int[]{R.id.iv_wx, R.id.iv_wx_close});
    }

    @Override
    public void initData() {
        // Each case starts one presenter request and titles the screen. Results arrive later
        // through showGroups. An unmatched tag does neither.
        switch (tag){
            case "QQ":
                presenter.requestQqService(this);
                tvTitle.setText("客服QQ");
                break;
            case "Group":
                presenter.requestQqGroups(this);
                tvTitle.setText("加入QQ群");

                break;
            case "WX":
                presenter.requestWechatService(this);
                tvTitle.setText("客服微信");
                break;
        }
    }

    @Override
    public void showGroups(QQGroupBean bean) {
        // Each response replaces the adapter with one built from its data list and the current
        // tag.
        adapter = new GroupAdapter(bean.getData(), tag);
        adapter.setOnClickQQGroupListener(new GroupAdapter.QQGroupClickListener() {
            @Override
            public void onGroupClick(String groupKey, String qqNumber, String qrCodeUrl) {
                // Every entry supplies all three values, and the tag picks the one to use:
                // qqNumber for "QQ", groupKey for "Group", qrCodeUrl for "WX".
                switch (tag){
                    case "QQ":
                        CommonUtils.openQqChat(JoinAndChatActivity.this, qqNumber);
                        break;
                    case "Group":
                        CommonUtils.openQqQrCode(JoinAndChatActivity.this, groupKey);
                        break;
                    case "WX":
                        // The dialog is shown before findViewById is called on it. Each tap then
                        // loads the QR image with Glide and sets the close listener again.
                        wxDialog.show();
                        ImageView ivWx = wxDialog.findViewById(R.id.iv_wx);
                        Glide.with(JoinAndChatActivity.this).load(qrCodeUrl).into(ivWx);
                        ImageView ivWxClose = wxDialog.findViewById(R.id.iv_wx_close);
                        ivWxClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // These checks make a tap on close do nothing once the dialog is
                                // gone.
                                if(wxDialog != null && wxDialog.isShowing()){
                                    wxDialog.dismiss();
                                }
                            }
                        });
                        break;
                }
            }
        });
        recGroup.setAdapter(adapter);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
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

    @Override
    public void showError(String toast) {
        showToast(toast);
    }
}
