/*
 * Connects PersonActivity to its layout. The constructor finds six views by id and assigns them to
 * the activity's fields, then attaches a debouncing listener to each of eight clickable views.
 * Every listener passes the clicked view to the single onViewClicked, which switches on its id.
 * Each clickable view is kept in its own field so that unbind can detach it. unbind clears the
 * fields and listeners and throws if called twice.
 */
package com.solterix.three.bar.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  /**
   * There is one field per clickable view, held only so that unbind can remove its listener.
   */
  private View leftView;

  private View headerView;

  private View nameView;

  private View phoneView;

  private View areaView;

  private View schoolView;

  private View wordView;

  private View outView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each clickable lookup before being copied into its
    // own field.
    View view;
    // findRequiredViewAsType throws if an id is missing or has another type, and the quoted name
    // appears in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPersonImage = Utils.findRequiredViewAsType(source, R.id.iv_person_image, "field 'ivPersonImage'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'tvPersonPhone'", TextView.class);
    target.tvPersonArea = Utils.findRequiredViewAsType(source, R.id.tv_person_area, "field 'tvPersonArea'", TextView.class);
    target.tvPersonSchool = Utils.findRequiredViewAsType(source, R.id.tv_person_school, "field 'tvPersonSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    // A debouncing listener drops clicks that arrive before it re-enables itself after the
    // previous one, so a quick double tap triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on so onViewClicked can tell the rows apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_header, "method 'onViewClicked'");
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_name, "method 'onViewClicked'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_phone, "method 'onViewClicked'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_area, "method 'onViewClicked'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_school, "method 'onViewClicked'");
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_person_word, "method 'onViewClicked'");
    wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_out, "method 'onViewClicked'");
    outView = view;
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
    PersonActivity target = this.target;
    // target marks the binding as live. Clearing it first makes a second call throw before any
    // view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPersonImage = null;
    target.tvPersonName = null;
    target.tvPersonPhone = null;
    target.tvPersonArea = null;
    target.tvPersonSchool = null;

    // Listeners are set to null so the views stop calling into the activity after unbinding.
    leftView.setOnClickListener(null);
    leftView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    wordView.setOnClickListener(null);
    wordView = null;
    outView.setOnClickListener(null);
    outView = null;
  }
}
