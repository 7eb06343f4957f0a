/*
 * Binds ExchangeActivity's title and two coupon lists into its fields and routes rl_left clicks to
 * onViewClicked. unbind() reverses this once and throws if called again.
 */
package com.solterix.three.bar.ui.wallet.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeActivity_ViewBinding implements Unbinder {
    private ExchangeActivity target;
    private View rlLeft;

    @UiThread
    public ExchangeActivity_ViewBinding(ExchangeActivity target) {
        // Looks views up under the window's decor view, which requires the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
        this.target = target;

        View view;
        // Each quoted name appears in the exception if that id is absent or the view is of another
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.reyEx0 = Utils.findRequiredViewAsType(source, R.id.rey_ex_0, "field 'reyEx0'", RecyclerView.class);
        target.reyEx2 = Utils.findRequiredViewAsType(source, R.id.rey_ex_2, "field 'reyEx2'", RecyclerView.class);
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
        ExchangeActivity target = this.target;
        // target is cleared before anything else, so this check stops a second unbind() from
        // running.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.reyEx0 = null;
        target.reyEx2 = null;

        rlLeft.setOnClickListener(null);
        rlLeft = null;
    }
}
