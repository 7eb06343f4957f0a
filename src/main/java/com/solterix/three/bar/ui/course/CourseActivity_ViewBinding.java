/*
 * Binds CourseActivity's five fields to layout views by id. It routes clicks on rl_left, through a
 * debouncing listener, to the no-argument onViewClicked. The rl_left view is held only so unbind
 * can remove its listener. unbind clears the target first, so calling it twice throws
 * IllegalStateException.
 */
package com.solterix.three.bar.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseActivity_ViewBinding implements Unbinder {
    private CourseActivity target;

    private View rlLeftView;

    @UiThread
    public CourseActivity_ViewBinding(CourseActivity target) {
        // Uses the decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseActivity_ViewBinding(final CourseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the expected type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.reyNoExpire = Utils.findRequiredViewAsType(source, R.id.rey_noExpire, "field 'reyNoExpire'", RecyclerView.class);
        target.llExpire = Utils.findRequiredViewAsType(source, R.id.ll_expire, "field 'llExpire'", LinearLayout.class);
        target.reyExpire = Utils.findRequiredViewAsType(source, R.id.rey_expire, "field 'reyExpire'", RecyclerView.class);
        target.llNoExpire = Utils.findRequiredViewAsType(source, R.id.ll_noExpire, "field 'llNoExpire'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.reyNoExpire = null;
        target.llExpire = null;
        target.reyExpire = null;
        target.llNoExpire = null;

        // Detaching the listener drops the view's reference to the activity.
        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
    }
}
