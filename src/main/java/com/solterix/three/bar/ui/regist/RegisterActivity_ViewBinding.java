package com.solterix.three.bar.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvCode;

  private View viewAlSel;

  private View viewRlLeft;

  private View viewTvUser;

  private View viewTvUserHint;

  private View viewTvRgsSuc;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = ViewFinder.findTypedView(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editRgsPhone = ViewFinder.findTypedView(source, R.id.edit_rgs_phone, "field 'editRgsPhone'", EditText.class);
    target.editRgsCode = ViewFinder.findTypedView(source, R.id.edit_rgs_code, "field 'editRgsCode'", EditText.class);
    view = ViewFinder.findView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = ViewFinder.castTypedView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRgsWord = ViewFinder.findTypedView(source, R.id.edit_rgs_word, "field 'editRgsWord'", EditText.class);
    target.editRgsInvitation = ViewFinder.findTypedView(source, R.id.edit_rgs_invitation, "field 'editRgsInvitation'", EditText.class);
    target.tvSel = ViewFinder.findTypedView(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    view = ViewFinder.findView(source, R.id.tv_rgs_suc, "field 'tvRgsSuc' and method 'onViewClicked'");
    target.tvRgsSuc = ViewFinder.castTypedView(view, R.id.tv_rgs_suc, "field 'tvRgsSuc'", TextView.class);
    viewTvRgsSuc = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.al_sel, "method 'onViewClicked'");
    viewAlSel = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.tvUser, "method 'onViewClicked'");
    viewTvUser = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, R.id.tvUserHint, "method 'onViewClicked'");
    viewTvUserHint = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editRgsPhone = null;
    target.editRgsCode = null;
    target.tvCode = null;
    target.editRgsWord = null;
    target.editRgsInvitation = null;
    target.tvSel = null;
    target.tvRgsSuc = null;

    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvRgsSuc.setOnClickListener(null);
    viewTvRgsSuc = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewAlSel.setOnClickListener(null);
    viewAlSel = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
    viewTvUserHint.setOnClickListener(null);
    viewTvUserHint = null;
  }
}
