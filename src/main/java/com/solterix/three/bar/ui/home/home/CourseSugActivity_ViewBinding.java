/*
 * Connects the title, the description text and the back button of a CourseSugActivity to views
 * under a root view, and releases them in unbind.
 */
package com.solterix.three.bar.ui.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseSugActivity_ViewBinding implements Unbinder {
  private CourseSugActivity target;

  private View viewRlLeft;

  @UiThread
  public CourseSugActivity_ViewBinding(CourseSugActivity target) {
    // Searching from the decor view needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSugActivity_ViewBinding(final CourseSugActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails with an exception if either id is missing from the layout or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCourseSug = Utils.findRequiredViewAsType(source, R.id.tv_course_sug, "field 'tvCourseSug'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // The debouncing listener ignores a click that follows another too closely.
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
    CourseSugActivity target = this.target;
    // Calling unbind twice fails here, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCourseSug = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
