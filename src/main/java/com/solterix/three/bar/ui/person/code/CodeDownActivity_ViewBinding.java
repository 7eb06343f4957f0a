/*
 * ButterKnife view binding for CodeDownActivity. It assigns the title and image fields and wires
 * the back button to onViewClicked. unbind nulls those fields and removes the listener, and it may
 * run only once.
 */
package com.solterix.three.bar.ui.person.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CodeDownActivity_ViewBinding implements Unbinder {
  private CodeDownActivity target;

  private View viewLeft;

  @UiThread
  public CodeDownActivity_ViewBinding(CodeDownActivity target) {
    // The one-argument form binds against the window's decor view, which holds the content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeDownActivity_ViewBinding(final CodeDownActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCodeDown = Utils.findRequiredViewAsType(source, R.id.iv_code_down, "field 'ivCodeDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no arguments, so the clicked view is not passed on, and only one
        // clickable view is bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeDownActivity target = this.target;
    // Nulling target before clearing fields means a repeated unbind throws rather than running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCodeDown = null;

    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
