/*
 * Binds the me page's list, toolbar, title and right text from the fragment's view. No clicks are
 * bound here. unbind, run from BaseFragment.onDestroyView, clears all four fields so the fragment
 * keeps no views of a destroyed layout.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.meRv = Utils.findRequiredViewAsType(source, R.id.me_rv, "field 'meRv'", RecyclerView.class);
    // The field is named toolbar but bound to the titlebar id, so the layout must hold a Toolbar
    // under that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meRv = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
  }
}
