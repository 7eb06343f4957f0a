/*
 * Butter Knife binding for RegisterActivity. The constructor assigns the eight view fields found
 * under the root. It routes clicks from six views (tv_code, tv_rgs_suc, rl_left, al_sel, tvUser
 * and tvUserHint) to the single onViewClicked(View) handler, which tells them apart by id. Each
 * clickable view is kept in its own field so that unbind can detach exactly those listeners.
 * unbind clears the fields and listeners and may run only once.
 */
package com.solterix.three.bar.ui.regist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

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
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editRgsPhone = Utils.findRequiredViewAsType(source, R.id.edit_rgs_phone, "field 'editRgsPhone'", EditText.class);
    target.editRgsCode = Utils.findRequiredViewAsType(source, R.id.edit_rgs_code, "field 'editRgsCode'", EditText.class);
    // tv_code is both a field and a click source, so it is looked up once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // The clicked view is passed through, letting onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRgsWord = Utils.findRequiredViewAsType(source, R.id.edit_rgs_word, "field 'editRgsWord'", EditText.class);
    target.editRgsInvitation = Utils.findRequiredViewAsType(source, R.id.edit_rgs_invitation, "field 'editRgsInvitation'", EditText.class);
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
    // Same pattern for the submit button: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_rgs_suc, "field 'tvRgsSuc' and method 'onViewClicked'");
    target.tvRgsSuc = Utils.castView(view, R.id.tv_rgs_suc, "field 'tvRgsSuc'", TextView.class);
    viewTvRgsSuc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining four views have no field in the activity and are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_sel, "method 'onViewClicked'");
    viewAlSel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUser, "method 'onViewClicked'");
    viewTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserHint, "method 'onViewClicked'");
    viewTvUserHint = view;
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
    RegisterActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that runs later, such as a countdown tick, sees null views.
    target.tvTitle = null;
    target.editRgsPhone = null;
    target.editRgsCode = null;
    target.tvCode = null;
    target.editRgsWord = null;
    target.editRgsInvitation = null;
    target.tvSel = null;
    target.tvRgsSuc = null;

    // Listeners are removed so that these views no longer reference the activity through the
    // anonymous listener classes.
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
