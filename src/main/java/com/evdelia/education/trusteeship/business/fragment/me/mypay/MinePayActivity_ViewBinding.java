/*
 * Binds the three @BindView fields of MinePayActivity to their views by id, and sets them back to
 * null on unbind. The one-argument constructor looks the views up from the activity's decor view.
 * The description string passed to findRequiredViewAsType names the field in the error raised when
 * a view with that id is missing or has another type.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class MinePayActivity_ViewBinding implements Unbinder {
  private MinePayActivity target;

  @UiThread
  public MinePayActivity_ViewBinding(MinePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePayActivity_ViewBinding(MinePayActivity target, View source) {
    this.target = target;

    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.trade_recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.trade_layout_rl, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePayActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPriceTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
