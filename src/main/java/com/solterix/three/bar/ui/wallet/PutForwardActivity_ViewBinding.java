/*
 * Connects PutForwardActivity's annotated view fields and its click handler to the views of the
 * activity's layout. The constructor finds each required view by id, casts it to the field's
 * declared type and assigns it to the activity's package-private field. Clicks on four views are
 * routed through DebouncingOnClickListener to onViewClicked. Those four views are also held here
 * so unbind can detach their listeners. unbind clears the target reference first and throws if
 * called a second time.
 */
package com.solterix.three.bar.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PutForwardActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private PutForwardActivity target;

    /**
     * These references are kept only so unbind can remove the listeners. rl_left and tv_put have
     * no matching field in the activity.
     */
    private View viewRlLeft;
    private View viewTvRight;
    private View viewTvPutAll;
    private View viewTvPut;

    @UiThread
    public PutForwardActivity_ViewBinding(PutForwardActivity target) {
        // Searches from the window's decor view, so every id must already be present in the
        // content view the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is absent or
        // the view is of another type, so a missing view never leaves a silent null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field, kept
        // for unbind and then given its listener. The description string names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
        // thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editZhiFu = Utils.findRequiredViewAsType(source, R.id.edit_zhi_fu, "field 'editZhiFu'", EditText.class);
        target.editPut = Utils.findRequiredViewAsType(source, R.id.edit_put, "field 'editPut'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_sh, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_put_all, "field 'tv_put_all' and method 'onViewClicked'");
        target.tv_put_all = Utils.castView(view, R.id.tv_put_all, "field 'tv_put_all'", TextView.class);
        viewTvPutAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_money_tip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tv_money_tip'", TextView.class);
        // rl_left is only a click target, so the view is kept here but not assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewRlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_put, "method 'onViewClicked'");
        viewTvPut = view;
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
        PutForwardActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of nulling fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlRight = null;
        target.ivRight = null;
        target.tvRight = null;
        target.editZhiFu = null;
        target.editPut = null;
        target.tvMoney = null;
        target.tv_put_all = null;
        target.tv_money_tip = null;

        // Removing the listeners stops the views from holding the anonymous classes, which
        // reference the activity.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvPutAll.setOnClickListener(null);
        viewTvPutAll = null;
        viewRlLeft.setOnClickListener(null);
        viewRlLeft = null;
        viewTvPut.setOnClickListener(null);
        viewTvPut = null;
    }
}
