/*
 * Binds BuyOrderActivity's views and click handling. The constructor looks up seven text views and
 * assigns them to the activity's fields. It routes clicks on tv_cash, rl_left, al_zhi_fu_bao and
 * al_wx_pay to onViewClicked through debouncing listeners, keeping each clicked view so unbind can
 * detach it. unbind nulls the activity's fields and removes the listeners, and it throws if called
 * a second time.
 */
package com.solterix.three.bar.ui.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyOrderActivity_ViewBinding implements Unbinder {
  private BuyOrderActivity target;

  /**
   * These four views are held only so unbind can remove their click listeners. Three of them have
   * no field on the activity.
   */
  private View viewTvCash;

  private View viewAlZhiFuBao;

  private View viewAlWxPay;

  private View viewRlLeft;

  @UiThread
  public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
    // Uses the window's decor view as the root, so ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOrderActivity_ViewBinding(final BuyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails right away with a message naming the field if the view is missing
    // or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvBuyPassTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_pass_time, "field 'tvBuyPassTime'", TextView.class);
    target.tvCourseMoney = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'tvCourseMoney'", TextView.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    // tv_cash is both a field and a click target. It is found once, type-checked by castView, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    viewTvCash = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so one tap on the
    // coupon button opens one coupon screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_left and the two payment rows below are only click targets; the activity keeps no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_zhi_fu_bao, "method 'onViewClicked'");
    viewAlZhiFuBao = view;
    // Debouncing here keeps a quick double tap on a payment row from sending two payment-order
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_wx_pay, "method 'onViewClicked'");
    viewAlWxPay = view;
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
    BuyOrderActivity target = this.target;
    // The target is cleared before any other work, so a second unbind throws instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.tvTitle = null;
    target.tvOrderId = null;
    target.tvCourse = null;
    target.tvBuyPassTime = null;
    target.tvCourseMoney = null;
    target.tvBuyMoney = null;
    target.tvCash = null;

    // Each stored view loses its listener, and with it the listener's reference back to the
    // activity.
    viewTvCash.setOnClickListener(null);
    viewTvCash = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewAlZhiFuBao.setOnClickListener(null);
    viewAlZhiFuBao = null;
    viewAlWxPay.setOnClickListener(null);
    viewAlWxPay = null;
  }
}
