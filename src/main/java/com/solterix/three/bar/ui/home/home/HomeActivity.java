/*
 * Main screen with four tabs driven by a RadioGroup. Each tab is a fragment, created on first
 * choice, that shares one container; switching hides the others. On each resume, a logged-in user
 * who has not yet seen them gets two coupon count requests. Each answer reaches showCouponCount,
 * which opens one of two dialogs and sets the shared flag that stops further requests. The
 * activity also builds an app updater once, makes back exit only on a second press, and resets its
 * static tab and the flag in onDestroy.
 */
package com.solterix.three.bar.ui.home.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.solterix.three.bar.R;
import com.solterix.three.bar.base.BaseFragmentActivity;
import com.solterix.three.bar.fragment.FindFragment;
import com.solterix.three.bar.fragment.NewsFragment;
import com.solterix.three.bar.fragment.home.HomeFragment;
import com.solterix.three.bar.fragment.user.UserFragment;
import com.solterix.three.bar.ui.wallet.coupon.CashCouponActivity;
import com.solterix.three.bar.ui.wallet.exchange.ExchangeActivity;

import java.io.File;

import unnamed.AppGlobals;
import unnamed.AppUpdater;
import unnamed.ConfirmDialog;
import unnamed.CouponCountPresenter;
import unnamed.CouponCountView;
import unnamed.TemporaryDbUtil;

