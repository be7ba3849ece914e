/*
 * Connects FamilyDelayedActivity's view fields to the views in its layout and routes clicks on the
 * bottom bar to onViewClicked; unbind undoes all of it. The one-argument constructor searches the
 * window's decor view, so it must run after the layout has been set. Each lookup throws when a
 * required id is missing or has the wrong type.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.familydelayed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class FamilyDelayedActivity_ViewBinding implements Unbinder {
    private FamilyDelayedActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity field is cleared.
     */
    private View rlDelayedBottomView;

    @UiThread
    public FamilyDelayedActivity_ViewBinding(FamilyDelayedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyDelayedActivity_ViewBinding(final FamilyDelayedActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.mSpinnerIdSituation = Utils.findRequiredViewAsType(source, R.id.spinner_id_situation, "field 'mSpinnerIdSituation'", SpinnerView.class);
        target.mTvDelayedTotal = Utils.findRequiredViewAsType(source, R.id.tv_delayed_total, "field 'mTvDelayedTotal'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rl_delayed_bottom, "field 'mRlDelayedBottom' and method 'onViewClicked'");
        target.mRlDelayedBottom = Utils.castView(view, R.id.rl_delayed_bottom, "field 'mRlDelayedBottom'", RelativeLayout.class);
        rlDelayedBottomView = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap does not
        // open two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDelayedDesc = Utils.findRequiredViewAsType(source, R.id.tv_delayed_desc, "field 'mTvDelayedDesc'", TextView.class);
        target.mTvLatestInstr = Utils.findRequiredViewAsType(source, R.id.tv_latest_instr, "field 'mTvLatestInstr'", TextView.class);
        target.mRgSelectDinner = Utils.findRequiredViewAsType(source, R.id.rg_select_dinner, "field 'mRgSelectDinner'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyDelayedActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.mSpinnerIdSituation = null;
        target.mTvDelayedTotal = null;
        target.mRlDelayedBottom = null;
        target.mTvDelayedDesc = null;
        target.mTvLatestInstr = null;
        target.mRgSelectDinner = null;

        // Removing the listener drops its reference to the activity.
        rlDelayedBottomView.setOnClickListener(null);
        rlDelayedBottomView = null;
    }
}
