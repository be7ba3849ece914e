/*
 * Finds the empty-list view of an IMSessionListActivity and stores it in the activity's
 * mRlListEmpty field, then nulls that field on unbind. The one-argument constructor searches the
 * window's decor view, and each binding can be unbound once.
 */
package com.evdelia.education.trusteeship.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ListEmptyView;

public class IMSessionListActivity_ViewBinding implements Unbinder {
    private IMSessionListActivity target;

    @UiThread
    public IMSessionListActivity_ViewBinding(IMSessionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMSessionListActivity_ViewBinding(IMSessionListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a ListEmptyView, and the message names
        // the field.
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", ListEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMSessionListActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlListEmpty = null;
    }
}
