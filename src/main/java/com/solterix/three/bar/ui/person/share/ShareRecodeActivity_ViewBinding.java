/*
 * Wires ShareRecodeActivity: the constructor finds the three counters, the list and the title
 * under the root. It gives rl_left a debouncing listener that calls the no-argument onViewClicked,
 * so the clicked view is dropped. unbind nulls those fields and detaches the listener, and calling
 * it twice throws.
 */
package com.solterix.three.bar.ui.person.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareRecodeActivity_ViewBinding implements Unbinder {
  private ShareRecodeActivity target;

  /**
   * Held only so that unbind can remove its listener.
   */
  private View leftView;

  @UiThread
  public ShareRecodeActivity_ViewBinding(ShareRecodeActivity target) {
    // Decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRecodeActivity_ViewBinding(final ShareRecodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvShareQqCount = Utils.findRequiredViewAsType(source, R.id.tv_share_qq_count, "field 'tvShareQqCount'", TextView.class);
    target.tvShareWxCount = Utils.findRequiredViewAsType(source, R.id.tv_share_wx_count, "field 'tvShareWxCount'", TextView.class);
    target.tvShareOtherCount = Utils.findRequiredViewAsType(source, R.id.tv_share_other_count, "field 'tvShareOtherCount'", TextView.class);
    target.recShareList = Utils.findRequiredViewAsType(source, R.id.rec_share_list, "field 'recShareList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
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
    ShareRecodeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareQqCount = null;
    target.tvShareWxCount = null;
    target.tvShareOtherCount = null;
    target.recShareList = null;
    target.tvTitle = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
