/*
 * Connects NewsFragment to its inflated layout. The constructor assigns eight view fields by id
 * and gives five row views click listeners that all forward to onViewClicked. Those five views are
 * kept in fields only so unbind can detach their listeners. unbind then nulls both the fragment's
 * fields and its own, and may run only once.
 */
package com.solterix.three.bar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Each is held from construction until unbind, which removes its listener and then nulls it.
   */
  private View newsView;
  private View imView;
  private View roomView;
  private View joinView;
  private View joinWxView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from source or the view has
    // another type, so the layout must contain all eight.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    target.ttv_news_time = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'ttv_news_time'", TextView.class);
    target.ivNewsBom = Utils.findRequiredViewAsType(source, R.id.iv_news_bom, "field 'ivNewsBom'", ImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomContent = Utils.findRequiredViewAsType(source, R.id.tv_room_content, "field 'tvRoomContent'", TextView.class);
    target.tvRoomTime = Utils.findRequiredViewAsType(source, R.id.tv_room_time, "field 'tvRoomTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.al_news, "method 'onViewClicked'");
    newsView = view;
    // DebouncingOnClickListener drops clicks until its re-enable runs on the main thread, so a
    // quick double tap calls onViewClicked once. Its flag is shared by all such listeners, so a
    // tap on another row in that moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_im, "method 'onViewClicked'");
    imView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_room, "method 'onViewClicked'");
    roomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_join, "method 'onViewClicked'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_join_wx, "method 'onViewClicked'");
    joinWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Calling unbind a second time finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlLeft = null;
    target.tvNews = null;
    target.ttv_news_time = null;
    target.ivNewsBom = null;
    target.tvRoomName = null;
    target.tvRoomContent = null;
    target.tvRoomTime = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the released fragment.
    newsView.setOnClickListener(null);
    newsView = null;
    imView.setOnClickListener(null);
    imView = null;
    roomView.setOnClickListener(null);
    roomView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    joinWxView.setOnClickListener(null);
    joinWxView = null;
  }
}
