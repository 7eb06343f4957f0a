/*
 * Connects the title text, the group list and the back button of a JoinAndChatActivity to views
 * under a root view, and undoes this in unbind.
 */
package com.solterix.three.bar.ui.home.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JoinAndChatActivity_ViewBinding implements Unbinder {
  private JoinAndChatActivity target;

  private View viewRlLeft;

  @UiThread
  public JoinAndChatActivity_ViewBinding(JoinAndChatActivity target) {
    // Given only the activity, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinAndChatActivity_ViewBinding(final JoinAndChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recGroup = Utils.findRequiredViewAsType(source, R.id.rec_group, "field 'recGroup'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a fast double tap
    // finishes the activity once.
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
    JoinAndChatActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recGroup = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}
