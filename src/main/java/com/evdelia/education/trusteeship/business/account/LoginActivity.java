/*
 * Login screen that signs a user in by phone number with either a password or an SMS code, then
 * routes by how many roles the server returns. Clicks call AccountPresenter, and its answers come
 * back through handlePresenterCallback keyed by message.what. 200 means the number passed
 * validation, so a code is requested and a 60-second countdown starts. 2000 delivers the role
 * list, and 0 carries an error text. With exactly one role the user is stored and an IM token is
 * fetched; 9000 logs into the IM service when a token came back, and both 9000 and 9004 then open
 * the main screen.
 */
package com.evdelia.education.trusteeship.business.account;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.im.DemoCache;
import com.evdelia.education.trusteeship.im.Preferences;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.UserInfoModel;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.ChronometerView;
import com.evdelia.education.trusteeship.widget.imageview.LoginHeaderImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity<AccountPresenter> implements IModel {

    @BindView(R.id.login_head_img)
    LoginHeaderImageView loginHeadImg;
    @BindView(R.id.code_img)
    ImageView codeImg;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    ChronometerView codeTv;
    @BindView(R.id.reset_pwd_tv)
    TextView resetPwdTv;
    @BindView(R.id.reset_pwd_line)
    ImageView resetPwdLine;
    @BindView(R.id.login_type_tv)
    TextView loginTypeTv;
    @BindView(R.id.login_btn_tv)
    TextView loginBtnTv;
    @BindView(R.id.register_btn_tv)
    TextView registerBtnTv;
    @BindView(R.id.phone_img)
    ImageView phoneImg;
    @BindView(R.id.phone_et)
    EditText phoneEt;

    /**
     * 是否是密码登录
     */
    private boolean isPwdLogin = false;
    /**
     * Trimmed phone number taken at the last login or code click; the code request and the saved
     * last-used number read this copy, not the live field text.
     */
    private String mPhoneNum;
    /**
     * Result codes matched in handlePresenterCallback next to the literal 9000 and 9004 that the
     * token lookup sends.
     */
    private static final int VERIFY_SUCCESS = 200;
    private static final int LOGIN_SUCCESS = 2000;
    private static final int ERROR_CODE = 0;

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {

    }

    /**
     * typeLogin runs while isPwdLogin is still false, so the screen always opens in password mode.
     */
    @Override
    public void initViews() {
        /** 验证码登录与密码登录方式之间切换 */
        typeLogin();
        /** 设置上次手机号 */
        String loginPhone = (String) SharedPreferencesUtils.getSharedPreferences(this, "loginMobile", "");
        // Prefills the number saved at the last successful login and puts the cursor after its
        // last digit.
        if (StringUtils.isStringNotEmpty(loginPhone)) {
            phoneEt.setText(loginPhone);
            phoneEt.setSelection(loginPhone.length());
        }
        /** 用户头像 */
        String headerImg = (String) SharedPreferencesUtils.getSharedPreferences(this, "personalUserHeader", "");
        // The launcher icon serves as the placeholder image for the header.
        ImageUtils.loadImg(headerImg, loginHeadImg, R.mipmap.ic_launcher);
    }

    @Override
    public void initEvents() {
        // Each tick shows the remaining seconds; at zero the button becomes clickable again, gets
        // its idle text and background back, and the timer is stopped.
        codeTv.setOnTickChangeListener(new ChronometerView.OnTickChangeListener() {
            @Override
            public void onTickChanged(final ChronometerView chronometer, final long remainSeconds) {
                if (codeTv != null) {
                    codeTv.setChronometerText("重新获取(" + remainSeconds + "s)");
                    if (remainSeconds == 0) {
                        codeTv.setClickable(true);
                        codeTv.setChronometerText("获取验证码");
                        codeTv.setBackground(getResources().getDrawable(R.drawable.submit_btn_bg));
                        if (codeTv != null && codeTv.ismStarted()) {
                            codeTv.stop();
                        }
                    }
                }
            }
        });
    }

    /**
     * Login reads the same field as a password or as an SMS code, and isPwdLogin decides which
     * presenter call receives it.
     */
    @OnClick({R.id.login_btn_tv, R.id.code_tv, R.id.login_type_tv, R.id.register_btn_tv, R.id.reset_pwd_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.login_btn_tv:
                mPhoneNum = phoneEt.getText().toString().trim();
                String pwd = codeEt.getText().toString().trim();
                if (isPwdLogin) {
                    getPresenter().loginByPwd(mPhoneNum, pwd);
                } else {
                    getPresenter().loginByCode(mPhoneNum, pwd);
                }
                break;
            case R.id.code_tv:
                mPhoneNum = phoneEt.getText().toString().trim();
                // This only validates the number; the code itself is requested later, when the
                // presenter answers with VERIFY_SUCCESS.
                getPresenter().validatePhoneNo(mPhoneNum);
                break;
            case R.id.register_btn_tv:
                // TYPE 1 opens RegisterActivity as registration, and TYPE 2 opens it as password
                // recovery.
                startActivity(new Intent(this, RegisterActivity.class).putExtra("TYPE", 1));
                break;
            case R.id.reset_pwd_tv:
                startActivity(new Intent(this, RegisterActivity.class).putExtra("TYPE", 2));
                break;
            case R.id.login_type_tv:
                // The field is cleared because its meaning flips between password and code.
                codeEt.setText("");
                typeLogin();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so ticks no longer update this screen.
        if (codeTv != null && codeTv.ismStarted()) {
            codeTv.stop();
        }
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public void handlePresenterCallback(Message message) {
        // Results that arrive after the screen has begun finishing are dropped.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            case VERIFY_SUCCESS:
                // The number validated on the click is used, so an edit made after the click is
                // ignored. The 60-second countdown starts as soon as the request is sent, without
                // waiting for its result.
                String phoneNo = mPhoneNum;
                // The second argument is "1" here, the same value RegisterActivity sends for
                // recovery; registration sends "0".
                getPresenter().getValidateCodeByPhoneNo(phoneNo, "1");
                codeTv.setBaseSeconds(60);
                codeTv.start();
                codeTv.setBackground(getResources().getDrawable(R.drawable.code_btn_bg));
                codeTv.setClickable(false);//.设置不可点击 花费60秒 时间到了则可以点击
                break;
            case LOGIN_SUCCESS:
                // Finishes every other tracked activity. This one is finished later, and only on
                // the several-roles and token paths.
                List<Activity> list = AppManager.get().getActivities();
                for (Activity activity : list) {
                    if (!(activity instanceof LoginActivity)) {
                        activity.finish();
                    }
                }
                // Saved before the role check, so the number is kept for prefill even when no role
                // is found.
                new SharedPreferencesUtils<>().putSharedPreference("loginMobile", StringUtils.isStringEmptyInit(mPhoneNum));
                ArrayList<UserInfoModel> roles = ((ArrayList<UserInfoModel>) (message.obj));
                // Zero roles shows a toast and stays here. More than one passes the list to
                // ChoiceRoleActivity under "data" and finishes. Exactly one continues in place.
                if (roles.size() == 0) {
                    ToastUtils.showToast("未查到对应的角色");
                } else if (roles.size() > 1) {
                    Intent intent = new Intent(this, ChoiceRoleActivity.class);
                    intent.putParcelableArrayListExtra("data", roles);
                    startActivity(intent);
                    finish();
                } else {
                    // Stores the single role as the current user and copies its user id into the
                    // shared login model. The type and id are also persisted before the token
                    // request is sent.
                    ConstantManager.getInstance().setUserInfoModel(roles.get(0));
                    LoginModel lm = ConstantManager.getInstance().getLoginModel();
                    lm.setUserId(roles.get(0).getV_user_id());
                    ConstantManager.getInstance().setLoginModel(lm);
                    new SharedPreferencesUtils<>().putSharedPreference("user_type", roles.get(0).getV_usertype());
                    new SharedPreferencesUtils<>().putSharedPreference("user_id", roles.get(0).getV_user_id());
                    String vName = StringUtils.isStringEmptyInit(roles.get(0).getV_name());
                    // The token request takes its id from CommentConstant.getUserId(), not
                    // directly from the role.
                    getPresenter().getUserIMtokenInfo(CommentConstant.getUserId(), vName);
                }
                break;
            case ERROR_CODE:
                String errorMsg = (String) message.obj;
                ToastUtils.showToast(errorMsg);
                break;
            // A null token skips the IM login, but the main screen opens either way. The IM login
            // is asynchronous, so its callback can run after this activity has finished.
            case 9000:
                IMToken token = ((IMToken) message.obj);
                if (token != null) {
                    doYunXinLogin(token);
                }
                startActivity(new Intent(this, MainActivity.class).putExtra("IS_LOGIN", true));

                finish();
                break;
            // Failing to get a token does not block sign-in; the main screen opens with IS_LOGIN
            // set, just as on success.
            case 9004:
                startActivity(new Intent(this, MainActivity.class).putExtra("IS_LOGIN", true));
                finish();
                break;
            default:
                break;
        }
    }

    //验证码登录与密码登录方式之间切换
    private void typeLogin() {
        // 密码登录
        if (!isPwdLogin) {
            // Password mode hides the code button and shows the reset-password link and its line.
            codeTv.setVisibility(View.GONE);
            resetPwdTv.setVisibility(View.VISIBLE);
            resetPwdLine.setVisibility(View.VISIBLE);
            loginTypeTv.setText("验证码登录");
            codeEt.setHint("请输入密码");
            isPwdLogin = true;
            codeImg.setImageResource(R.mipmap.pwd_icon);
        } else {
            // Code mode shows the code button again and hides the reset-password link.
            codeTv.setVisibility(View.VISIBLE);
            resetPwdTv.setVisibility(View.GONE);
            resetPwdLine.setVisibility(View.GONE);
            isPwdLogin = false;
            loginTypeTv.setText("密码登录");
            codeEt.setHint("请输入验证码");
            codeImg.setImageResource(R.mipmap.code_icon);
        }
    }

    /**
     * 登录到云信平台
     */
    public void doYunXinLogin(IMToken imToken) {
        final String account = StringUtils.isStringEmptyInit(imToken.getV_userid());
        final String token = StringUtils.isStringEmptyInit(imToken.getV_im_token());
        // On success the account is cached in DemoCache, and both account and token go to
        // Preferences. A failure is only logged and an exception only printed, so the user sees
        // nothing either way.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
            }

            @Override
            public void onFailed(int code) {
                Log.i("yun",code+"");

            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
            }
        });
    }

    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
}
