/*
 * Connects ImageShowActivity to its layout by assigning the PhotoView field and routing clicks on
 * the close view to onViewClicked. unbind undoes both, and it may be called only once.
 */
package com.solterix.three.bar.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import uk.co.senab.photoview.PhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  /**
   * The close view has no field on the activity, so this reference is the only way unbind can
   * reach it to drop its listener.
   */
  private View closeView;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    View view;
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.al_image_close, "method 'onViewClicked'");
    closeView = view;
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
    ImageShowActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
