/*
 * Connects SelectActivity to its layout. The constructor looks up five views and stores them in
 * the activity's fields, then gives each of five clickable views a listener that calls the
 * activity's onViewClicked. It keeps its own references to those clickable views so unbind can
 * take the listeners off them again. unbind clears both the activity's fields and the listeners,
 * and works only once.
 */
package com.solterix.three.bar.ui.regist.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectActivity_ViewBinding implements Unbinder {
    private SelectActivity target;

    private View rlSelectLeftView;
    private View tvNextView;
    private View alStudyView;
    private View alWorkerView;
    private View alLocalView;

    @UiThread
    public SelectActivity_ViewBinding(SelectActivity target) {
        // The window's decor view is used as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectActivity_ViewBinding(final SelectActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn before its reference is kept in a field.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.tvWorker = Utils.findRequiredViewAsType(source, R.id.tv_worker, "field 'tvWorker'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.recSchool = Utils.findRequiredViewAsType(source, R.id.rec_school, "field 'recSchool'", RecyclerView.class);
        target.recWorker = Utils.findRequiredViewAsType(source, R.id.rec_worker, "field 'recWorker'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_left, "method 'onViewClicked'");
        rlSelectLeftView = view;
        // Clicks reach the activity through DebouncingOnClickListener.doClick, not through a plain
        // OnClickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All five listeners call the same method, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_study, "method 'onViewClicked'");
        alStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_worker, "method 'onViewClicked'");
        alWorkerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.al_local, "method 'onViewClicked'");
        alLocalView = view;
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
        SelectActivity target = this.target;
        // The first call sets target to null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity stop holding references to these views.
        target.tvStudy = null;
        target.tvWorker = null;
        target.tv_area = null;
        target.recSchool = null;
        target.recWorker = null;

        // Each listener captures the activity, so removing it drops that reference from the view.
        rlSelectLeftView.setOnClickListener(null);
        rlSelectLeftView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        alStudyView.setOnClickListener(null);
        alStudyView = null;
        alWorkerView.setOnClickListener(null);
        alWorkerView = null;
        alLocalView.setOnClickListener(null);
        alLocalView = null;
    }
}
