/*
 * Butter Knife binding for SuperviseReviewEevFragment. The constructor finds the list, the refresh
 * layout and the empty view under the given root and assigns them to the fragment's fields, and
 * unbind clears those fields again. The binder keeps a reference to the fragment until unbind,
 * which may be called only once.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

/**
 * 描    述：SuperviseReviewEevFragment 的 ViewBinding
 */
public class SuperviseReviewEevFragment_ViewBinding implements Unbinder {
    private SuperviseReviewEevFragment target;

    @UiThread
    public SuperviseReviewEevFragment_ViewBinding(SuperviseReviewEevFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'refreshLayout'", RefreshLayout.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperviseReviewEevFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the fragment no longer holds references to the destroyed view
        // hierarchy.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mRlListEmpty = null;
    }
}
