/*
 * Shows the user's share statistics. initView sets up the list and the presenter, and initData
 * asks the presenter to load the records. The result arrives in showShareRecords, which fills
 * three per-channel counters and the list of entries. Loading state is shown through the base
 * class dialog.
 */
package com.solterix.three.bar.ui.person.share;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solterix.three.bar.R;
import com.solterix.three.bar.adapter.ShareRecodeAdapter;
import com.solterix.three.bar.base.BaseActivity;
import com.solterix.three.bar.bean.ShareRecodeBean;

import unnamed.RecyclerUtils;
import unnamed.SharePresenter;
import unnamed.ShareView;
import unnamed.Logger;

/**
 * 我的分享
 */

public class ShareRecodeActivity extends BaseActivity implements ShareView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share_qq_count)
    TextView tvShareQqCount;
    @BindView(R.id.tv_share_wx_count)
    TextView tvShareWxCount;
    @BindView(R.id.tv_share_other_count)
    TextView tvShareOtherCount;
    @BindView(R.id.rec_share_list)
    RecyclerView recShareList;

    private SharePresenter     sharePresenter;
    private ShareRecodeAdapter shareAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_recode;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void initView() {
        tvTitle.setText("我的分享");

        RecyclerUtils.initRecyclerView(this, recShareList, false);

        sharePresenter = new SharePresenter(this, this);
    }

    @Override
    public void initData() {
        // Runs after initView, which must already have created the presenter.
        sharePresenter.loadShareRecords(this);
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showShareRecords(ShareRecodeBean shareRecodeBean) {
        try {
            if (shareRecodeBean.getData() != null) {
                if (shareRecodeBean.getData().getShareItems() != null) {
                    // Each item updates one counter by its sharetype. Types 0 and 1 have their own
                    // labels, and all other types share the third, so the last of them wins: types
                    // 2 then 3 with num 4 and 7 leave 7次.
                    for (int i = 0; i < shareRecodeBean.getData().getShareItems().size(); i++) {
                        ShareRecodeBean.DataBean.ShareItemsBean shareItemsBean = shareRecodeBean.getData().getShareItems().get(i);
                        switch (shareItemsBean.getSharetype()) {
                            case 0:
                                tvShareQqCount.setText(shareItemsBean.getNum() + "次");
                                break;
                            case 1:
                                tvShareWxCount.setText(shareItemsBean.getNum() + "次");
                                break;
                            default:
                                tvShareOtherCount.setText(shareItemsBean.getNum() + "次");
                                break;
                        }
                    }
                }
            }
            if (shareRecodeBean.getData().getSaNotPays() != null) {
                // A missing or empty list leaves the list view's adapter as it was.
                if (shareRecodeBean.getData().getSaNotPays().size() > 0) {
                    shareAdapter = new ShareRecodeAdapter(shareRecodeBean.getData().getSaNotPays());
                    recShareList.setAdapter(shareAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(e.getMessage());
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
    public void showError(String message) {

    }
}
