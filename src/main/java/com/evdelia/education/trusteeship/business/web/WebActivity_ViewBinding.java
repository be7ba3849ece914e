/*
 * Finds WebActivity's web view, error panel, toolbar text and switch icon in its window and
 * assigns them to its fields. Clicks on the icon are routed, with the clicked view, to
 * onViewClicked. The icon is also kept in switchView, so unbind can remove its listener after
 * nulling the four fields. unbind can run only once.
 */
package com.evdelia.education.trusteeship.business.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.webview.ProgressWebView;

/**
 * Binds WebActivity's views and sends clicks on the switch-centre icon to onViewClicked().
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View switchView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // With no root given, the decor view is searched, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ProgressWebView.class);
    target.mRlWebviewError = Utils.findRequiredViewAsType(source, R.id.rl_webview_error, "field 'mRlWebviewError'", RelativeLayout.class);
    target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    // Looked up once untyped, so the same view serves both as a field and as a click source. The
    // error message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_switch_anency, "field 'mIvSwitchAnency' and method 'onViewClicked'");
    // castView throws if the view with this id is not an ImageView.
    target.mIvSwitchAnency = Utils.castView(view, R.id.iv_switch_anency, "field 'mIvSwitchAnency'", ImageView.class);
    switchView = view;
    // Debounced: clicks after the first are ignored until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on; here it is always the switch icon.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mRlWebviewError = null;
    target.mToolbarRight = null;
    target.mIvSwitchAnency = null;

    // Removes the anonymous listener, which captured the activity, then drops the view reference.
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
