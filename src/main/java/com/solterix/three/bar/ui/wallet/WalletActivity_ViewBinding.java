/*
 * Wires WalletActivity's views for Butter Knife. The constructor looks up three display views and
 * stores them in the activity's fields, then finds five clickable views and routes each of their
 * clicks to the activity's onViewClicked. The clickable views are kept in this object's own fields
 * so unbind() can detach their listeners and drop every reference, after which the binding cannot
 * be used again.
 */
package com.solterix.three.bar.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;
    /**
     * Kept only so unbind() can clear each listener, since the activity has no fields for these
     * five views.
     */
    private View rlLeft;
    private View llMyMoney;
    private View alCash;
    private View alDai;
    private View alDui;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must already be
        // set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // Each quoted string names the field in the exception Butter Knife raises when the id is
        // missing from source or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recMoney = Utils.findRequiredViewAsType(source, R.id.rec_money, "field 'recMoney'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeft = view;
        // All five handlers pass the clicked view through, so one onViewClicked can tell the rows
        // apart by the view it receives. Debouncing filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_money, "method 'onViewClicked'");
        llMyMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_cash, "method 'onViewClicked'");
        alCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_dai, "method 'onViewClicked'");
        alDai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_dui, "method 'onViewClicked'");
        alDui = view;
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
        WalletActivity target = this.target;
        // target is cleared before anything else, so a second unbind() fails here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recMoney = null;
        target.tvMoney = null;

        // Removing each listener drops the view's link to the anonymous listener that references
        // the activity.
        rlLeft.setOnClickListener(null);
        rlLeft = null;
        llMyMoney.setOnClickListener(null);
        llMyMoney = null;
        alCash.setOnClickListener(null);
        alCash = null;
        alDai.setOnClickListener(null);
        alDai = null;
        alDui.setOnClickListener(null);
        alDui = null;
    }
}
