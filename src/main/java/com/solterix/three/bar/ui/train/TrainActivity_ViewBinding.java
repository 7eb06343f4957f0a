/*
 * Binds TrainActivity's title, radio group, both radio buttons and ViewPager from the given root
 * view, and routes clicks on rl_left to onViewClicked. unbind clears those fields and the
 * listener, and a second call throws.
 */
package com.solterix.three.bar.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainActivity_ViewBinding implements Unbinder {
  private TrainActivity target;

  /**
   * Only the click view is cached, since the activity has no field for rl_left.
   */
  private View rlLeftView;

  /**
   * Uses the window's decor view as root, so it must run after the activity's content view exists.
   */
  @UiThread
  public TrainActivity_ViewBinding(TrainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainActivity_ViewBinding(final TrainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgTrain = Utils.findRequiredViewAsType(source, R.id.rg_train, "field 'rgTrain'", RadioGroup.class);
    // The left button is bound to rg_train_no and the right one to rg_train_yes, which is the
    // pairing TrainActivity's page switching relies on.
    target.rbTrainLeft = Utils.findRequiredViewAsType(source, R.id.rg_train_no, "field 'rbTrainLeft'", RadioButton.class);
    target.rbTrainRight = Utils.findRequiredViewAsType(source, R.id.rg_train_yes, "field 'rbTrainRight'", RadioButton.class);
    target.viewTest = Utils.findRequiredViewAsType(source, R.id.view_test, "field 'viewTest'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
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
    TrainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgTrain = null;
    target.rbTrainLeft = null;
    target.rbTrainRight = null;
    target.viewTest = null;

    // Dropping the listener releases the activity reference that the anonymous listener captured.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
