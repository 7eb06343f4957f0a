package com.solterix.three.bar.ui.person.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View viewAlSel;

  private View viewRlLeft;

  private View viewTvChangeCode;

  private View viewTvChangeSuc;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findTypedView(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSel = ViewFinder.findTypedView(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    target.editChangePhone = ViewFinder.findTypedView(source, R.id.edit_change_phone, "field 'editChangePhone'", EditText.class);
    target.editChangeCode = ViewFinder.findTypedView(source, R.id.edit_change_code, "field 'editChangeCode'", EditText.class);
    view = ViewFinder.findView(source, R.id.tv_change_code, "field 'tvChangeCode' and method 'onViewClicked'");
    target.tvChangeCode = ViewFinder.castTypedView(view, R.id.tv_change_code, "field 'tvChangeCode'", TextView.class);
    viewTvChangeCode = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.al_sel, "method 'onViewClicked'");
    viewAlSel = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findView(source, R.id.tv_change_suc, "method 'onViewClicked'");
    viewTvChangeSuc = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSel = null;
    target.editChangePhone = null;
    target.editChangeCode = null;
    target.tvChangeCode = null;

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
