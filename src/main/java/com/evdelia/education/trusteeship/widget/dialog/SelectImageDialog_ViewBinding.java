/*
 * Connects the image dialog to its layout. Each of the three rows (take photo, select photo and
 * cancel) is looked up once under source and stored in the dialog's field. Each also gets a
 * debounced listener that passes the tapped view to onViewClicked, the one method all three taps
 * reach. unbind clears those fields and listeners and may run only once.
 */
package com.evdelia.education.trusteeship.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

/**
 * Binds the image dialog's rows and sends their clicks to onViewClicked.
 */
public class SelectImageDialog_ViewBinding implements Unbinder {
  private SelectImageDialog target;

  private View viewTakePhoto;
  private View viewSelectPhoto;
  private View viewDialogCancel;

  @UiThread
  public SelectImageDialog_ViewBinding(SelectImageDialog target) {
    // The one-argument form searches the dialog window's decor view, so the content view has to be
    // set on the dialog before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectImageDialog_ViewBinding(final SelectImageDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The message names both, so a
    // missing id reports what it was needed for.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'mTvTakePhoto' and method 'onViewClicked'");
    target.mTvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'mTvTakePhoto'", TextView.class);
    viewTakePhoto = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "field 'mTvSelectPhoto' and method 'onViewClicked'");
    target.mTvSelectPhoto = Utils.castView(view, R.id.tv_select_photo, "field 'mTvSelectPhoto'", TextView.class);
    viewSelectPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SelectImageDialog target = this.target;
    // Guards against a second unbind: target is set to null on the first call, just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTakePhoto = null;
    target.mTvSelectPhoto = null;
    target.mTvDialogCancel = null;

    // Each anonymous listener holds the dialog, so removing it ends that hold the row view keeps
    // on the dialog.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewSelectPhoto.setOnClickListener(null);
    viewSelectPhoto = null;
    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
  }
}
