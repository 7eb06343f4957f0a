/*
 * Connects HomeFragment's annotated fields and its click handler to the views of the inflated
 * layout. The constructor looks up each required view by id and casts it to the field's type. It
 * also attaches debouncing listeners to four views, each forwarding the click to onViewClicked.
 * unbind undoes all of this, nulling the fields and listeners, and may run only once.
 */
package com.solterix.three.bar.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View rlRightView;
  private View rlLeftView;
  private View freedView;
  private View courseView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local variable is reused for each view that needs a listener.
    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivSlip = Utils.findRequiredViewAsType(source, R.id.iv_slip, "field 'ivSlip'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_right is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    rlRightView = view;
    // The debouncing wrapper drops clicks that come too close together before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.relHomeIcon = Utils.findRequiredViewAsType(source, R.id.rel_home_icon, "field 'relHomeIcon'", RecyclerView.class);
    target.relRanking = Utils.findRequiredViewAsType(source, R.id.rel_ranking, "field 'relRanking'", RecyclerView.class);
    target.srfHome = Utils.findRequiredViewAsType(source, R.id.srf_home, "field 'srfHome'", SmartRefreshLayout.class);
    target.tvTestCount = Utils.findRequiredViewAsType(source, R.id.tv_test_count, "field 'tvTestCount'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    // rl_left, iv_freed and iv_course have no fields; they are looked up only to receive the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_freed, "method 'onViewClicked'");
    freedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course, "method 'onViewClicked'");
    courseView = view;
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
    HomeFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.ivSlip = null;
    target.tvTitle = null;
    target.rlRight = null;
    target.bannerHome = null;
    target.relHomeIcon = null;
    target.relRanking = null;
    target.srfHome = null;
    target.tvTestCount = null;
    target.tvUpTime = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    freedView.setOnClickListener(null);
    freedView = null;
    courseView.setOnClickListener(null);
    courseView = null;
  }
}
