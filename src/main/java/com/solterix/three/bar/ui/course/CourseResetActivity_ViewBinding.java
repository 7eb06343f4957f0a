/*
 * Wires a CourseResetActivity to its layout: the constructor looks up the title text and the reset
 * list by id and stores them in the activity's fields. It also attaches debounced click handlers
 * to the back area and the reset-all text, and both handlers forward to onViewClicked. unbind
 * reverses this once, nulling the fields and removing the listeners.
 */
package com.solterix.three.bar.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseResetActivity_ViewBinding implements Unbinder {
  private CourseResetActivity target;

  private View leftView;

  private View resetAllView;

  @UiThread
  public CourseResetActivity_ViewBinding(CourseResetActivity target) {
    // With no explicit root, lookups search the window's whole decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseResetActivity_ViewBinding(final CourseResetActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail fast when the id is missing or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relReset = Utils.findRequiredViewAsType(source, R.id.rel_reset, "field 'relReset'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_all, "method 'onViewClicked'");
    resetAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseResetActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.relReset = null;

    leftView.setOnClickListener(null);
    leftView = null;
    resetAllView.setOnClickListener(null);
    resetAllView = null;
  }
}
