/*
 * Binds the share page's web view and its error panel from the fragment's view, with no click
 * handlers. unbind, reached from BaseFragment.onDestroyView, nulls both fields.
 */
package com.evdelia.education.trusteeship.business.fragment.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.webview.ProgressWebView;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  @UiThread
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    // Requires a ProgressWebView under web_view; a missing id or another type throws
    // IllegalStateException here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
    target.mRlWebviewError = Utils.findRequiredViewAsType(source, R.id.rl_webview_error, "field 'mRlWebviewError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // Only one unbind is allowed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mRlWebviewError = null;
  }
}
