/*
 * Binds ten fields on the growth page and routes taps on six views to click(). Three clickable
 * views, test_tv, child_img and class_tv, are also fields; growth_chat, my_news_rl and my_to_do_rl
 * are found only to receive a listener. All six are stored here so unbind can remove their
 * listeners after it has emptied the fields. Only one constructor exists, so the caller must pass
 * the fragment's view as source.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

/**
 * Binds the page's views and click handlers, and clears them again on unbind.
 */
public class GrowthStewardshipFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind throws on it.
   */
  private GrowthStewardshipFragment target;

  /**
   * The six click sources, each kept only so unbind can detach its listener.
   */
  private View view_test_tv;

  private View view_child_img;

  private View view_class_tv;

  private View view_growth_chat;

  private View view_my_news_rl;

  private View view_my_to_do_rl;

  @UiThread
  public GrowthStewardshipFragment_ViewBinding(final GrowthStewardshipFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view has another type.
    target.myMsg = Utils.findRequiredViewAsType(source, R.id.my_msg, "field 'myMsg'", TextView.class);
    target.redMsg = Utils.findRequiredViewAsType(source, R.id.red_msg, "field 'redMsg'", ImageView.class);
    // Found as a plain View, cast for the field, saved for unbind and given a debouncing listener,
    // so click receives the tapped view itself.
    view = Utils.findRequiredView(source, R.id.test_tv, "field 'testTv' and method 'click'");
    target.testTv = Utils.castView(view, R.id.test_tv, "field 'testTv'", TextView.class);
    view_test_tv = view;
    // Each view has its own listener object here, but all of them call the same click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_img, "field 'childImg' and method 'click'");
    target.childImg = Utils.castView(view, R.id.child_img, "field 'childImg'", ImageView.class);
    view_child_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.redMsgOne = Utils.findRequiredViewAsType(source, R.id.red_msg_one, "field 'redMsgOne'", ImageView.class);
    target.msgNumberTv = Utils.findRequiredViewAsType(source, R.id.msg_number_tv, "field 'msgNumberTv'", TextView.class);
    target.msgNumber = Utils.findRequiredViewAsType(source, R.id.msg_number, "field 'msgNumber'", TextView.class);
    target.msgOtherNumberTv = Utils.findRequiredViewAsType(source, R.id.msg_other_number_tv, "field 'msgOtherNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.class_tv, "field 'classTv' and method 'click'");
    target.classTv = Utils.castView(view, R.id.class_tv, "field 'classTv'", TextView.class);
    view_class_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // No field for this view: only its tap is wanted.
    view = Utils.findRequiredView(source, R.id.growth_chat, "method 'click'");
    view_growth_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_news_rl, "method 'click'");
    view_my_news_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_to_do_rl, "method 'click'");
    view_my_to_do_rl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthStewardshipFragment target = this.target;
    // Throws when the binding has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are emptied first so the fragment no longer holds views of a destroyed layout.
    target.myMsg = null;
    target.redMsg = null;
    target.testTv = null;
    target.childImg = null;
    target.redMsgOne = null;
    target.msgNumberTv = null;
    target.msgNumber = null;
    target.msgOtherNumberTv = null;
    target.classTv = null;
    target.recycleView = null;

    // Then each listener is removed and its view dropped, leaving nothing that could call click
    // after unbind.
    view_test_tv.setOnClickListener(null);
    view_test_tv = null;
    view_child_img.setOnClickListener(null);
    view_child_img = null;
    view_class_tv.setOnClickListener(null);
    view_class_tv = null;
    view_growth_chat.setOnClickListener(null);
    view_growth_chat = null;
    view_my_news_rl.setOnClickListener(null);
    view_my_news_rl = null;
    view_my_to_do_rl.setOnClickListener(null);
    view_my_to_do_rl = null;
  }
}
