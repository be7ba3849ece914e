/*
 * Wires MainActivity's view fields to views in its layout and later clears them. Each lookup finds
 * a view by id within the root and casts it to the field's type. It fails at once, naming the
 * field, if the id is missing or the type differs. unbind may run only once, and afterwards every
 * bound field of the activity is null.
 */
package com.evdelia.education.trusteeship.business.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.indicator.GradualTabsIndicator;
import com.evdelia.education.trusteeship.widget.viewpager.ViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Passes the window's decor view, so the ids below are searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The order of lookups does not matter; each one is independent and only assigns one field.
    target.childImg = Utils.findRequiredViewAsType(source, R.id.child_img, "field 'childImg'", ImageView.class);
    target.childNameTv = Utils.findRequiredViewAsType(source, R.id.child_name_tv, "field 'childNameTv'", TextView.class);
    target.childGrade = Utils.findRequiredViewAsType(source, R.id.child_grade, "field 'childGrade'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", ViewPager.class);
    target.mainIndicator = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'mainIndicator'", GradualTabsIndicator.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainRl = Utils.findRequiredViewAsType(source, R.id.main_rl, "field 'mainRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding keeps no reference to the activity once this call returns.
    this.target = null;

    target.childImg = null;
    target.childNameTv = null;
    target.childGrade = null;
    target.recycleView = null;
    target.mainViewpager = null;
    target.mainIndicator = null;
    target.drawerLayout = null;
    target.mainRl = null;
  }
}