public class HomeActivity extends BaseFragmentActivity implements CouponCountView {

    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rg_home)
    RadioGroup rgHome;

    /**
     * Static; in this class it is only set to the home button in initView and set to null in
     * onDestroy.
     */
    public static RadioButton currentTab;

    /**
     * A tab fragment stays null until its tab is first chosen. showFragment hides every non-null
     * one, so these four fields must cover all that is in the container.
     */
    private HomeFragment homeFragment;
    private NewsFragment newsFragment;
    private FindFragment findFragment;
    private UserFragment userFragment;
    /**
     * Both dialogs use the dh_dialog layout, one for exchange coupons and one for cash coupons,
     * and both can be open at once.
     */
    private ConfirmDialog exchangeDialog, cashCouponDialog;

    private CouponCountPresenter couponCountPresenter;

    private AppUpdater updater;
    /**
     * The updater saves into a "threeBar" folder under the external storage root; the path is
     * built when the activity object is made.
     */
    private String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "threeBar";

    // 记录第一次返回键按下的时刻
    private long lastBackPressTime = 0L;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initIntentData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        TemporaryDbUtil.clearTemporary();
        // Requests go out only while logged in and before any coupon dialog has appeared.
        // showCouponCount sets couponDialogShown, so later resumes skip this until onDestroy
        // clears it. The last argument is the tag the answer returns with and must match a case in
        // showCouponCount.
        if(AppGlobals.isLoggedIn() && (!(AppGlobals.couponDialogShown))){
            //获取兑换券的数量
            couponCountPresenter.request(HomeActivity.this, "http://api.example/app-api/vn1/couponToUser/listCount", "", "兑换券数量");
            //获取代金券的数量
            couponCountPresenter.request(HomeActivity.this, "http://api.example/app-api/vn1/couponCashToUser/listCount", "", "代金券数量");
        }
    }

    @Override
    public void initView() {
        // This is the only place currentTab gets a value here.
        currentTab = rbHome;

        initHomeFragment();
        // The check listener is attached later, in initData. So if initView runs first, this check
        // does not go through it, and the home fragment shown above is not added again.
        rbHome.setChecked(true);

        // onResume calls this presenter, so initView must run before the first onResume.
        couponCountPresenter = new CouponCountPresenter(this, this);

        exchangeDialog = new ConfirmDialog(true, this, R.layout.dh_dialog, new int[]{R.id.iv_dui});
        cashCouponDialog = new ConfirmDialog(true, this, R.layout.dh_dialog, new int[]{R.id.iv_dui});
    }

    @Override
    public void initData() {
        rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int check) {
                // Every case follows one pattern. On first choice the fragment is created, added
                // and shown; later it is shown only if hidden, so re-checking the visible tab
                // changes nothing.
                switch (check){
                    case R.id.rb_home:
                        if(homeFragment == null){
                            homeFragment = new HomeFragment();
                            addFragment(homeFragment);
                            showFragment(homeFragment);
                        }else{
                            if(homeFragment.isHidden()){
                                showFragment(homeFragment);
                            }
                        }
                        break;

                    case R.id.rb_news:
                        if(newsFragment == null){
                            newsFragment = new NewsFragment();
                            addFragment(newsFragment);
                            showFragment(newsFragment);
                        }else{
                            if(newsFragment.isHidden()){
                                showFragment(newsFragment);
                            }
                        }
                        break;

                    case R.id.rb_find:
                        if(findFragment == null){
                            findFragment = new FindFragment();
                            addFragment(findFragment);
                            showFragment(findFragment);
                        }else{
                            if(findFragment.isHidden()){
                                showFragment(findFragment);
                            }
                        }
                        break;

                    case R.id.rb_user:
                        if(userFragment == null){
                            userFragment = new UserFragment();
                            addFragment(userFragment);
                            showFragment(userFragment);
                        }else{
                            if(userFragment.isHidden()){
                                showFragment(userFragment);
                            }
                        }
                        break;
                }
            }
        });

        // The null check keeps one updater per activity; onDestroy releases it.
        if(updater == null){
            updater = new AppUpdater.AppUpdaterBuilder().setSavePath(storageDir).setUpdateUrl("http://api.example/app-api/vn1/appUpdate/select").setContext(this).build();
        }
    }


    /**
     * Unlike the listener, this shows an existing home fragment without checking isHidden.
     */
    private void initHomeFragment(){
        if(homeFragment == null){
            homeFragment = new HomeFragment();
            addFragment(homeFragment);
            showFragment(homeFragment);
        }else{
            showFragment(homeFragment);
        }
    }

    /**
     * Adding uses commit, which throws IllegalStateException once state has been saved. The show
     * that follows in showFragment runs as its own transaction.
     */
    private void addFragment(Fragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frag_home, fragment);
        transaction.commit();
    }

    /**
     * Every created tab, the target included, is hidden, and then the target is shown in the same
     * transaction. Example: with home and news created, choosing news hides home and news, then
     * shows news, so only news is visible.
     */
    private void showFragment(Fragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(homeFragment != null){
            transaction.hide(homeFragment);
        }
        if(newsFragment != null){
            transaction.hide(newsFragment);
        }
        if(findFragment != null){
            transaction.hide(findFragment);
        }
        if(userFragment != null){
            transaction.hide(userFragment);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void removeFragment(Fragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }

    //根据返回的类型显示兑换券或代金券弹框
    @Override
    public void showCouponCount(String couponCount, String tag) {
        // The flag is set on the first answer, before any dialog opens. So onResume will not ask
        // again even if the other answer never arrives.
        AppGlobals.couponDialogShown = true;
        // Any tag not matched below opens nothing, though the flag is already set.
        switch (tag){
            case "兑换券数量":
                // The dialog is shown before findViewById is called on it. Its listeners are set
                // again on each answer.
                exchangeDialog.show();
                ImageView ivDui = exchangeDialog.findViewById(R.id.iv_dui);

                ivDui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(HomeActivity.this, ExchangeActivity.class));
                        exchangeDialog.dismiss();
                        // After this dialog closes, the cash coupon dialog's background alpha is
                        // set to 0.3 if it is still showing.
                        if(cashCouponDialog.isShowing()){
                            cashCouponDialog.setBackgroundAlpha(0.3f);
                        }
                    }
                });

                ImageView ivDuiCancel = exchangeDialog.findViewById(R.id.iv_dui_close);
                ivDuiCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exchangeDialog.dismiss();
                        if(cashCouponDialog.isShowing()){
                            cashCouponDialog.setBackgroundAlpha(0.3f);
                        }
                    }
                });
                break;

            case "代金券数量":
                cashCouponDialog.show();
                ImageView ivDai = cashCouponDialog.findViewById(R.id.iv_dui);
                // Both dialogs share one layout, so the cash coupon dialog changes this image's
                // background to home_dai. The image keeps the iv_dui id.
                ivDai.setBackgroundResource(R.mipmap.home_dai);

                ivDai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(HomeActivity.this, CashCouponActivity.class));
                        cashCouponDialog.dismiss();
                        if(exchangeDialog.isShowing()){
                            exchangeDialog.setBackgroundAlpha(0.3f);
                        }
                    }
                });

                ImageView ivDaiCancel = cashCouponDialog.findViewById(R.id.iv_dui_close);
                ivDaiCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cashCouponDialog.dismiss();

                        if(exchangeDialog.isShowing()){
                            exchangeDialog.setBackgroundAlpha(0.3f);
                        }
                    }
                });

                break;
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

    // 拦截返回键，点击两次退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            // Example: the last press was at 7,000 ms and this one comes at 10,000. They are 3,000
            // apart, above 2,000, so only the toast shows and 10,000 is stored. A press at 11,500
            // is 1,500 after that, so the activity finishes.
            if(System.currentTimeMillis() - lastBackPressTime > 2000){
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            }else{
                finish();
            }
            // Either way the back key is consumed, so default back handling never runs for it;
            // other keys go to the superclass.
            result = true;
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    /** The tabs are rebuilt from the checked tab on recreation (night mode); restored copies would stand twice. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.remove("android:support:fragments");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(updater != null){
            updater.release();
        }
        // The static tab and the shared coupon flag are reset, so the next HomeActivity will
        // request coupon counts again.
        currentTab = null;
        AppGlobals.couponDialogShown = false;
    }
}
