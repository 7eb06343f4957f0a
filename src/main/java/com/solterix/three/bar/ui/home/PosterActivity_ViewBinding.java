/*
 * Connects PosterActivity to its layout with Butter Knife. The constructor finds each view by id,
 * stores it in the activity's fields and routes the close icon to onViewClicked, and unbind
 * reverses that. The activity fields stay null before this constructor runs and after unbind.
 */
package com.solterix.three.bar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PosterActivity_ViewBinding implements Unbinder {
  private PosterActivity target;

  private View ivCloseView;

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error Butter Knife raises when the id is
    // missing or has another view type.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tv_my_code = Utils.findRequiredViewAsType(source, R.id.tv_my_code, "field 'tv_my_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // A click reaches the activity through doClick rather than onClick.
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
    PosterActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of running on fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tv_my_code = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
