/*
 * Connects RegisterActivity's view fields to the views with matching ids under a source view and
 * sends clicks on the code and submit buttons to its click method. Each lookup fails if a required
 * view is missing or has another type. The two clickable views are kept so that unbind can detach
 * their listeners. unbind clears every field and listener and may be called only once.
 */
package com.evdelia.education.trusteeship.business.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.widget.ChronometerView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
     */
    private RegisterActivity target;

    /**
     * The two clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131297123;
    private View view2131297121;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The decor view is used as the source, so ids anywhere in the window, including the
        // toolbar, can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.registerPhoneImg = Utils.findRequiredViewAsType(source, R.id.register_phone_img, "field 'registerPhoneImg'", ImageView.class);
        target.registerPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhoneEt'", EditText.class);
        // Looked up as a plain View first because it needs both the typed cast for the field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.register_code_tv, "field 'registerCodeTv' and method 'click'");
        target.registerCodeTv = Utils.castView(view, R.id.register_code_tv, "field 'registerCodeTv'", ChronometerView.class);
        view2131297123 = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap on the
        // button calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both listeners call the same click method, which branches on the clicked view's
                // id.
                target.click(clickedView);
            }
        });
        target.registerImg = Utils.findRequiredViewAsType(source, R.id.register_img, "field 'registerImg'", ImageView.class);
        target.registerCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'registerCodeEt'", EditText.class);
        target.registerPwdImg = Utils.findRequiredViewAsType(source, R.id.register_pwd_img, "field 'registerPwdImg'", ImageView.class);
        target.registerPwdEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'registerPwdEt'", EditText.class);
        target.registerConfirmPwdImg = Utils.findRequiredViewAsType(source, R.id.register_confirm_pwd_img, "field 'registerConfirmPwdImg'", ImageView.class);
        target.registerConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.register_confirm_pwd_et, "field 'registerConfirmPwdEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_btn_tv, "field 'registerBtnTv' and method 'click'");
        target.registerBtnTv = Utils.castView(view, R.id.register_btn_tv, "field 'registerBtnTv'", TextView.class);
        view2131297121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, every RegisterActivity view field reads null, so later code that touches a
        // view must check for null first.
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.registerPhoneImg = null;
        target.registerPhoneEt = null;
        target.registerCodeTv = null;
        target.registerImg = null;
        target.registerCodeEt = null;
        target.registerPwdImg = null;
        target.registerPwdEt = null;
        target.registerConfirmPwdImg = null;
        target.registerConfirmPwdEt = null;
        target.registerBtnTv = null;

        // Removing the listeners stops these views from holding the activity through the click
        // callbacks.
        view2131297123.setOnClickListener(null);
        view2131297123 = null;
        view2131297121.setOnClickListener(null);
        view2131297121 = null;
    }
}
