/*
 * Connects ClassifyActivity's title, left list and pager fields to views in its layout, and sends
 * taps on rl_left to the no-argument onViewClicked. unbind clears the fields and the listener.
 */
package com.solterix.three.bar.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;
import com.solterix.three.bar.view.QkViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  private View view2131231155;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recHomeLeft = Utils.findRequiredViewAsType(source, R.id.rec_home_left, "field 'recHomeLeft'", RecyclerView.class);
    target.viewClassify = Utils.findRequiredViewAsType(source, R.id.view_classify, "field 'viewClassify'", QkViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    // Kept only so unbind can remove its click listener.
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Quick repeated taps are debounced before they reach the activity.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recHomeLeft = null;
    target.viewClassify = null;

    // The listener is removed so the view no longer holds a reference to this object or the
    // activity.
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
  }
}
