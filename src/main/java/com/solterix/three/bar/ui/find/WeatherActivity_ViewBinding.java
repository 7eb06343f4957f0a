/*
 * Connects WeatherActivity to its layout: the title, the search box and the two report text views
 * are looked up by id and cast to their types. The back area and the search button get debounced
 * listeners that both call onViewClicked, which tells them apart by view id. The two clickable
 * views are kept in fields only so unbind can detach their listeners. unbind nulls every bound
 * field and may run only once.
 */
package com.solterix.three.bar.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WeatherActivity_ViewBinding implements Unbinder {
  private WeatherActivity target;

  private View leftView;

  private View searchView;

  @UiThread
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    // Defaults the search root to the window's decor view, which holds the layout only after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvMet = Utils.findRequiredViewAsType(source, R.id.tv_met, "field 'tvMet'", TextView.class);
    target.tvTaf = Utils.findRequiredViewAsType(source, R.id.tv_taf, "field 'tvTaf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editSearch = null;
    target.tvMet = null;
    target.tvTaf = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    leftView.setOnClickListener(null);
    leftView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
