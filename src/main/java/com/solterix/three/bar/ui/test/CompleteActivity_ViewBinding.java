/*
 * Binds CompleteActivity's six text views and six clickable views. The constructor finds each text
 * view by id and writes it into the activity's package-visible field. It then gives every
 * clickable view a debouncing listener that forwards to onViewClicked, which tells them apart by
 * id. The clickable views are kept in fields only so unbind can detach their listeners. unbind
 * clears the activity fields and listeners once, and a second call throws.
 */
package com.solterix.three.bar.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompleteActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CompleteActivity target;

    /**
     * These six references exist so unbind can remove the listeners attached in the constructor.
     */
    private View viewHui;
    private View viewLookError;
    private View viewSetting;
    private View viewShare;
    private View viewLookUnsure;
    private View viewClose;

    @UiThread
    public CompleteActivity_ViewBinding(CompleteActivity target) {
        // Uses the window's decor view as the lookup root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
        this.target = target;

        View view;
        // Butterknife's required lookup throws, naming the field in the message, when the id is
        // missing from the layout or the view has a different type.
        target.tvComFen = Utils.findRequiredViewAsType(source, R.id.tv_com_fen, "field 'tvComFen'", TextView.class);
        target.tvComDui = Utils.findRequiredViewAsType(source, R.id.tv_com_dui, "field 'tvComDui'", TextView.class);
        target.tvComError = Utils.findRequiredViewAsType(source, R.id.tv_com_error, "field 'tvComError'", TextView.class);
        target.tvComSure = Utils.findRequiredViewAsType(source, R.id.tv_com_sure, "field 'tvComSure'", TextView.class);
        target.tvNoDone = Utils.findRequiredViewAsType(source, R.id.tv_no_done, "field 'tvNoDone'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The local view variable is reused for each clickable view, and each value is copied into
        // its own field.
        view = Utils.findRequiredView(source, R.id.ll_hui, "method 'onViewClicked'");
        viewHui = view;
        // Butterknife's debouncing listener ignores further clicks until the main thread has moved
        // past the current one, so a quick double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_look_error, "method 'onViewClicked'");
        viewLookError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_look_unsure, "method 'onViewClicked'");
        viewLookUnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewClose = view;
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
        // The target is copied to a local and the field is nulled first, so any later call hits
        // the exception above.
        CompleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComFen = null;
        target.tvComDui = null;
        target.tvComError = null;
        target.tvComSure = null;
        target.tvNoDone = null;
        target.tv_time = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        viewHui.setOnClickListener(null);
        viewHui = null;
        viewLookError.setOnClickListener(null);
        viewLookError = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewLookUnsure.setOnClickListener(null);
        viewLookUnsure = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
