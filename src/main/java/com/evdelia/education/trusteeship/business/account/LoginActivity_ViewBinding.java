/*
 * Two constructors: the one-argument form searches the whole window from its decor view, the other
 * searches any given root. Fields are filled in layout id order. The five clickable views are also
 * stored here so unbind can later detach their listeners before dropping them. unbind then empties
 * every field on the activity and leaves the binding unusable.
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
import com.evdelia.education.trusteeship.widget.imageview.LoginHeaderImageView;

/**
 * Binds LoginActivity's views and sends clicks on the code, reset, mode, login and register
 * buttons to click().
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    private LoginActivity target;

    /**
     * The raw clickable views, kept only so unbind can remove their listeners.
     */
    private View codeTvView;
    private View resetPwdTvView;
    private View loginTypeTvView;
    private View loginBtnTvView;
    private View registerBtnTvView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // One debouncing listener is shared by all five buttons. It drops taps that come in quick
        // succession and passes on the tapped view, so click must branch on it.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        };
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is missing or the view has another type, so a layout change fails here at once rather
        // than later with a null.
        target.loginHeadImg = Utils.findRequiredViewAsType(source, R.id.login_head_img, "field 'loginHeadImg'", LoginHeaderImageView.class);
        target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        // Clickable views are found once as plain Views, cast for the field and kept in their own
        // variable for the listener.
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'click'");
        target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", ChronometerView.class);
        codeTvView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.reset_pwd_tv, "field 'resetPwdTv' and method 'click'");
        target.resetPwdTv = Utils.castView(view, R.id.reset_pwd_tv, "field 'resetPwdTv'", TextView.class);
        resetPwdTvView = view;
        view.setOnClickListener(click);
        target.resetPwdLine = Utils.findRequiredViewAsType(source, R.id.reset_pwd_line, "field 'resetPwdLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_type_tv, "field 'loginTypeTv' and method 'click'");
        target.loginTypeTv = Utils.castView(view, R.id.login_type_tv, "field 'loginTypeTv'", TextView.class);
        loginTypeTvView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.login_btn_tv, "field 'loginBtnTv' and method 'click'");
        target.loginBtnTv = Utils.castView(view, R.id.login_btn_tv, "field 'loginBtnTv'", TextView.class);
        loginBtnTvView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.register_btn_tv, "field 'registerBtnTv' and method 'click'");
        target.registerBtnTv = Utils.castView(view, R.id.register_btn_tv, "field 'registerBtnTv'", TextView.class);
        registerBtnTvView = view;
        view.setOnClickListener(click);
        target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    }

    /**
     * Called from BaseActivity.onDestroy through the Unbinder; it may run only once.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding its views after the screen is gone.
        target.loginHeadImg = null;
        target.codeImg = null;
        target.codeEt = null;
        target.codeTv = null;
        target.resetPwdTv = null;
        target.resetPwdLine = null;
        target.loginTypeTv = null;
        target.loginBtnTv = null;
        target.registerBtnTv = null;
        target.phoneImg = null;
        target.phoneEt = null;

        // Listeners are removed before the references are dropped, so a late tap reaches nothing.
        codeTvView.setOnClickListener(null);
        codeTvView = null;
        resetPwdTvView.setOnClickListener(null);
        resetPwdTvView = null;
        loginTypeTvView.setOnClickListener(null);
        loginTypeTvView = null;
        loginBtnTvView.setOnClickListener(null);
        loginBtnTvView = null;
        registerBtnTvView.setOnClickListener(null);
        registerBtnTvView = null;
    }
}
