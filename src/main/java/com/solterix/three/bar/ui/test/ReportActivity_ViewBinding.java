/*
 * Binds ReportActivity's title, report list and line chart. Clicks on the back area go to the
 * no-argument onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener and throws on a second call.
 */
package com.solterix.three.bar.ui.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind to mark the bindings as cleared.
     */
    private ReportActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View viewLeft;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Looks views up under the window's decor view, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recReport = Utils.findRequiredViewAsType(source, R.id.rec_report, "field 'recReport'", RecyclerView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The no-argument form matches ReportActivity's handler, which ignores which view
                // was clicked.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recReport = null;
        target.lineChart = null;

        viewLeft.setOnClickListener(null);
        viewLeft = null;
    }
}
