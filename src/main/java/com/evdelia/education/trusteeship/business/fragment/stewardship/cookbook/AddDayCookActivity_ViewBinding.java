/*
 * Attaches an AddDayCookActivity to its description field, its image list and its submit layout,
 * each found by id under a root view. Taps on the submit layout go through a debounced listener to
 * the activity's click method. unbind reverses all of this once; a second call throws
 * IllegalStateException because the target is already null.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class AddDayCookActivity_ViewBinding implements Unbinder {
  private AddDayCookActivity target;

  private View view2131296273;

  @UiThread
  public AddDayCookActivity_ViewBinding(AddDayCookActivity target) {
    // Searches for the views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDayCookActivity_ViewBinding(final AddDayCookActivity target, View source) {
    this.target = target;

    View view;
    target.cookContentEt = Utils.findRequiredViewAsType(source, R.id.aadc_cook_content, "field 'cookContentEt'", EditText.class);
    target.dayCookImgRv = Utils.findRequiredViewAsType(source, R.id.add_day_cook_img_rv, "field 'dayCookImgRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aadc_submit_layout, "method 'click'");
    // Kept so that unbind can detach the submit listener.
    view2131296273 = view;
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
    AddDayCookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cookContentEt = null;
    target.dayCookImgRv = null;

    view2131296273.setOnClickListener(null);
    view2131296273 = null;
  }
}
