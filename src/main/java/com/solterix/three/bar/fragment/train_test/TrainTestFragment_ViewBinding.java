/*
 * Wires a TrainTestFragment to its inflated layout through ButterKnife. The constructor looks up
 * each required view in the source hierarchy, stores it in the fragment's field, and attaches
 * debounced click listeners that forward to the fragment's onViewClicked. Four clickable views are
 * also kept here so that unbind can detach their listeners. The constructor must run after the
 * layout exists, and unbind clears every field it set and may run only once per binding.
 */
package com.solterix.three.bar.fragment.train_test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solterix.three.bar.R;

import org.scilab.forge.jlatexmath.image.LaTexTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainTestFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null value is how a second unbind call
   * is detected.
   */
  private TrainTestFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the tip view. The other three View
   * fields serve the same purpose for their own views.
   */
  private View tvTipView;
  private View tvEditView;
  private View tvEditDelView;
  private View tvDrawView;

  /**
   * Each findRequiredViewAsType call throws with the quoted field description when the id is
   * absent from source or the view is of another class. A layout change that drops or retypes one
   * of these ids therefore breaks binding here at construction, not later when the field is used.
   */
  @UiThread
  public TrainTestFragment_ViewBinding(final TrainTestFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped so the listener can be attached,
    // then cast for the field.
    View view;
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
    target.tvTestCurrent = Utils.findRequiredViewAsType(source, R.id.tv_test_current, "field 'tvTestCurrent'", TextView.class);
    // The title, the parse content and the main title are typed as LaTexTextView, so their layout
    // entries must be that class or a subclass for the type check to pass.
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", LaTexTextView.class);
    target.alPlay = Utils.findRequiredViewAsType(source, R.id.al_play, "field 'alPlay'", LinearLayout.class);
    target.tvMainPlay = Utils.findRequiredViewAsType(source, R.id.tv_main_play, "field 'tvMainPlay'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_vice, "field 'ivVoice'", ImageView.class);
    target.al_voice = Utils.findRequiredViewAsType(source, R.id.al_voice, "field 'al_voice'", LinearLayout.class);
    target.llSpeak = Utils.findRequiredViewAsType(source, R.id.ll_speak, "field 'llSpeak'", LinearLayout.class);
    target.alSpeak = Utils.findRequiredViewAsType(source, R.id.al_speak, "field 'alSpeak'", LinearLayout.class);
    target.ivSpeak = Utils.findRequiredViewAsType(source, R.id.iv_speak, "field 'ivSpeak'", ImageView.class);
    target.floatVoice = Utils.findRequiredViewAsType(source, R.id.floatVoice, "field 'floatVoice'", FloatingActionButton.class);
    target.tvChildPlay = Utils.findRequiredViewAsType(source, R.id.tv_child_play, "field 'tvChildPlay'", TextView.class);
    target.rl_image_title = Utils.findRequiredViewAsType(source, R.id.rl_image_title, "field 'rl_image_title'", LinearLayout.class);
    target.reyTest = Utils.findRequiredViewAsType(source, R.id.rey_test, "field 'reyTest'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvParseAn = Utils.findRequiredViewAsType(source, R.id.tv_parse_an, "field 'tvParseAn'", TextView.class);
    target.tvParseContent = Utils.findRequiredViewAsType(source, R.id.tv_parse_content, "field 'tvParseContent'", LaTexTextView.class);
    target.editMyNote = Utils.findRequiredViewAsType(source, R.id.edit_my_note, "field 'editMyNote'", EditText.class);
    target.reyNote = Utils.findRequiredViewAsType(source, R.id.rey_note, "field 'reyNote'", RecyclerView.class);
    target.llBom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'llBom'", LinearLayout.class);
    // The description names both the field and the method, so a failure message shows that this
    // lookup also serves the click binding.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // clicked view on. onViewClicked must tell the four sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_del, "field 'tv_edit_del' and method 'onViewClicked'");
    target.tv_edit_del = Utils.castView(view, R.id.tv_edit_del, "field 'tv_edit_del'", TextView.class);
    tvEditDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOtherNote = Utils.findRequiredViewAsType(source, R.id.ll_other_note, "field 'llOtherNote'", LinearLayout.class);
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", LaTexTextView.class);
    // tvDraw is bound the same way as tvTip, and all four listeners share the single onViewClicked
    // entry point.
    view = Utils.findRequiredView(source, R.id.tv_draw, "field 'tvDraw' and method 'onViewClicked'");
    target.tvDraw = Utils.castView(view, R.id.tv_draw, "field 'tvDraw'", TextView.class);
    tvDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainTestFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call to unbind fails the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment lives on. Fragment code that runs after unbind must expect these fields to be null.
    target.tvSelect = null;
    target.tvTestNum = null;
    target.tvTestCurrent = null;
    target.tvTestTitle = null;
    target.alPlay = null;
    target.tvMainPlay = null;
    target.ivVoice = null;
    target.al_voice = null;
    target.llSpeak = null;
    target.alSpeak = null;
    target.ivSpeak = null;
    target.floatVoice = null;
    target.tvChildPlay = null;
    target.rl_image_title = null;
    target.reyTest = null;
    target.llAnswer = null;
    target.tvParseAn = null;
    target.tvParseContent = null;
    target.editMyNote = null;
    target.reyNote = null;
    target.llBom = null;
    target.tvTip = null;
    target.tv_edit = null;
    target.tv_edit_del = null;
    target.llOtherNote = null;
    target.tv_main_title = null;
    target.tvDraw = null;

    // The anonymous listeners capture the fragment, so removing them breaks the link from the
    // views back to it. The stored view references are then dropped as well.
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvEditDelView.setOnClickListener(null);
    tvEditDelView = null;
    tvDrawView.setOnClickListener(null);
    tvDrawView = null;
  }
}
