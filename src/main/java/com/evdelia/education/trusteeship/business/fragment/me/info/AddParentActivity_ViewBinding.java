/*
 * Connects each @BindView field of AddParentActivity to the view with the matching id under a root
 * view, and clears those fields again on unbind.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

public class AddParentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared on unbind; a null value marks the bindings as already
     * released.
     */
    private AddParentActivity target;

    @UiThread
    public AddParentActivity_ViewBinding(AddParentActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddParentActivity_ViewBinding(AddParentActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails with an exception naming the field if the id
        // is missing or the view has another type, so the layout must keep all fourteen ids.
        target.parentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parentName'", TextView.class);
        target.spinnerId = Utils.findRequiredViewAsType(source, R.id.spinner_id, "field 'spinnerId'", SpinnerView.class);
        target.parentNameRl = Utils.findRequiredViewAsType(source, R.id.parent_name_rl, "field 'parentNameRl'", RelativeLayout.class);
        target.parentNameEt = Utils.findRequiredViewAsType(source, R.id.parent_name_et, "field 'parentNameEt'", EditText.class);
        target.parentNameRlOne = Utils.findRequiredViewAsType(source, R.id.parent_name_rl_one, "field 'parentNameRlOne'", RelativeLayout.class);
        target.spinnerIdOne = Utils.findRequiredViewAsType(source, R.id.spinner_id_one, "field 'spinnerIdOne'", SpinnerView.class);
        target.parentNameRlTwo = Utils.findRequiredViewAsType(source, R.id.parent_name_rl_two, "field 'parentNameRlTwo'", RelativeLayout.class);
        target.parentNameEtTwo = Utils.findRequiredViewAsType(source, R.id.parent_name_et_two, "field 'parentNameEtTwo'", EditText.class);
        target.parentNameRlThree = Utils.findRequiredViewAsType(source, R.id.parent_name_rl_three, "field 'parentNameRlThree'", RelativeLayout.class);
        target.parentNameEtThree = Utils.findRequiredViewAsType(source, R.id.parent_name_et_three, "field 'parentNameEtThree'", EditText.class);
        target.parentNameRlFour = Utils.findRequiredViewAsType(source, R.id.parent_name_rl_four, "field 'parentNameRlFour'", RelativeLayout.class);
        target.parentNameEtFour = Utils.findRequiredViewAsType(source, R.id.parent_name_et_four, "field 'parentNameEtFour'", EditText.class);
        target.parentNameRlFive = Utils.findRequiredViewAsType(source, R.id.parent_name_rl_five, "field 'parentNameRlFive'", RelativeLayout.class);
        target.confirmRl = Utils.findRequiredViewAsType(source, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddParentActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target reference first makes any later unbind call fail the null check
        // above.
        this.target = null;

        // Clearing every bound field stops the activity from holding views after unbinding.
        target.parentName = null;
        target.spinnerId = null;
        target.parentNameRl = null;
        target.parentNameEt = null;
        target.parentNameRlOne = null;
        target.spinnerIdOne = null;
        target.parentNameRlTwo = null;
        target.parentNameEtTwo = null;
        target.parentNameRlThree = null;
        target.parentNameEtThree = null;
        target.parentNameRlFour = null;
        target.parentNameEtFour = null;
        target.parentNameRlFive = null;
        target.confirmRl = null;
    }
}
