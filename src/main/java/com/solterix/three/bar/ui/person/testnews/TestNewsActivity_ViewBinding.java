/*
 * Binds TestNewsActivity's title and RecyclerView fields and routes clicks on the back and add
 * views to onViewClicked through debouncing listeners; unbind clears them once and throws if
 * called again.
 */
package com.solterix.three.bar.ui.person.testnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestNewsActivity_ViewBinding implements Unbinder {
    private TestNewsActivity target;

    private View rlLeftView;
    private View testAddView;

    @UiThread
    public TestNewsActivity_ViewBinding(TestNewsActivity target) {
        // The decor view is the root, so the required ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestNewsActivity_ViewBinding(final TestNewsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Throws if the layout lacks rec_classify or that view is not a RecyclerView.
        target.recClassify = Utils.findRequiredViewAsType(source, R.id.rec_classify, "field 'recClassify'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test_add, "method 'onViewClicked'");
        testAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestNewsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.recClassify = null;

        // Detaching the listeners drops their references to the activity.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        testAddView.setOnClickListener(null);
        testAddView = null;
    }
}
