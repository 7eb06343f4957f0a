/*
 * ButterKnife view binding for FeedBackActivity. The constructor assigns the title, subject label
 * and input field, and routes clicks on the back, subject and submit views through debouncing
 * listeners to onViewClicked. unbind undoes all of this exactly once. The clickable views are
 * stored only so their listeners can be removed later.
 */
package com.solterix.three.bar.ui.person.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewLeft;

  private View viewSelectClass;

  private View viewFeedbackOk;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Binds against the decor view, so it has to run after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the layout lacks the id or the view has a different type,
    // so a layout mismatch fails early rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFeedbackClass = Utils.findRequiredViewAsType(source, R.id.tv_feedback_class, "field 'tvFeedbackClass'", TextView.class);
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewLeft = view;
    // The clicked view is passed on so the switch in onViewClicked can branch on its id, and
    // debouncing keeps a quick double tap on submit from sending the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_class, "method 'onViewClicked'");
    viewSelectClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_ok, "method 'onViewClicked'");
    viewFeedbackOk = view;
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
    FeedBackActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFeedbackClass = null;
    target.editFeedback = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewSelectClass.setOnClickListener(null);
    viewSelectClass = null;
    viewFeedbackOk.setOnClickListener(null);
    viewFeedbackOk = null;
  }
}
