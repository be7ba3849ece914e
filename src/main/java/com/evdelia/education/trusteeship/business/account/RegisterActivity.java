/*
 * Screen for both registration and password recovery, chosen by the TYPE extra. The code button
 * asks AccountPresenter to validate the phone number; on answer 200 it requests an SMS code,
 * passing "1" for recovery or "0" otherwise, and starts a 60-second countdown. Submitting checks
 * the two passwords locally before calling appRegister for type 1 or appPaswRecovery for type 2.
 * Answer 0 shows the error text, and 2000 shows the returned text and closes the screen.
 */
package com.evdelia.education.trusteeship.business.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.ChronometerView;

public class RegisterActivity extends BaseActivity<AccountPresenter> implements IModel {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.register_phone_img)
    ImageView registerPhoneImg;
    @BindView(R.id.register_phone_et)
    EditText registerPhoneEt;
    @BindView(R.id.register_code_tv)
    ChronometerView registerCodeTv;
    @BindView(R.id.register_img)
    ImageView registerImg;
    @BindView(R.id.register_code_et)
    EditText registerCodeEt;
    @BindView(R.id.register_pwd_img)
    ImageView registerPwdImg;
    @BindView(R.id.register_pwd_et)
    EditText registerPwdEt;
    @BindView(R.id.register_confirm_pwd_img)
    ImageView registerConfirmPwdImg;
    @BindView(R.id.register_confirm_pwd_et)
    EditText registerConfirmPwdEt;
    @BindView(R.id.register_btn_tv)
    TextView registerBtnTv;

    private static final int VERIFY_SUCCESS = 200;
    private static final int ERROR_CODE = 0;
    private static final int REGISTER_SUCCESS = 2000;
    /**
     * Read from the TYPE extra. Type 2 shows recovery; any other value shows registration, but
     * only 1 makes the submit button do anything.
     */
    private int type = 0;

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        // Read from the extras bundle of the starting intent; LoginActivity sends 1 or 2.
        type = getIntent().getExtras().getInt("TYPE");
    }

    @Override
    public void initViews() {
        if (type == 2) {
            setCustomTitle("密码找回", true, true);
            registerBtnTv.setText("找回");
        } else {
            setCustomTitle("注册", true, true);
            registerBtnTv.setText("注册");
        }
    }

    @Override
    public void initEvents() {
        registerCodeTv.setOnTickChangeListener(new ChronometerView.OnTickChangeListener() {
            @Override
            public void onTickChanged(final ChronometerView chronometer, final long remainSeconds) {
                if (registerCodeTv != null) {
                    registerCodeTv.setChronometerText("重新获取(" + remainSeconds + "s)");
                    if (remainSeconds == 0) {
                        registerCodeTv.setClickable(true);
                        registerCodeTv.setChronometerText("获取验证码");
                        registerCodeTv.setBackground(getResources().getDrawable(R.drawable.submit_btn_bg));
                        if (registerCodeTv != null && registerCodeTv.ismStarted()) {
                            registerCodeTv.stop();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.register_btn_tv, R.id.register_code_tv})
    public void click(View view) {
        // Read once before branching because both buttons use the number.
        String phoneNo = registerPhoneEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.register_btn_tv:
                String code = registerCodeEt.getText().toString().trim();
                String pwd = registerPwdEt.getText().toString().trim();
                String pwdConfirm = registerConfirmPwdEt.getText().toString().trim();
                // The local password check runs first, so nothing is sent until it passes; the
                // code field is not checked here.
                switch (type) {
                    case 1:
                        if (checkPwd(pwd, pwdConfirm))
                            getPresenter().appRegister(phoneNo, pwd, pwdConfirm, code);
                        break;
                    case 2:
                        if (checkPwd(pwd, pwdConfirm))
                            getPresenter().appPaswRecovery(phoneNo, pwd, pwdConfirm, code);
                        break;
                    default:
                        break;
                }

                break;
            case R.id.register_code_tv:
                getPresenter().validatePhoneNo(phoneNo);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when both passwords are non-empty, each is at least 6 characters, and they
     * are equal. Only the first failing rule is shown. For example, "abc123" and "abc124" pass the
     * length test but fail on equality.
     */
    private boolean checkPwd(String pwd, String pwdConfirm) {
        boolean flag = false;
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfirm)) {
            ToastUtils.showToast("密码不能为空");
        } else if (pwd.length() < 6 || pwdConfirm.length() < 6) {
            ToastUtils.showToast("密码长度建议6-12位数字或字母");
        } else if (!pwd.equals(pwdConfirm)) {
            ToastUtils.showToast("密码和确认密码不一致");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerCodeTv != null && registerCodeTv.ismStarted()) {
            registerCodeTv.stop();
        }
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public void handlePresenterCallback(Message message) {
        // Results that arrive after the screen has begun finishing are ignored.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            case ERROR_CODE:
                String errorText = (String) message.obj;
                ToastUtils.showToast(errorText);
                break;
            case VERIFY_SUCCESS:
                // Unlike LoginActivity, the number is read again from the field when the answer
                // arrives, so an edit made after the click changes which number gets the code.
                String phoneNo = registerPhoneEt.getText().toString().trim();
                if (type == 2) {
                    getPresenter().getValidateCodeByPhoneNo(phoneNo, "1");
                } else {
                    getPresenter().getValidateCodeByPhoneNo(phoneNo, "0");
                }
                // The countdown starts as soon as the code request is sent, without waiting for
                // its result; the tick listener re-enables the button at zero.
                registerCodeTv.setBaseSeconds(60);
                registerCodeTv.start();
                registerCodeTv.setBackground(getResources().getDrawable(R.drawable.code_btn_bg));
                registerCodeTv.setClickable(false);//.设置不可点击 花费60秒 时间到了则可以点击
                break;
            case REGISTER_SUCCESS:
                // On this success path obj still holds a display text, which is shown before the
                // screen closes back to its caller.
                String errorMsg = (String) message.obj;
                ToastUtils.showToast(errorMsg);
                finish();
                break;
            default:
                break;
        }
    }

}
