/*
 * Assigns BuyCourseFragment's RecyclerView by id on construction, and throws if the id is missing
 * or the view has another type. unbind nulls it again.
 */
package com.solterix.three.bar.fragment.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.Utils;

public class BuyCourseFragment_ViewBinding implements Unbinder {
  private BuyCourseFragment target;

  @UiThread
  public BuyCourseFragment_ViewBinding(BuyCourseFragment target, View source) {
    this.target = target;

    target.rec_course = Utils.findRequiredViewAsType(source, R.id.rec_course, "field 'rec_course'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseFragment target = this.target;
    // unbind may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec_course = null;
  }
}
