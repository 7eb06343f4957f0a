/*
 * Connects a UserFragment to its layout with ButterKnife. The constructor fills four view fields
 * on the fragment and attaches a debounced click listener to each of thirteen menu rows, every one
 * forwarding to onViewClicked. The rows have no fields on the fragment, so their views are held
 * here only so unbind can detach the listeners later. unbind clears the fields and listeners and
 * must be called once, after which the binding is unusable.
 */
package com.solterix.three.bar.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a repeated call.
   */
  private UserFragment target;

  private View rlHeaderView;
  private View llOrderView;
  private View llMoneyView;
  private View llShareView;
  private View rlKeView;
  private View rlBuyView;
  private View rlFeedNewView;
  private View rlTestNewsView;
  private View rlOpinionView;
  private View rlSettingView;
  private View rlTestShareView;
  private View rlTestCodeView;
  private View rlRunView;

  /**
   * Must run on the main thread after the layout has been inflated. Any id below that is missing,
   * or a typed view of the wrong class, makes the lookup throw with the quoted description in its
   * message.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // These four are the only views the fragment reads directly: the header image and name filled
    // in onResume, and the night-mode label and icon.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    target.tvRunNight = Utils.findRequiredViewAsType(source, R.id.tv_run_night, "field 'tvRunNight'", TextView.class);
    target.ivRunNight = Utils.findRequiredViewAsType(source, R.id.iv_run_night, "field 'ivRunNight'", ImageView.class);
    // Rows are looked up as plain View because only a listener is needed. The description mentions
    // just the method, since no field is set.
    view = Utils.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
    rlHeaderView = view;
    // The debouncing listener ignores a click that comes too soon after another. The fragment then
    // applies its own double-click check, so a tap passes two filters before it is dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ke, "method 'onViewClicked'");
    rlKeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy, "method 'onViewClicked'");
    rlBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_new, "method 'onViewClicked'");
    rlFeedNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_news, "method 'onViewClicked'");
    rlTestNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_opinion, "method 'onViewClicked'");
    rlOpinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_share, "method 'onViewClicked'");
    rlTestShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_code, "method 'onViewClicked'");
    rlTestCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The night toggle row is wired like the rest. The fragment's handler for it recreates the
    // host activity.
    view = Utils.findRequiredView(source, R.id.rl_run, "method 'onViewClicked'");
    rlRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its links to the old views. The fragment's onResume
    // checks tvHeadName and ivHeader for null before using them.
    target.ivHeader = null;
    target.tvHeadName = null;
    target.tvRunNight = null;
    target.ivRunNight = null;

    // Each listener is an anonymous class holding the fragment, so it is removed before the view
    // reference is dropped. After this, every stored field is null.
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    rlKeView.setOnClickListener(null);
    rlKeView = null;
    rlBuyView.setOnClickListener(null);
    rlBuyView = null;
    rlFeedNewView.setOnClickListener(null);
    rlFeedNewView = null;
    rlTestNewsView.setOnClickListener(null);
    rlTestNewsView = null;
    rlOpinionView.setOnClickListener(null);
    rlOpinionView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlTestShareView.setOnClickListener(null);
    rlTestShareView = null;
    rlTestCodeView.setOnClickListener(null);
    rlTestCodeView = null;
    rlRunView.setOnClickListener(null);
    rlRunView = null;
  }
}
