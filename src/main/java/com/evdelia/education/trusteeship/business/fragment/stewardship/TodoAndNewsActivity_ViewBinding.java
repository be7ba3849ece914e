/*
 * Attaches the activity's three bound fields to views looked up by id under a root view, and
 * detaches them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class TodoAndNewsActivity_ViewBinding implements Unbinder {
    private TodoAndNewsActivity target;

    @UiThread
    public TodoAndNewsActivity_ViewBinding(TodoAndNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodoAndNewsActivity_ViewBinding(TodoAndNewsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_rl, "field 'refreshLayout'", RefreshLayout.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodoAndNewsActivity target = this.target;
        // unbind works once; the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields are what the null check on refreshLayout in the activity's onRefresh
        // detects.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.mRlListEmpty = null;
    }
}
