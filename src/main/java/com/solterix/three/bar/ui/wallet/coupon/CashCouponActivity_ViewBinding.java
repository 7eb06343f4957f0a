/*
 * Binds CashCouponActivity's views: the title and four coupon lists go into the activity's fields,
 * and clicks on the rl_left view call onViewClicked. unbind() clears these fields and the listener
 * and may run only once.
 */
package com.solterix.three.bar.ui.wallet.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CashCouponActivity_ViewBinding implements Unbinder {
    private CashCouponActivity target;
    private View rlLeft;

    @UiThread
    public CashCouponActivity_ViewBinding(CashCouponActivity target) {
        // Uses the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashCouponActivity_ViewBinding(final CashCouponActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes these lookups throw, with the quoted field
        // name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rey_cash_0 = Utils.findRequiredViewAsType(source, R.id.rey_cash_0, "field 'rey_cash_0'", RecyclerView.class);
        target.rey_cash_1 = Utils.findRequiredViewAsType(source, R.id.rey_cash_1, "field 'rey_cash_1'", RecyclerView.class);
        target.rey_cash_2 = Utils.findRequiredViewAsType(source, R.id.rey_cash_2, "field 'rey_cash_2'", RecyclerView.class);
        target.rey_cash_3 = Utils.findRequiredViewAsType(source, R.id.rey_cash_3, "field 'rey_cash_3'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeft = view;
        // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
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
        CashCouponActivity target = this.target;
        // target is nulled before the fields are cleared, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rey_cash_0 = null;
        target.rey_cash_1 = null;
        target.rey_cash_2 = null;
        target.rey_cash_3 = null;

        // Detaching the listener lets the view stop holding the anonymous listener that references
        // the activity.
        rlLeft.setOnClickListener(null);
        rlLeft = null;
    }
}
