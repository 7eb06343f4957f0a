/*
 * Binds MoHomeActivity's seven text views and round avatar image by id. It also sends clicks on
 * the start button and the back area to onViewClicked through debouncing listeners. unbind clears
 * those fields, detaches both listeners and throws if it is called a second time.
 */
package com.solterix.three.bar.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;
import com.solterix.three.bar.view.XCRoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoHomeActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind, which marks the bindings as cleared.
     */
    private MoHomeActivity target;

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View viewExStart;
    private View viewLeft;

    @UiThread
    public MoHomeActivity_ViewBinding(MoHomeActivity target) {
        // Looks views up under the window's decor view, which needs the content layout to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoHomeActivity_ViewBinding(final MoHomeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvZhiWei = Utils.findRequiredViewAsType(source, R.id.tv_zhi_wei, "field 'tvZhiWei'", TextView.class);
        target.tvKeMu = Utils.findRequiredViewAsType(source, R.id.tv_ke_mu, "field 'tvKeMu'", TextView.class);
        target.tvExNum = Utils.findRequiredViewAsType(source, R.id.tv_ex_num, "field 'tvExNum'", TextView.class);
        target.tvExTime = Utils.findRequiredViewAsType(source, R.id.tv_ex_time, "field 'tvExTime'", TextView.class);
        target.tvHeGe = Utils.findRequiredViewAsType(source, R.id.tv_he_ge, "field 'tvHeGe'", TextView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_ex_head, "field 'tvHead'", TextView.class);
        // The avatar must be an XCRoundImageView in the layout; a missing id or other type makes
        // the required lookup throw.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_ex_head, "field 'ivHead'", XCRoundImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_ex_start, "method 'onViewClicked'");
        viewExStart = view;
        // The debouncing listener drops extra taps handled in the same pass, so one tap cannot
        // send two question requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewLeft = view;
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
        MoHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing makes any repeated unbind throw above.
        this.target = null;

        target.tvTitle = null;
        target.tvZhiWei = null;
        target.tvKeMu = null;
        target.tvExNum = null;
        target.tvExTime = null;
        target.tvHeGe = null;
        target.tvHead = null;
        target.ivHead = null;

        // Detaching the listeners lets the views stop holding the activity through the anonymous
        // classes.
        viewExStart.setOnClickListener(null);
        viewExStart = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
    }
}
