/*
 * Connects ConfirmActivity's annotated fields and its click handler to the views in its layout,
 * and undoes that link on unbind. The constructor finds each required view by id, casts it to the
 * field's type and stores it on the target. The four clickable views also get debouncing listeners
 * that forward to onViewClicked, and they are kept here so unbind can detach them. unbind clears
 * the target reference first, so a second call throws.
 */
package com.solterix.three.bar.ui.comfirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that as its already-cleared marker.
     */
    private ConfirmActivity target;

    /**
     * These four views are held only so unbind can remove their listeners; rl_left and tv_suc have
     * no field on the activity.
     */
    private View tvCodeView;

    private View alSelView;

    private View rlLeftView;

    private View tvSucView;

    @UiThread
    public ConfirmActivity_ViewBinding(ConfirmActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's content are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmActivity_ViewBinding(final ConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field in its message, if the id is missing or the view
        // has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editSucWord = Utils.findRequiredViewAsType(source, R.id.edit_suc_word, "field 'editSucWord'", EditText.class);
        target.editConWord = Utils.findRequiredViewAsType(source, R.id.edit_con_word, "field 'editConWord'", EditText.class);
        target.editSucPhone = Utils.findRequiredViewAsType(source, R.id.edit_suc_phone, "field 'editSucPhone'", EditText.class);
        target.alPassPhone = Utils.findRequiredViewAsType(source, R.id.al_pass_phone, "field 'alPassPhone'", LinearLayout.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // The description names both the field and the handler, since this view is stored and also
        // made clickable.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // The clicked view is passed on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_sel, "field 'alSel' and method 'onViewClicked'");
        target.alSel = Utils.castView(view, R.id.al_sel, "field 'alSel'", LinearLayout.class);
        alSelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSel = Utils.findRequiredViewAsType(source, R.id.tv_sel, "field 'tvSel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_suc, "method 'onViewClicked'");
        tvSucView = view;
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
        ConfirmActivity target = this.target;
        // Unbinding twice is rejected rather than silently repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.editSucWord = null;
        target.editConWord = null;
        target.editSucPhone = null;
        target.alPassPhone = null;
        target.editCode = null;
        target.tvCode = null;
        target.alSel = null;
        target.tvSel = null;

        // Removing the listeners drops the views' references to the activity, after the fields
        // were cleared.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        alSelView.setOnClickListener(null);
        alSelView = null;
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        tvSucView.setOnClickListener(null);
        tvSucView = null;
    }
}
