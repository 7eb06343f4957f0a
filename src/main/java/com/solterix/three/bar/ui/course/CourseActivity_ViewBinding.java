package com.solterix.three.bar.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import unnamed.DebouncingClickListener;
import unnamed.ViewFinder;

public class CourseActivity_ViewBinding implements Unbinder {
    private CourseActivity target;

    private View rlLeftView;

    @UiThread
    public CourseActivity_ViewBinding(CourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseActivity_ViewBinding(final CourseActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = ViewFinder.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.reyNoExpire = ViewFinder.findViewAsType(source, R.id.rey_noExpire, "field 'reyNoExpire'", RecyclerView.class);
        target.llExpire = ViewFinder.findViewAsType(source, R.id.ll_expire, "field 'llExpire'", LinearLayout.class);
        target.reyExpire = ViewFinder.findViewAsType(source, R.id.rey_expire, "field 'reyExpire'", RecyclerView.class);
        target.llNoExpire = ViewFinder.findViewAsType(source, R.id.ll_noExpire, "field 'llNoExpire'", LinearLayout.class);
        view = ViewFinder.findView(source, R.id.rl_left, "method 'onViewClicked'");
        rlLeftView = view;
        view.setOnClickListener(new DebouncingClickListener() {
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

        rlLeftView.setOnClickListener(null);
        rlLeftView = null;
    }
}
