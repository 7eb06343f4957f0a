/*
 * Connects OpinionActivity to its layout. The constructor looks up each annotated view, stores it
 * in the activity field and routes clicks on the three clickable views to onViewClicked; unbind
 * reverses all of it. The clickable views are also kept in this object so their listeners can be
 * removed later. This wiring must finish before the activity's click or text code runs, because
 * those fields start out null.
 */
package com.solterix.three.bar.ui.person.opinion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View viewRlLeft;

  private View viewTvOptionLx;

  private View viewTvOptionOk;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'editOpinion'", EditText.class);
    // tvOptionLx is both a bound field and a click source, so one lookup serves both roles before
    // the cast.
    view = Utils.findRequiredView(source, R.id.tv_option_lx, "field 'tvOptionLx' and method 'onViewClicked'");
    target.tvOptionLx = Utils.castView(view, R.id.tv_option_lx, "field 'tvOptionLx'", TextView.class);
    viewTvOptionLx = view;
    // Each listener forwards the clicked view so that the switch in onViewClicked can tell the
    // three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editOpinionLx = Utils.findRequiredViewAsType(source, R.id.edit_opinion_lx, "field 'editOpinionLx'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_ok, "method 'onViewClicked'");
    viewTvOptionOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editOpinion = null;
    target.tvOptionLx = null;
    target.editOpinionLx = null;

    // Listeners are removed so the retained views no longer call back into the released activity.
    viewTvOptionLx.setOnClickListener(null);
    viewTvOptionLx = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewTvOptionOk.setOnClickListener(null);
    viewTvOptionOk = null;
  }
}
