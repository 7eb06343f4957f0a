/*
 * Connects HonorActivity's title text and ranking list to its fields by id and makes the back view
 * call onViewClicked; unbind undoes both. Each lookup is required, so a layout without one of
 * these ids fails at bind time.
 */
package com.solterix.three.bar.ui.honor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HonorActivity_ViewBinding implements Unbinder {
  private HonorActivity target;

  private View viewRlLeft;

  @UiThread
  public HonorActivity_ViewBinding(HonorActivity target) {
    // Uses the decor view as the search root, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorActivity_ViewBinding(final HonorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recHonor = Utils.findRequiredViewAsType(source, R.id.rec_honor, "field 'recHonor'", RecyclerView.class);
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
    HonorActivity target = this.target;
    // A second unbind reaches this check because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recHonor = null;

    // Removing the listener drops the view's link to the activity, which the anonymous listener
    // holds.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
