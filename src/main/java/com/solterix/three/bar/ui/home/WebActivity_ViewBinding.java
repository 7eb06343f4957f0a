/*
 * Binds WebActivity's title text, progress bar and WebView from its layout and routes the rl_left
 * area to onViewClicked; unbind clears them again. WebActivity's progress callback and onDestroy
 * test webPro and webMsg for null because this unbind sets them to null.
 */
package com.solterix.three.bar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;
import com.vector.update_app.view.NumberProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View rlLeftView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // NumberProgressBar comes from the update_app library, so a view of any other type under
    // web_pro makes this lookup fail.
    target.webPro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'webPro'", NumberProgressBar.class);
    target.webMsg = Utils.findRequiredViewAsType(source, R.id.web_msg, "field 'webMsg'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webPro = null;
    target.webMsg = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
