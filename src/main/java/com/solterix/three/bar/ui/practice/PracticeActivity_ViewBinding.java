/*
 * Butter Knife binding for PracticeActivity. The constructor looks up the title TextView and the
 * RecyclerView under the given root, assigns them to the activity's fields, and routes back-button
 * clicks to onViewClicked. unbind reverses all of it and may run only once.
 */
package com.solterix.three.bar.ui.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PracticeActivity_ViewBinding implements Unbinder {
  private PracticeActivity target;

  private View viewRlLeft;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(final PracticeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcyPractice = Utils.findRequiredViewAsType(source, R.id.rcy_practice, "field 'rcyPractice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcyPractice = null;

    // The back view is kept in a field only so that its listener, which references the activity,
    // can be detached here.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
