/*
 * Butter Knife binding for SearchTrusteeshipActivity. It fills the search field, clear icon,
 * cancel text and result list from the view tree, and routes taps on the clear icon and the cancel
 * text to the activity's click method. The two clickable views are kept in fields so that unbind
 * can remove their listeners. unbind also nulls the activity's bound fields and then drops the
 * activity reference. A second unbind throws.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class SearchTrusteeshipActivity_ViewBinding implements Unbinder {
  private SearchTrusteeshipActivity target;

  private View searchClearContentImgView;
  private View searchCancelTvView;

  @UiThread
  public SearchTrusteeshipActivity_ViewBinding(SearchTrusteeshipActivity target) {
    // When no source view is given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTrusteeshipActivity_ViewBinding(final SearchTrusteeshipActivity target, View source) {
    this.target = target;

    View view;
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    // One lookup serves both the field and the click binding. The description names both, so a
    // missing view reports which bindings failed.
    view = Utils.findRequiredView(source, R.id.search_clear_content_img, "field 'searchClearContentImg' and method 'click'");
    target.searchClearContentImg = Utils.castView(view, R.id.search_clear_content_img, "field 'searchClearContentImg'", ImageView.class);
    // The view is kept so that unbind can detach its listener later.
    searchClearContentImgView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach the activity's click
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "field 'searchCancelTv' and method 'click'");
    target.searchCancelTv = Utils.castView(view, R.id.search_cancel_tv, "field 'searchCancelTv'", TextView.class);
    searchCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchRecycleView = Utils.findRequiredViewAsType(source, R.id.search_recycle_view, "field 'searchRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTrusteeshipActivity target = this.target;
    // Unbinding twice fails, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEd = null;
    target.searchClearContentImg = null;
    target.searchCancelTv = null;
    target.searchRecycleView = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    searchClearContentImgView.setOnClickListener(null);
    searchClearContentImgView = null;
    searchCancelTvView.setOnClickListener(null);
    searchCancelTvView = null;
  }
}
