/*
 * Binds ShareInitActivity's invite-code text view and sends clicks on five views to the one
 * onViewClicked(View): the three share buttons, the poster button and the close icon. Each
 * clickable view is kept in its own field only so that unbind can remove its listener later.
 */
package com.solterix.three.bar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareInitActivity_ViewBinding implements Unbinder {
  private ShareInitActivity target;

  private View shareWxView;

  private View shareWxFrView;

  private View shareQqView;

  private View shareCodeView;

  private View ivCloseView;

  @UiThread
  public ShareInitActivity_ViewBinding(ShareInitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInitActivity_ViewBinding(final ShareInitActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name when tv_my_code is absent or is not a TextView.
    target.tvMyCode = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tvMyCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_wx, "method 'onViewClicked'");
    shareWxView = view;
    // DebouncingOnClickListener drops further clicks that are already queued before the main
    // thread re-enables it, which keeps a burst of taps from firing several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets onViewClicked tell the buttons apart by v.getId(); the same forwarding
        // repeats for each view below.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wx_fr, "method 'onViewClicked'");
    shareWxFrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_code, "method 'onViewClicked'");
    shareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInitActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyCode = null;

    // Each listener is removed before its field is cleared, because once the field is null the
    // view can no longer be reached here.
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareWxFrView.setOnClickListener(null);
    shareWxFrView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareCodeView.setOnClickListener(null);
    shareCodeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
