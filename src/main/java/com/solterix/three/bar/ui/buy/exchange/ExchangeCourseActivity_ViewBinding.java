/*
 * Connects ExchangeCourseActivity's fields to views in its layout and sends taps on tv_buy and
 * rl_left to onViewClicked(View). The views holding listeners are kept, so unbind can clear those
 * listeners and null every bound field.
 */
package com.solterix.three.bar.ui.buy.exchange;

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

public class ExchangeCourseActivity_ViewBinding implements Unbinder {
  private ExchangeCourseActivity target;

  private View view2131231259;

  private View view2131231155;

  @UiThread
  public ExchangeCourseActivity_ViewBinding(ExchangeCourseActivity target) {
    // The window's decor view is used as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCourseActivity_ViewBinding(final ExchangeCourseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or has the wrong type, so a layout change
    // fails here rather than with a later null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // Kept only so unbind can remove the listener.
    view2131231259 = view;
    // The debouncing listener drops a tap that comes right after another, so a fast double tap on
    // buy shows the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recCourseLeft = Utils.findRequiredViewAsType(source, R.id.rec_course_left, "field 'recCourseLeft'", RecyclerView.class);
    target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", QkViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCourseActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBuy = null;
    target.recCourseLeft = null;
    target.viewCourse = null;

    // Removing the listeners lets the views stop holding this object, and through it the activity.
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
  }
}
