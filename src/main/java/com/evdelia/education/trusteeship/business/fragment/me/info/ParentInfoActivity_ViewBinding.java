/*
 * Connects ParentInfoActivity's annotated fields to views found under a given root and routes
 * clicks on four of them to the activity's click method. The one-argument constructor searches the
 * activity window's decor view. Each lookup is required: a missing id or a view of the wrong type
 * throws, and the message names the field. unbind reverses all of it and may be called only once.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class ParentInfoActivity_ViewBinding implements Unbinder {
  private ParentInfoActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296304;

  private View view2131296345;

  private View view2131296462;

  private View view2131297014;

  @UiThread
  public ParentInfoActivity_ViewBinding(ParentInfoActivity target) {
    // The decor view holds the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentInfoActivity_ViewBinding(final ParentInfoActivity target, View source) {
    this.target = target;

    View view;
    // This view serves both a field and the click method, so it is looked up once, cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.add_child_info_tv, "field 'addChildInfoTv' and method 'click'");
    target.addChildInfoTv = Utils.castView(view, R.id.add_child_info_tv, "field 'addChildInfoTv'", TextView.class);
    view2131296304 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling click with the tapped
    // view, whose id click switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_parent_info_tv, "field 'addParentInfoTv' and method 'click'");
    target.addParentInfoTv = Utils.castView(view, R.id.add_parent_info_tv, "field 'addParentInfoTv'", TextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click handler are only looked up and cast in one step.
    target.parentNameEt = Utils.findRequiredViewAsType(source, R.id.parent_name_et, "field 'parentNameEt'", EditText.class);
    target.addChildrenRv = Utils.findRequiredViewAsType(source, R.id.add_children_rv, "field 'addChildrenRv'", RecyclerView.class);
    target.addParentRv = Utils.findRequiredViewAsType(source, R.id.add_parent_rv, "field 'addParentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'click'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.parentPhoneEt = Utils.findRequiredViewAsType(source, R.id.parent_phone_et, "field 'parentPhoneEt'", EditText.class);
    target.parentAddressEt = Utils.findRequiredViewAsType(source, R.id.parent_address_et, "field 'parentAddressEt'", EditText.class);
    target.parentImg = Utils.findRequiredViewAsType(source, R.id.parent_img, "field 'parentImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.parent_head_rl, "field 'parentHeadRl' and method 'click'");
    target.parentHeadRl = Utils.castView(view, R.id.parent_head_rl, "field 'parentHeadRl'", RelativeLayout.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", SpinnerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentInfoActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so the binding no longer holds the
    // activity.
    this.target = null;

    target.addChildInfoTv = null;
    target.addParentInfoTv = null;
    target.parentNameEt = null;
    target.addChildrenRv = null;
    target.addParentRv = null;
    target.confirmRl = null;
    target.parentPhoneEt = null;
    target.parentAddressEt = null;
    target.parentImg = null;
    target.parentHeadRl = null;
    target.spinner = null;

    // Listeners are removed so the views stop holding anonymous objects that reference the
    // activity.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
  }
}
