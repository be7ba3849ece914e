/*
 * Binds HomeWorkAndScoreActivity's pager, radio group, both radio buttons and the add button, and
 * routes clicks on the add button and the back image to its click method. The clicked views are
 * kept in fields so unbind can remove their listeners.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class HomeWorkAndScoreActivity_ViewBinding implements Unbinder {
  private HomeWorkAndScoreActivity target;

  private View addTvView;
  private View backImgView;

  @UiThread public HomeWorkAndScoreActivity_ViewBinding(HomeWorkAndScoreActivity target) {
    // With no root given, the search starts from the window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public HomeWorkAndScoreActivity_ViewBinding(final HomeWorkAndScoreActivity target,
                                                        View source) {
    this.target = target;

    View view;
    target.homeWorkVp = Utils.findRequiredViewAsType(source, R.id.home_work_vp, "field 'homeWorkVp'", ViewPager.class);
    target.homeWorkRg = Utils.findRequiredViewAsType(source, R.id.home_work_rg, "field 'homeWorkRg'", RadioGroup.class);
    target.homeWorkRb = Utils.findRequiredViewAsType(source, R.id.home_work_rb, "field 'homeWorkRb'", RadioButton.class);
    target.wrongRecordRb = Utils.findRequiredViewAsType(source, R.id.wrong_record_rb, "field 'wrongRecordRb'", RadioButton.class);
    // The add view is looked up untyped first because it serves as both a field and a click
    // source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addBtn' and method 'click'");
    target.addBtn = Utils.castView(view, R.id.add_tv, "field 'addBtn'", TextView.class);
    addTvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The back image has no field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'click'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    HomeWorkAndScoreActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeWorkVp = null;
    target.homeWorkRg = null;
    target.homeWorkRb = null;
    target.wrongRecordRb = null;
    target.addBtn = null;

    // Removing the listeners drops their references to the activity.
    addTvView.setOnClickListener(null);
    addTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
