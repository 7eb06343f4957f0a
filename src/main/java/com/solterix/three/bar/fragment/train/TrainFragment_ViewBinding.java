/*
 * Connects TrainFragment's recTrain field to the RecyclerView with id rec_train in the fragment's
 * inflated view, and clears it again on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.solterix.three.bar.fragment.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.Utils;

public class TrainFragment_ViewBinding implements Unbinder {
  private TrainFragment target;

  @UiThread
  public TrainFragment_ViewBinding(TrainFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing from the layout or the view is not a RecyclerView.
    target.recTrain = Utils.findRequiredViewAsType(source, R.id.rec_train, "field 'recTrain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recTrain = null;
  }
}
