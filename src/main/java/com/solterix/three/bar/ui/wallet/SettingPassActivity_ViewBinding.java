/*
 * Wires SettingPassActivity's annotated view fields and its onViewClicked handler to the
 * activity's layout. Each field is found by id under the source view and cast to its declared
 * type, and a missing or mistyped view throws. The submit and code buttons also get debouncing
 * click listeners and are kept here so unbind can remove them. unbind drops the target, nulls
 * every field and then detaches both listeners. It refuses a second call.
 */
package com.solterix.three.bar.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingPassActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and the check at the start of unbind relies on that.
     */
    private SettingPassActivity target;

    private View viewTvWalletSuc;
    private View viewTvWalletCode;

    @UiThread
    public SettingPassActivity_ViewBinding(SettingPassActivity target) {
        // Searches the whole window decor, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPassActivity_ViewBinding(final SettingPassActivity target, View source) {
        this.target = target;

        // rlLeft is bound as a field only. It gets no listener here, and onViewClicked handles
        // only the submit and code ids.
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Found once and used for the field, the listener and unbind. The description names both
        // uses so a missing view reports which binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_wallet_suc, "field 'tvSuc' and method 'onViewClicked'");
        target.tvSuc = Utils.castView(view, R.id.tv_wallet_suc, "field 'tvSuc'", TextView.class);
        viewTvWalletSuc = view;
        // Ignores clicks until its posted reset runs, so a fast double tap cannot submit the
        // password twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWalletPhone = Utils.findRequiredViewAsType(source, R.id.tv_wallet_phone, "field 'tvWalletPhone'", TextView.class);
        target.editWalletCode = Utils.findRequiredViewAsType(source, R.id.edit_wallet_code, "field 'editWalletCode'", EditText.class);
        // The code button's clicks go to the same onViewClicked, which tells the two apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.tv_wallet_code, "field 'tvWalletCode' and method 'onViewClicked'");
        target.tvWalletCode = Utils.castView(view, R.id.tv_wallet_code, "field 'tvWalletCode'", TextView.class);
        viewTvWalletCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editWalletPassOne = Utils.findRequiredViewAsType(source, R.id.edit_wallet_pass_one, "field 'editWalletPassOne'", EditText.class);
        target.editWalletPassTwo = Utils.findRequiredViewAsType(source, R.id.edit_wallet_pass_two, "field 'editWalletPassTwo'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPassActivity target = this.target;
        // Clearing target first makes any later unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLeft = null;
        target.tvTitle = null;
        target.tvSuc = null;
        target.tvWalletPhone = null;
        target.editWalletCode = null;
        target.tvWalletCode = null;
        target.editWalletPassOne = null;
        target.editWalletPassTwo = null;

        // These kept references let the listeners be removed after the fields are already null, so
        // the views no longer hold a path back to the activity.
        viewTvWalletSuc.setOnClickListener(null);
        viewTvWalletSuc = null;
        viewTvWalletCode.setOnClickListener(null);
        viewTvWalletCode = null;
    }
}
