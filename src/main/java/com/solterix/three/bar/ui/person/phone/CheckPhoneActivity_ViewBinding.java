/*
 * Wires CheckPhoneActivity's views. The constructor looks up each required view under the given
 * root and stores it in the activity's fields. It also attaches debouncing click listeners that
 * forward the clicked view to onViewClicked, whose id then picks the branch. unbind reverses all
 * of this and may run only once per instance.
 */
package com.solterix.three.bar.ui.person.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private CheckPhoneActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View checkCodeView;

  private View leftView;

  private View nextView;

  private View phoneView;

  @UiThread
  public CheckPhoneActivity_ViewBinding(CheckPhoneActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCheckPhone = Utils.findRequiredViewAsType(source, R.id.tv_check_phone, "field 'tvCheckPhone'", TextView.class);
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditText.class);
    // tv_check_code is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onViewClicked'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
    checkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    phoneView = view;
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
    CheckPhoneActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCheckPhone = null;
    target.editCheckCode = null;
    target.tvCheckCode = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are null.
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
