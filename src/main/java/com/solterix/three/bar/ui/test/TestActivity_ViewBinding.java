/*
 * Binds TestActivity's view fields to views found by id under a root view, and wires four of those
 * views to the activity's single onViewClicked(View) handler. The constructor looks up every
 * required id and stores the typed views on the activity. It also keeps its own reference to each
 * clickable view. unbind reverses this by nulling the activity's fields and removing the click
 * listeners. Construction needs the activity's layout to be in place already, and unbind can
 * succeed only once.
 */
package com.solterix.three.bar.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks the binding as
   * already released.
   */
  private TestActivity target;

  /**
   * Kept apart from target.cbCollect because unbind nulls the activity fields but still needs this
   * view to remove its listener.
   */
  private View cbCollectView;

  private View cbNoSureView;

  private View rlRightView;

  private View rlLeftView;

  /**
   * Searches from the window's decor view, so every id must be present somewhere in the activity's
   * window once its content view is set.
   */
  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing,
    // and castView throws when the view has another type, so a layout mismatch fails here rather
    // than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewTrain = Utils.findRequiredViewAsType(source, R.id.view_train, "field 'viewTrain'", ViewPager.class);
    target.cbWork = Utils.findRequiredViewAsType(source, R.id.cb_work, "field 'cbWork'", CheckBox.class);
    target.cbParse = Utils.findRequiredViewAsType(source, R.id.cb_parse, "field 'cbParse'", CheckBox.class);
    // Clickable views are fetched untyped first, so that one reference can be cast for the field,
    // carry the listener and be cached for unbind.
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onViewClicked'");
    target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    cbCollectView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. All four
    // clickable views pass themselves to the same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbMore = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'cbMore'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cb_no_sure, "field 'cbNoSure' and method 'onViewClicked'");
    target.cbNoSure = Utils.castView(view, R.id.cb_no_sure, "field 'cbNoSure'", CheckBox.class);
    cbNoSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the id differ here (cbTestDel, cb_del), and the binding follows the id.
    target.cbTestDel = Utils.findRequiredViewAsType(source, R.id.cb_del, "field 'cbTestDel'", CheckBox.class);
    target.ll_train_test = Utils.findRequiredViewAsType(source, R.id.ll_train_test, "field 'll_train_test'", LinearLayout.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTestBack = Utils.findRequiredViewAsType(source, R.id.rl_test_back, "field 'rlTestBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing this.target before anything else makes a second call throw instead of running on
   * already nulled fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTrain = null;
    target.cbWork = null;
    target.cbParse = null;
    target.cbCollect = null;
    target.cbMore = null;
    target.cbNoSure = null;
    target.cbTestDel = null;
    target.ll_train_test = null;
    target.tvTestTime = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.rlTestBack = null;
    target.rlLeft = null;

    // Each anonymous listener captures the activity, so removing the listeners stops these views
    // from keeping it reachable.
    cbCollectView.setOnClickListener(null);
    cbCollectView = null;
    cbNoSureView.setOnClickListener(null);
    cbNoSureView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}
