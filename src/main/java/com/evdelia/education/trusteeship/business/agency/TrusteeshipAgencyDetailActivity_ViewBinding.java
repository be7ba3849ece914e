/*
 * Binds the activity's view fields and click handling by resource id. The constructor looks up
 * each required view, assigns it to the target's field and attaches a debouncing listener that
 * forwards clicks to target.click for five ids. unbind() undoes every assignment and listener, and
 * a second call throws.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evdelia.education.trusteeship.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class TrusteeshipAgencyDetailActivity_ViewBinding implements Unbinder {
  private TrusteeshipAgencyDetailActivity target;

  private View agencyAddressTvView;
  private View blackImgView;
  private View signUpRlView;
  private View consultationTvView;
  private View shareView;

  @UiThread
  public TrusteeshipAgencyDetailActivity_ViewBinding(TrusteeshipAgencyDetailActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrusteeshipAgencyDetailActivity_ViewBinding(final TrusteeshipAgencyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of the wrong type, so a
    // layout change fails here rather than later.
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.agency_address_tv, "field 'agencyAddressTv' and method 'click'");
    target.agencyAddressTv = Utils.castView(view, R.id.agency_address_tv, "field 'agencyAddressTv'", TextView.class);
    agencyAddressTvView = view;
    // A debounced click on any such view blocks further debounced clicks until the main thread
    // runs the reset, which keeps double taps from running click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.agencyPw = Utils.findRequiredViewAsType(source, R.id.agency_pw, "field 'agencyPw'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.black_img, "field 'blackImg' and method 'click'");
    target.blackImg = Utils.castView(view, R.id.black_img, "field 'blackImg'", ImageView.class);
    blackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.signUpTv = Utils.findRequiredViewAsType(source, R.id.sign_up_tv, "field 'signUpTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_rl, "field 'signUpRl' and method 'click'");
    target.signUpRl = Utils.castView(view, R.id.sign_up_rl, "field 'signUpRl'", RelativeLayout.class);
    signUpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mBottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'mBottomRl'", LinearLayout.class);
    // Consultation and share have no target field, so the binding keeps these views only so it can
    // clear their listeners in unbind.
    view = Utils.findRequiredView(source, R.id.consultation_tv, "method 'click'");
    consultationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anency_detail_share, "method 'click'");
    shareView = view;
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
    TrusteeshipAgencyDetailActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuideContent = null;
    target.agencyAddressTv = null;
    target.agencyPw = null;
    target.blackImg = null;
    target.signUpTv = null;
    target.signUpRl = null;
    target.mBottomRl = null;

    // Removing the listeners drops each view's reference to the target, so the views no longer
    // keep the activity reachable.
    agencyAddressTvView.setOnClickListener(null);
    agencyAddressTvView = null;
    blackImgView.setOnClickListener(null);
    blackImgView = null;
    signUpRlView.setOnClickListener(null);
    signUpRlView = null;
    consultationTvView.setOnClickListener(null);
    consultationTvView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
