/*
 * Connects HomeFragment's fields to the views of the inflated layout and wires its click handler.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. For the search field and the school title it also keeps the view so its listener can
 * be removed later. unbind reverses all of this and may be called only once per binding.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.VerticalScrollLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the click listeners installed in the constructor.
   */
  private View homeSearchEdView;
  private View homeTitleSchoolTvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.home_search_ed, "field 'homeSearchEd' and method 'click'");
    target.homeSearchEd = Utils.castView(view, R.id.home_search_ed, "field 'homeSearchEd'", EditText.class);
    homeSearchEdView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to HomeFragment.click,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_school_tv, "field 'homeTitleSchoolTv' and method 'click'");
    target.homeTitleSchoolTv = Utils.castView(view, R.id.home_title_school_tv, "field 'homeTitleSchoolTv'", TextView.class);
    homeTitleSchoolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The remaining views are bound without listeners; each is still required, so a layout lacking
    // one of these ids fails at bind time.
    target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuideContent'", BGABanner.class);
    target.homeMiddleLayout = Utils.findRequiredView(source, R.id.home_middle_layout, "field 'homeMiddleLayout'");
    target.homeMiddleScrollLayout = Utils.findRequiredViewAsType(source, R.id.home_middle_scroll_layout, "field 'homeMiddleScrollLayout'", VerticalScrollLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.homeAdvertisLayout = Utils.findRequiredView(source, R.id.home_advertise_layout, "field 'homeAdvertisLayout'");
    target.homeBottomLeftTitleTv = Utils.findRequiredViewAsType(source, R.id.home_bottom_left_title_tv, "field 'homeBottomLeftTitleTv'", TextView.class);
    target.homeBottomLeftContentTv = Utils.findRequiredViewAsType(source, R.id.home_bottom_left_content_tv, "field 'homeBottomLeftContentTv'", TextView.class);
    target.homeTopLeftImg = Utils.findRequiredViewAsType(source, R.id.home_top_left_img, "field 'homeTopLeftImg'", ImageView.class);
    target.homeBottomLeftLayout = Utils.findRequiredView(source, R.id.home_bottom_left_layout, "field 'homeBottomLeftLayout'");
    target.newOneTv = Utils.findRequiredViewAsType(source, R.id.new_one_tv, "field 'newOneTv'", TextView.class);
    target.newTwoTv = Utils.findRequiredViewAsType(source, R.id.new_two_tv, "field 'newTwoTv'", TextView.class);
    target.newTopRightImg = Utils.findRequiredViewAsType(source, R.id.new_top_right_img, "field 'newTopRightImg'", ImageView.class);
    target.newTopRightLayout = Utils.findRequiredView(source, R.id.new_top_right_layout, "field 'newTopRightLayout'");
    target.newThreeTv = Utils.findRequiredViewAsType(source, R.id.new_three_tv, "field 'newThreeTv'", TextView.class);
    target.newFourTv = Utils.findRequiredViewAsType(source, R.id.new_four_tv, "field 'newFourTv'", TextView.class);
    target.newBottomRightImg = Utils.findRequiredViewAsType(source, R.id.new_bottom_right_img, "field 'newBottomRightImg'", ImageView.class);
    target.newBottomRightLayout = Utils.findRequiredView(source, R.id.new_bottom_right_layout, "field 'newBottomRightLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target marks a binding that was already released, so a second call fails instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no references to the old view tree.
    target.homeSearchEd = null;
    target.homeTitleSchoolTv = null;
    target.bannerGuideContent = null;
    target.homeMiddleLayout = null;
    target.homeMiddleScrollLayout = null;
    target.recycleView = null;
    target.homeAdvertisLayout = null;
    target.homeBottomLeftTitleTv = null;
    target.homeBottomLeftContentTv = null;
    target.homeTopLeftImg = null;
    target.homeBottomLeftLayout = null;
    target.newOneTv = null;
    target.newTwoTv = null;
    target.newTopRightImg = null;
    target.newTopRightLayout = null;
    target.newThreeTv = null;
    target.newFourTv = null;
    target.newBottomRightImg = null;
    target.newBottomRightLayout = null;

    // Listeners are removed as well, because they hold the target and would otherwise keep it
    // reachable from the views.
    homeSearchEdView.setOnClickListener(null);
    homeSearchEdView = null;
    homeTitleSchoolTvView.setOnClickListener(null);
    homeTitleSchoolTvView = null;
  }
}
