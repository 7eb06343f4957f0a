/*
 * Binds a ClassifyFragment's rec_course RecyclerView from its inflated view, and clears that
 * reference when unbound.
 */
package com.solterix.three.bar.fragment.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.Utils;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    @UiThread
    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout lacks a rec_course view of type RecyclerView.
        target.rec_course = Utils.findRequiredViewAsType(source,R.id.rec_course, "field 'rec_course'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyFragment target = this.target;
        // The target reference is cleared on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec_course = null;
    }
}
