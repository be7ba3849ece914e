/*
 * Connects a CookbookActivity to its layout. The pager, the radio group with its two radio
 * buttons, and the add text view are stored in the activity's fields. Taps on the add view and on
 * the back image both call the activity's click method with the tapped view. Unbind nulls the
 * fields and removes both click listeners.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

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

/**
 * Binds the screen's views and click handlers, and clears them again on unbind.
 */
public class CookbookActivity_ViewBinding implements Unbinder {
  private CookbookActivity target;

  /**
   * Held so unbind can detach the listener from the add view.
   */
  private View view_add_tv;

  /**
   * The back image is bound only for its click, so this is the only reference the binding has to
   * it.
   */
  private View view_back_img;

  @UiThread
  public CookbookActivity_ViewBinding(CookbookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CookbookActivity_ViewBinding(final CookbookActivity target, View source) {
    this.target = target;

    View view;
    target.cookBookVp = Utils.findRequiredViewAsType(source, R.id.cook_book_vp, "field 'cookBookVp'", ViewPager.class);
    target.cookBookRg = Utils.findRequiredViewAsType(source, R.id.cook_book_rg, "field 'cookBookRg'", RadioGroup.class);
    target.dayCookBookRb = Utils.findRequiredViewAsType(source, R.id.day_cook_book_rb, "field 'dayCookBookRb'", RadioButton.class);
    target.weekCookBookRb = Utils.findRequiredViewAsType(source, R.id.week_cook_book_rb, "field 'weekCookBookRb'", RadioButton.class);
    // The view is found once and serves both purposes: it is cast to TextView for addCookBtn and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addCookBtn' and method 'click'");
    target.addCookBtn = Utils.castView(view, R.id.add_tv, "field 'addCookBtn'", TextView.class);
    view_add_tv = view;
    // Both handlers pass the tapped view, so click must tell the two apart by the view's id. The
    // debouncing listener ignores taps that follow an already handled one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'click'");
    view_back_img = view;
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
    CookbookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cookBookVp = null;
    target.cookBookRg = null;
    target.dayCookBookRb = null;
    target.weekCookBookRb = null;
    target.addCookBtn = null;

    view_add_tv.setOnClickListener(null);
    view_add_tv = null;
    view_back_img.setOnClickListener(null);
    view_back_img = null;
  }
}
