/*
 * Connects GloryWallActivity's annotated view fields and click handler to the views of its layout.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it.
 * It attaches click listeners on the share and back views that both call onViewClicked. The two
 * clickable views are kept in fields so that unbind can remove their listeners after clearing the
 * activity's view fields.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class GloryWallActivity_ViewBinding implements Unbinder {
  private GloryWallActivity target;

  private View view2131296786;

  private View view2131296379;

  @UiThread
  public GloryWallActivity_ViewBinding(GloryWallActivity target) {
    // Without an explicit root, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GloryWallActivity_ViewBinding(final GloryWallActivity target, View source) {
    this.target = target;

    View view;
    target.mGloryRb = Utils.findRequiredViewAsType(source, R.id.glory_rb, "field 'mGloryRb'", RadioButton.class);
    target.mMonthRemarkRb = Utils.findRequiredViewAsType(source, R.id.month_remark_rb, "field 'mMonthRemarkRb'", RadioButton.class);
    target.mGloryRg = Utils.findRequiredViewAsType(source, R.id.glory_rg, "field 'mGloryRg'", RadioGroup.class);
    target.mGloryWallVp = Utils.findRequiredViewAsType(source, R.id.glory_wall_vp, "field 'mGloryWallVp'", ViewPager.class);
    // The share view is both a bound field and a click target, so it is found once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    view2131296786 = view;
    // The debouncing listener ignores rapid repeat taps before passing the click on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTermRemarkRb = Utils.findRequiredViewAsType(source, R.id.term_remark_rb, "field 'mTermRemarkRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view2131296379 = view;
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
    GloryWallActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGloryRb = null;
    target.mMonthRemarkRb = null;
    target.mGloryRg = null;
    target.mGloryWallVp = null;
    target.mIvShare = null;
    target.mTermRemarkRb = null;

    // Removing the listeners drops their references to the activity along with the cleared fields.
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
