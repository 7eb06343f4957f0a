/*
 * Connects WebAgreeActivity to its layout. The constructor stores three looked-up views in the
 * activity's fields and gives the back area a listener that calls onViewClicked. unbind clears
 * those fields and the listener, and works only once.
 */
package com.solterix.three.bar.ui.regist.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebAgreeActivity_ViewBinding implements Unbinder {
    private WebAgreeActivity target;

    private View rlLeftView;

    @UiThread
    public WebAgreeActivity_ViewBinding(WebAgreeActivity target) {
        // The window's decor view is the lookup root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebAgreeActivity_ViewBinding(final WebAgreeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webAgree = Utils.findRequiredViewAsType(source, R.id.web_agree, "field 'webAgree'", WebView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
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
        WebAgreeActivity target = this.target;
        // The first call sets target to null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webAgree = null;
        target.ivRight = null;

        // The listener captures the activity, so removing it drops that reference from the view.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
    }
}
