/*
 * Connects MyOrderListActivity to its layout. It looks up the title and the order list into the
 * activity's fields and routes clicks on the back area to the no-argument onViewClicked. unbind
 * clears those fields and the listener, and may be called only once.
 */
package com.solterix.three.bar.ui.person.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  private View viewRlLeft;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recOrder = Utils.findRequiredViewAsType(source, R.id.rec_order, "field 'recOrder'", RecyclerView.class);
    // The back area is not a field of the activity. It is kept here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference a listener view that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recOrder = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
