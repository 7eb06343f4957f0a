/*
 * Connects ChangePhoneActivity to its layout. The constructor fills the five view fields and sends
 * clicks from four views to onViewClicked. unbind clears the fields and removes the listeners, and
 * it may run only once. tvChangeCode is both a field and a click source, while the back area, the
 * country selector and the submit button are kept only here, for unbind. After unbind, the
 * activity's countdown finds tvChangeCode null, which its null checks allow for.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewAlSel;

  private View viewRlLeft;

  private View viewTvChangeCode;

  private View viewTvChangeSuc;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The decor view is the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    target.editChangePhone = Utils.findRequiredViewAsType(source, R.id.edit_change_phone, "field 'editChangePhone'", EditText.class);
    target.editChangeCode = Utils.findRequiredViewAsType(source, R.id.edit_change_code, "field 'editChangeCode'", EditText.class);
    // One lookup serves both the tvChangeCode field and its click listener. The cast fails if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_change_code, "field 'tvChangeCode' and method 'onViewClicked'");
    target.tvChangeCode = Utils.castView(view, R.id.tv_change_code, "field 'tvChangeCode'", TextView.class);
    viewTvChangeCode = view;
    // Debouncing listeners ignore a repeat click that arrives before the first one is handled,
    // which limits rapid double taps on the code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_sel, "method 'onViewClicked'");
    viewAlSel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_suc, "method 'onViewClicked'");
    viewTvChangeSuc = view;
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
    ChangePhoneActivity target = this.target;
    // Calling unbind twice fails here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSel = null;
    target.editChangePhone = null;
    target.editChangeCode = null;
    // Clearing tvChangeCode is the case that the countdown's null checks in the activity guard
    // against.
    target.tvChangeCode = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    viewTvChangeCode.setOnClickListener(null);
    viewTvChangeCode = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewAlSel.setOnClickListener(null);
    viewAlSel = null;
    viewTvChangeSuc.setOnClickListener(null);
    viewTvChangeSuc = null;
  }
}
