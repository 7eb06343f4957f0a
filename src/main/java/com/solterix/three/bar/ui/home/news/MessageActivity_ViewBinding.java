/*
 * Wires MessageActivity's views. The constructor finds the title text and the message list by id,
 * stores them in the activity's fields, and gives the back view a click listener that calls
 * onViewClicked. unbind undoes this and may run only once.
 */
package com.solterix.three.bar.ui.home.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewRlLeft;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The search starts from the window's decor view, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recMessage = Utils.findRequiredViewAsType(source, R.id.rec_message, "field 'recMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // back calls finish once.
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
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw above instead of touching fields that
    // are already null.
    this.target = null;

    target.tvTitle = null;
    target.recMessage = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
