/*
 * ButterKnife view binding for SettingActivity. The constructor looks up the two text fields and
 * five clickable rows, and sends each click to onViewClicked along with the clicked view, so the
 * activity's switch can tell the rows apart by id. The rows are kept in fields only so unbind can
 * detach their listeners and drop the references.
 */
package com.solterix.three.bar.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewClear;

  private View viewAbout;

  private View viewCustomerQq;

  private View viewCustomerWx;

  private View viewLeft;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is the wrong type, and the
    // quoted description is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClearSize = Utils.findRequiredViewAsType(source, R.id.tv_clear_size, "field 'tvClearSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewLeft = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on a row reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_qq, "method 'onViewClicked'");
    viewCustomerQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_wx, "method 'onViewClicked'");
    viewCustomerWx = view;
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
    // Clearing target first makes a second unbind fail fast with IllegalStateException instead of
    // touching views that are already released.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClearSize = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewCustomerQq.setOnClickListener(null);
    viewCustomerQq = null;
    viewCustomerWx.setOnClickListener(null);
    viewCustomerWx = null;
  }
}
