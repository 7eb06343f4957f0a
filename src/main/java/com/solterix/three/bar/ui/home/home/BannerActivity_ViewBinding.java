/*
 * Connects the four banner views and the back button of a BannerActivity to views found under a
 * root view, and releases them in unbind.
 */
package com.solterix.three.bar.ui.home.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  private View viewRlLeft;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // With only the activity, the search root is the window's decor view, so the layout must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(final BannerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view is of another type, so the layout must
    // hold all four.
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", ImageView.class);
    target.bannerContent = Utils.findRequiredViewAsType(source, R.id.banner_content, "field 'bannerContent'", TextView.class);
    target.tvBannerTime = Utils.findRequiredViewAsType(source, R.id.tv_banner_time, "field 'tvBannerTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // Through DebouncingOnClickListener, a quick double tap calls onViewClicked only once.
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
    BannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the check above.
    this.target = null;

    target.tvBannerTitle = null;
    target.bannerImage = null;
    target.bannerContent = null;
    target.tvBannerTime = null;

    // Removing the listener stops the button from calling back into the unbound activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
