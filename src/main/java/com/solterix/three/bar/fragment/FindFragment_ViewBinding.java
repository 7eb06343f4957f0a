/*
 * Binds FindFragment's three view fields by id from the inflated root when constructed, and clears
 * them again in unbind so the fragment no longer holds its views.
 */
package com.solterix.three.bar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.Utils;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type.
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reyFind = Utils.findRequiredViewAsType(source, R.id.rec_find, "field 'reyFind'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeft = null;
    target.tvTitle = null;
    target.reyFind = null;
  }
}
