/*
 * Connects the share dialog to its layout. The two share rows (ll_share_weixin and
 * ll_share_weixin_friend) and the cancel text are each found under source and stored in the
 * dialog's fields. Each gets a debounced listener, and all three taps go to the single
 * onViewClicked with the tapped view. unbind reverses this and may run only once.
 */
package com.evdelia.education.trusteeship.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

/**
 * Binds the share dialog's rows and sends their clicks to onViewClicked.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View viewShareWeixin;
  private View viewShareWeixinFriend;
  private View viewDialogCancel;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a LinearLayout, throws here with a message naming the
    // field, rather than failing later on use.
    view = Utils.findRequiredView(source, R.id.ll_share_weixin, "field 'mLlShareWeixin' and method 'onViewClicked'");
    target.mLlShareWeixin = Utils.castView(view, R.id.ll_share_weixin, "field 'mLlShareWeixin'", LinearLayout.class);
    viewShareWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weixin_friend, "field 'mLlShareWeixinFriend' and method 'onViewClicked'");
    target.mLlShareWeixinFriend = Utils.castView(view, R.id.ll_share_weixin_friend, "field 'mLlShareWeixinFriend'", LinearLayout.class);
    viewShareWeixinFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel row is a TextView, unlike the two share rows, so it is cast to a different type.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onViewClicked'");
    target.mTvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'", TextView.class);
    viewDialogCancel = view;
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
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind call hits the check above.
    this.target = null;

    target.mLlShareWeixin = null;
    target.mLlShareWeixinFriend = null;
    target.mTvDialogCancel = null;

    // The listeners capture the dialog, so removing them drops the views' hold on it.
    viewShareWeixin.setOnClickListener(null);
    viewShareWeixin = null;
    viewShareWeixinFriend.setOnClickListener(null);
    viewShareWeixinFriend = null;
    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
  }
}
