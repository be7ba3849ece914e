/*
 * Looks up the four views of a child row by resource id and stores them in the holder's fields,
 * then clears them again on unbind. Each lookup is required and typed, so a layout that lacks one
 * of these ids, or uses another view type for it, fails during binding.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class ChildrenInfoHolder_ViewBinding implements Unbinder {
    private ChildrenInfoHolder target;

    @UiThread
    public ChildrenInfoHolder_ViewBinding(ChildrenInfoHolder target, View source) {
        this.target = target;

        target.teacherImg = Utils.findRequiredViewAsType(source, R.id.teacher_img, "field 'teacherImg'", ImageView.class);
        target.teacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name_tv, "field 'teacherNameTv'", TextView.class);
        target.teacherTypeTv = Utils.findRequiredViewAsType(source, R.id.teacher_type_tv, "field 'teacherTypeTv'", TextView.class);
        target.delImg = Utils.findRequiredViewAsType(source, R.id.del_img, "field 'delImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChildrenInfoHolder target = this.target;
        // Unbinding works once: the target is cleared first, so a second call throws instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teacherImg = null;
        target.teacherNameTv = null;
        target.teacherTypeTv = null;
        target.delImg = null;
    }
}
