/*
 * Binds FindActivity's WebView field to the web_find view found under the given root, which is the
 * decor view by default, and unbind clears it again. Calling unbind twice throws, because the
 * first call drops the target reference.
 */
package com.solterix.three.bar.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.Utils;

public class FindActivity_ViewBinding implements Unbinder {
  private FindActivity target;

  @UiThread
  public FindActivity_ViewBinding(FindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindActivity_ViewBinding(FindActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_find, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
