/*
 * Binds SettingTimeActivity's four TextView fields and its five clickable views to their layout
 * ids, and routes every click to onViewClicked, which switches on the view id. The layout must
 * already be set when the constructor runs, because each lookup is required. unbind undoes the
 * work once and drops each reference to the activity and its views.
 */
package com.solterix.three.bar.ui.person.testnews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingTimeActivity_ViewBinding implements Unbinder {
    private SettingTimeActivity target;

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View rlLeftView;
    private View arlSelectCourseView;
    private View arlSelectTimeView;
    private View arlSelectAddressView;
    private View testSetOkView;

    @UiThread
    public SettingTimeActivity_ViewBinding(SettingTimeActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingTimeActivity_ViewBinding(final SettingTimeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing or the view is not a TextView, so the
        // layout and these fields must stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTestCourse = Utils.findRequiredViewAsType(source, R.id.tv_test_course, "field 'tvTestCourse'", TextView.class);
        target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_set_time, "field 'tvTestTime'", TextView.class);
        target.tvTestAddress = Utils.findRequiredViewAsType(source, R.id.tv_test_address, "field 'tvTestAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        // The debouncing listener ignores a repeat click that comes right after one is handled,
        // which keeps a double tap from opening two screens or sending two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.arl_select_course, "method 'onViewClicked'");
        arlSelectCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.arl_select_time, "method 'onViewClicked'");
        arlSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.arl_select_address, "method 'onViewClicked'");
        arlSelectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test_set_ok, "method 'onViewClicked'");
        testSetOkView = view;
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
        SettingTimeActivity target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvTestCourse = null;
        target.tvTestTime = null;
        target.tvTestAddress = null;

        // The listeners hold the activity, so clearing them lets it be collected even if the views
        // outlive it.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
        arlSelectCourseView.setOnClickListener(null);
        arlSelectCourseView = null;
        arlSelectTimeView.setOnClickListener(null);
        arlSelectTimeView = null;
        arlSelectAddressView.setOnClickListener(null);
        arlSelectAddressView = null;
        testSetOkView.setOnClickListener(null);
        testSetOkView = null;
    }
}
