/*
 * Connects ForgetActivity to its layout: every annotated field is looked up by id and cast to its
 * declared type. The back area, the country selector, the code button and the next button get
 * debounced listeners that forward to onViewClicked. The code and next buttons are both fields and
 * click targets, so each is found once, cast into its field and given a listener on that same
 * view. unbind clears all six fields and detaches all four listeners, and it throws if called
 * again.
 */
package com.solterix.three.bar.ui.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View leftView;

  private View forgetCodeView;

  private View forgetNextView;

  private View selView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editForgetPhone = Utils.findRequiredViewAsType(source, R.id.edit_forget_phone, "field 'editForgetPhone'", EditText.class);
    target.editForgetCode = Utils.findRequiredViewAsType(source, R.id.edit_forget_code, "field 'editForgetCode'", EditText.class);
    // The description names both uses, so the error for a missing id mentions both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_forget_code, "field 'tvForgetCode' and method 'onViewClicked'");
    target.tvForgetCode = Utils.castView(view, R.id.tv_forget_code, "field 'tvForgetCode'", TextView.class);
    forgetCodeView = view;
    // A debounced listener ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_nex, "field 'tvForgetNex' and method 'onViewClicked'");
    target.tvForgetNex = Utils.castView(view, R.id.tv_forget_nex, "field 'tvForgetNex'", TextView.class);
    forgetNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_sel, "method 'onViewClicked'");
    selView = view;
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
    ForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editForgetPhone = null;
    target.editForgetCode = null;
    // Because tvForgetCode is cleared here, the countdown's null checks are needed when a tick
    // arrives after unbind.
    target.tvForgetCode = null;
    target.tvForgetNex = null;
    target.tvSel = null;

    // Removing the listeners releases the anonymous listeners' hold on the activity.
    forgetCodeView.setOnClickListener(null);
    forgetCodeView = null;
    forgetNextView.setOnClickListener(null);
    forgetNextView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    selView.setOnClickListener(null);
    selView = null;
  }
}
