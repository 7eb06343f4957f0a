/*
 * Gives every screen a common base: a UI-mode layout factory is installed before anything is
 * inflated, the layout from getLayoutId is bound, and subclasses fill in the hook methods. Helpers
 * cover toasts, one reusable loading dialog and starting other screens. Permission replies are
 * handed to EasyPermissions, which calls back onPermissionsGranted or onPermissionsDenied on this
 * screen. The binding made in onCreate is released in onDestroy.
 */
package com.solterix.three.bar.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.Serializable;
import java.util.List;

import com.obribex.uimode.factory.UiModeInflaterFactory;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;
import unnamed.ApiModel;

/**
 * Sets the layout, binds the views, then runs initIntentData, initView and initData in that order.
 * Extras passed by openActivity are read by the target under "intentTag" (and "intentTag2").
 */
public abstract class BaseActivity extends AppCompatActivity implements ApiModel, EasyPermissions.PermissionCallbacks {

    /**
     * Both are set to this in onCreate, so they are null before that call and always refer to the
     * same object afterwards.
     */
    protected Activity context;
    protected Activity activity;
    private Unbinder unbinder;
    /**
     * Created on the first showLoadingDialog call and reused after that; null means no dialog was
     * ever shown.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate. A LayoutInflater accepts a factory only once, and
        // AppCompat installs its own only when none is set, so calling this afterwards would
        // throw.
        LayoutInflaterCompat.setFactory(getLayoutInflater(), UiModeInflaterFactory.getInstance(null));
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // setContentView has to come before ButterKnife.bind, which looks the bound views up in
        // the inflated layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initIntentData();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initIntentData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // There is one dialog per screen, so repeated calls show the same instance again rather
        // than stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing when the dialog was never created, so it can be called without a check, as
        // onDestroy does.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Serializable intentTag) {
        startActivity(new Intent(this, cls).putExtra("intentTag", intentTag));
    }

    /**
     * The result comes back to onActivityResult with this requestCode. Unlike
     * openActivityForResult, this also puts a String under "intentTag2".
     */
    public void openActivityWithExtras(Class<?> cls, Serializable intentTag, String intentTag2, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtra("intentTag", intentTag)
                .putExtra("intentTag2", intentTag2), requestCode);
    }

    /**
     * The extra under "intentTag" is a String here, while the other openers take a Serializable.
     */
    public void openActivityForResult(Class<?> cls, String intentTag, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtra("intentTag", intentTag), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the receiver lets EasyPermissions dispatch to onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * These are empty defaults, so subclasses override only the outcomes they handle.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it does not outlive the window. unbinder is always set
        // once onCreate has run, and unbind clears the bound view fields.
        hideLoadingDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
