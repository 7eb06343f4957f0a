/*
 * Adds two page-state calls on top of BaseActivity. Both hide the loading dialog, and the error
 * call also shows a short toast.
 */
package com.solterix.three.bar.base;

/**
 * Base of the screens that hold pages of fragments: the loaded content or a load failure is shown.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    public void showContentView() {
        hideLoadingDialog();
    }

    public void showErrorView() {
        hideLoadingDialog();
        showToast("加载失败");
    }
}
