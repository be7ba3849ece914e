/*
 * Connects a MessageDetailActivity to its layout: three text views for the message title, time and
 * content, and a confirm container. The container is both stored in a field and wired to the
 * activity's onViewClicked. Unbind clears the fields and detaches the confirm listener.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

/**
 * Binds the screen's views and click handlers, and clears them again on unbind.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * The confirm view is kept here as well as in the activity, so unbind can still remove its
   * listener after nulling the activity's field.
   */
  private View view_confirm_rl;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'mTvMessageTitle'", TextView.class);
    target.mTvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'mTvMessageTime'", TextView.class);
    target.mTvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'mTvMessageContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'mConfirmRl' and method 'onViewClicked'");
    target.mConfirmRl = Utils.castView(view, R.id.confirm_rl, "field 'mConfirmRl'", RelativeLayout.class);
    view_confirm_rl = view;
    // onViewClicked takes no view, and within this binding this one clickable view is its only
    // caller. Repeated quick taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessageTitle = null;
    target.mTvMessageTime = null;
    target.mTvMessageContent = null;
    target.mConfirmRl = null;

    view_confirm_rl.setOnClickListener(null);
    view_confirm_rl = null;
  }
}
