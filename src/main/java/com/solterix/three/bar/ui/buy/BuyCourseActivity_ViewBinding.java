/*
 * Binds BuyCourseActivity's views and click handling. The constructor looks up the title, buy
 * button, left list and pager in the given root view and assigns them to the activity's fields. It
 * also routes clicks on tv_buy and rl_left to onViewClicked through debouncing listeners. unbind
 * reverses all of this and may be called only once.
 */
package com.solterix.three.bar.ui.buy;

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

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewRlLeft;

  private View viewTvBuy;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails here with a message naming the field,
    // instead of failing later on use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    // Butter Knife's debouncing listener suppresses repeated clicks in quick succession. This
    // keeps a fast double tap from sending two order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recCourseLeft = Utils.findRequiredViewAsType(source, R.id.rec_course_left, "field 'recCourseLeft'", RecyclerView.class);
    target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", QkViewPager.class);
    // rl_left is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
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
    BuyCourseActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBuy = null;
    target.recCourseLeft = null;
    target.viewCourse = null;

    // Removing the listeners drops the last references from these views back to the activity.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
