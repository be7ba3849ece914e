/*
 * Connects RoutePlanActivity to its layout: the constructor looks up each bound view under the
 * source root, stores it in the activity's fields, and routes taps on the route text and close
 * icon to click(). It keeps those two clickable views so unbind can detach their listeners. unbind
 * clears every field it set, and the binding cannot be unbound a second time.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evdelia.education.trusteeship.R;

/**
 * 路线规划
 */

public class RoutePlanActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private RoutePlanActivity target;
    private View routeLineView;
    private View routeCloseView;

    @UiThread
    public RoutePlanActivity_ViewBinding(RoutePlanActivity target) {
        // Uses the window's decor view as the search root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoutePlanActivity_ViewBinding(final RoutePlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has another type.
        target.agencyMap = Utils.findRequiredViewAsType(source, R.id.agency_map, "field 'agencyMap'", MapView.class);
        target.agencyImg = Utils.findRequiredViewAsType(source, R.id.agency_img, "field 'agencyImg'", ImageView.class);
        target.agencyNameTv = Utils.findRequiredViewAsType(source, R.id.agency_name_tv, "field 'agencyNameTv'", TextView.class);
        target.agencyDistanceTv = Utils.findRequiredViewAsType(source, R.id.agency_distance_tv, "field 'agencyDistanceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.route_line_tv, "field 'routeLineTv' and method 'click'");
        target.routeLineTv = Utils.castView(view, R.id.route_line_tv, "field 'routeLineTv'", TextView.class);
        // Kept so unbind can remove the click listener.
        routeLineView = view;
        // DebouncingOnClickListener drops a click that comes right after another, so rapid taps
        // reach click() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.route_close_img, "field 'routeCloseImg' and method 'click'");
        target.routeCloseImg = Utils.castView(view, R.id.route_close_img, "field 'routeCloseImg'", ImageView.class);
        routeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.reachTimeTv = Utils.findRequiredViewAsType(source, R.id.reach_time_tv, "field 'reachTimeTv'", TextView.class);
        target.mLlTrusteeshipeEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_trusteeshipe_evaluate, "field 'mLlTrusteeshipeEvaluate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutePlanActivity target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agencyMap = null;
        target.agencyImg = null;
        target.agencyNameTv = null;
        target.agencyDistanceTv = null;
        target.routeLineTv = null;
        target.routeCloseImg = null;
        target.reachTimeTv = null;
        target.mLlTrusteeshipeEvaluate = null;

        // Listeners are removed so the views no longer hold the activity.
        routeLineView.setOnClickListener(null);
        routeLineView = null;
        routeCloseView.setOnClickListener(null);
        routeCloseView = null;
    }
}
