/*
 * Drives the account screens: phone-code requests, phone checks, registration, password and code
 * login, password recovery, role lookup and instant-messaging token lookup. Each public method
 * checks its inputs in a fixed order, and on the first failure it hands the shared iView a Message
 * with what 0 and the error text. Only when all checks pass does it call HttpUtils with a
 * BaseObserver, whose onNext turns the server reply into another Message. A successful login
 * writes the session to ConstantManager and SharedPreferences, then chains into getAllRoleInfo, so
 * the view gets its success message only after the role list arrives.
 */
package com.evdelia.education.trusteeship.business.account;

import android.text.TextUtils;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.UserInfoModel;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * des:账户实现类
 */


public class AccountPresenter extends BasePresenter{

    /**
     * The only receiver of results: every branch of every method reports through
     * handlePresenterCallback on this view, while the model goes to the superclass.
     */
    private IView iView;
    /**
     * Result codes placed in Message.what. 2000 is sent for a successful registration, password
     * recovery, role list and current-role load alike, so the view must tell these apart by which
     * request it made. 200 only means the phone number passed the local check, and 0 carries a
     * text in obj.
     */
    private static final int REGISTER_SUCCESS = 2000;
    private static final int ERROR_CODE = 0;
    private static final int VERIFY_SUCCESS = 200;
    private static final int GET_USER_INFO_SUCCESS=4;


    /**
     * Instantiates a new Account presenter.
     *
     * @param iModel the i model
     * @param iView  the i view
     */
    public AccountPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * 获取手机验证码
     *
     * @param phoneNo 手机号
     * @param type    验证码类型
     */
    public void getValidateCodeByPhoneNo(String phoneNo, String type) {
        // The observer is given the top activity's fragment manager and a label, as are those of
        // the register, login and token calls; AppManager must have a top activity at this point.
        HttpUtils.getValidateCodeByPhoneNo(phoneNo, type, new BaseObserver<BaseModel>
                (AppManager.get().getTopActivity().getFragmentManager(), "获取验证码") {
            @Override
            public void onNext(BaseModel baseModel) {
                // The reply's message is sent with what 0 whatever the server state, so the view
                // shows the server text for both outcomes.
                Message message = Message.obtain(iView);
                message.what = ERROR_CODE;
                message.obj = baseModel.getMessage();
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * 判断手机号是否正确
     *
     * @param mobile
     */
    public void validatePhoneNo(String mobile) {
        // Checks run in order and only the first failure is reported. An empty string gives the
        // enter-number prompt, a non-empty value such as "123" that fails
        // CommonUtils.isMobileExact gives the format error, and a valid number sends 200 with no
        // obj.
        Message message = Message.obtain(iView);
        if (TextUtils.isEmpty(mobile)) {
            message.what = ERROR_CODE;
            message.obj = "请输入手机号码";
            iView.handlePresenterCallback(message);
        } else if (!CommonUtils.isMobileExact(mobile)) {
            message.obj = "手机号格式不正确";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else {
            message.what = VERIFY_SUCCESS;
            iView.handlePresenterCallback(message);
        }
    }

    /**
     * 注册账号
     *
     * @param mobile   手机号码
     * @param password 密码
     * @param code     验证码
     */
    public void appRegister(final String mobile, final String password, String pwdConfirm, String code) {
        // Five checks run before any network call: empty phone, phone format, either password
        // empty, empty code, then mismatch. Because the mismatch test comes last, a password "a1"
        // with an empty confirmation reports the empty-password text, not the mismatch. pwdConfirm
        // is only compared locally and is not passed to HttpUtils.
        Message message = Message.obtain(iView);
        if (TextUtils.isEmpty(mobile)) {
            message.obj = "手机号码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (!CommonUtils.isMobileExact(mobile)) {
            message.obj = "手机号格式不正确";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(pwdConfirm)) {
            message.obj = "密码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (TextUtils.isEmpty(code)) {
            message.obj = "验证码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (!password.equals(pwdConfirm)) {
            message.obj = "两次输入密码不正确";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else {
            HttpUtils.appRegister(mobile, password, code, new BaseObserver<BaseModel>
                    (AppManager.get().getTopActivity().getFragmentManager(), "注册中") {
                @Override
                public void onNext(BaseModel baseModel) {
                    Message message = Message.obtain(iView);
                    message.obj = baseModel.getMessage();
                    // Both outcomes carry the server text in obj; only what distinguishes success
                    // (2000) from failure (0).
                    if (baseModel.isState()) {
                        message.what = REGISTER_SUCCESS;
                    } else {
                        message.what = ERROR_CODE;
                    }
                    iView.handlePresenterCallback(message);
                }
            });
        }
    }

    /**
     * 通过密码登录
     * @param mobile   手机号码
     * @param password 密码
     */
    public void loginByPwd(final String mobile, final String password) {
        Message message = Message.obtain(iView);
        if (TextUtils.isEmpty(mobile)) {
            message.obj = "电话号码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (!CommonUtils.isMobileExact(mobile)) {
            message.obj = "手机号格式不正确";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (TextUtils.isEmpty(password)) {
            message.obj = "密码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else {
            HttpUtils.login(mobile, password, new BaseObserver<BaseModel<LoginModel>>(AppManager.get().getTopActivity()
                    .getFragmentManager(), "正在登录...") {
                @Override
                public void onNext(BaseModel<LoginModel> baseModel) {
                    // On success nothing is sent to the view here; the flow continues in
                    // getAllRoleInfo, which sends the role list. On failure the server text goes
                    // back with what 0.
                    if (baseModel.isState()) {
                        //存到常量里
                        final LoginModel loginModel = baseModel.getData();
                        // The login model goes into ConstantManager first because
                        // ChoiceRoleActivity.toMain later reads it back and overwrites its user id
                        // with the chosen role's id.
                        ConstantManager.getInstance().setLoginModel(loginModel);
                        ConstantManager.getInstance().setIsLogin("yes");
                        //存储到SP里
                        Map<String,String> map=new HashMap<>();
                        map.put("pwd",password);
                        map.put("mobile",mobile);
                        map.put("token",loginModel.getToken());
                        map.put("user_id",loginModel.getUserId() );
                        map.put("login_type","pwd");
                        map.put("is_login","yes");
                        new SharedPreferencesUtils<String>().putSharedPreferences(map);

                        getAllRoleInfo(mobile);
                    } else {
                        Message message = Message.obtain(iView);
                        message.obj = baseModel.getMessage();
                        message.what = ERROR_CODE;
                        iView.handlePresenterCallback(message);
                    }
                }
            });
        }
    }

    /**
     * 通过验证码登录
     *
     * @param mobile   手机号码
     * @param validateCode 验证码
     */
    public void loginByCode(final String mobile, final String validateCode) {
        // Same check order as loginByPwd, with the code in place of the password: empty phone,
        // phone format, then empty code.
        Message message = Message.obtain(iView);
        if (TextUtils.isEmpty(mobile)) {
            message.obj = "电话号码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (!CommonUtils.isMobileExact(mobile)) {
            message.obj = "手机号格式不正确";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (TextUtils.isEmpty(validateCode)) {
            message.obj = "验证码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else {
            HttpUtils.loginByCode(mobile, validateCode, new BaseObserver<BaseModel<LoginModel>>(AppManager.get().getTopActivity()
                    .getFragmentManager(), "正在登录...") {

                @Override
                public void onNext(BaseModel<LoginModel> baseModel) {
                    if (baseModel.isState()) {
                        final LoginModel loginModel = baseModel.getData();
                        ConstantManager.getInstance().setLoginModel(loginModel);
                        ConstantManager.getInstance().setIsLogin("yes");
                        //存储到SP里
                        Map<String,String> map=new HashMap<>();
                        map.put("mobile",mobile);
                        map.put("token",loginModel.getToken());
                        map.put("user_id",loginModel.getUserId() );
                        map.put("login_type","code");
                        map.put("is_login","yes");
                        new SharedPreferencesUtils<String>().putSharedPreferences(map);
                        // As with the password login, success reaches the view only through
                        // getAllRoleInfo.
                        getAllRoleInfo(mobile);
                    } else {
                        Message message = Message.obtain(iView);
                        message.obj = baseModel.getMessage();
                        message.what = ERROR_CODE;
                        iView.handlePresenterCallback(message);
                    }
                }
            });
        }
    }

    /**
     * 找回密码
     * @param phoneNo 手机
     * @param password 密码
     * @param pwdConfirm 密码确认
     * @param validateCode 验证码
     */
    public void appPaswRecovery(final String phoneNo, String password, String pwdConfirm, final String validateCode) {
        // Uses the same five checks in the same order as appRegister, so the same first-failure
        // rules and example apply; one message object is obtained up front and reused for
        // whichever check fails.
        final Message message = Message.obtain(iView);
        if (TextUtils.isEmpty(phoneNo)) {
            message.obj = "手机号码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (!CommonUtils.isMobileExact(phoneNo)) {
            message.obj = "手机号格式不正确";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(pwdConfirm)) {
            message.obj = "密码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (TextUtils.isEmpty(validateCode)) {
            message.obj = "验证码不能为空";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else if (!password.equals(pwdConfirm)) {
            message.obj = "两次输入密码不正确";
            message.what = ERROR_CODE;
            iView.handlePresenterCallback(message);
        } else {
            HttpUtils.appPaswRecovery(phoneNo, password, validateCode, new
                    BaseObserver<BaseModel>() {
                        @Override
                        public void onNext(BaseModel baseModel) {
                            Message message = Message.obtain(iView);
                            message.obj = baseModel.getMessage();
                            if (baseModel.isState()) {
                                message.what = REGISTER_SUCCESS;
                            } else {
                                message.what = ERROR_CODE;
                            }
                            iView.handlePresenterCallback(message);
                        }
                    });
        }
    }

    /**
     * 获取用户的所有角色
     * @param phone 登录的手机号
     */
    public void getAllRoleInfo(String phone){
        // Called from both login methods after the session is stored. A good reply sends 2000 with
        // the ArrayList of UserInfoModel in obj. On a false state only a toast with the server
        // text is shown, and the view receives no message.
        HttpUtils.getAllRoleInfo(phone, new BaseObserver<BaseModel<ArrayList<UserInfoModel>>>() {
            @Override
            public void onNext(BaseModel<ArrayList<UserInfoModel>> model) {
                if(model.isState()){
                    ArrayList<UserInfoModel> roles=model.getData();
                    Message message1=Message.obtain(iView);
                    message1.what=REGISTER_SUCCESS;
                    message1.obj=roles;
                    iView.handlePresenterCallback(message1);
                }else{
                    ToastUtils.showToast(model.getMsg());
                }
            }
        });
    }

    /**
     * 获取当前用户角色信息
     *
     */
    public void executeSelectOne() {
        // Once onNext runs, the view gets 2000 with no obj whatever the reply state. The role goes
        // into ConstantManager and its user type into preferences only when the state is true and
        // the data is not null.
        HttpUtils.executeSelectOne(new BaseObserver<BaseModel<UserInfoModel>>() {
            @Override
            public void onNext(BaseModel<UserInfoModel> baseModel) {
                if (baseModel.isState()) {
                    UserInfoModel userInfoModel = baseModel.getData();
                    if(userInfoModel!=null){
                        ConstantManager.getInstance().setUserInfoModel(userInfoModel);
                        new SharedPreferencesUtils<String>().putSharedPreference("user_type",userInfoModel.getV_usertype());
                    }
                }
                Message message1=Message.obtain(iView);
                message1.what=REGISTER_SUCCESS;
                iView.handlePresenterCallback(message1);
            }
        });

    }

    /**
     * 获取IM token和聊天ID
     *
     * @param userid     操作人用户ID
     * @param vName      用户名称
     */
    public void getUserIMtokenInfo(String userid,String vName) {
        // Reports 9000 with the IMToken in obj when the state is true, and 9004 when the state is
        // false or the request fails in onError, so the view hears back in either case.
        // ChoiceRoleActivity treats both codes as the signal to open the main screen.
        HttpUtils.getUserIMtokenInfo(userid, vName, new BaseObserver<BaseModel<IMToken>>(AppManager.get().getTopActivity()
                .getFragmentManager(), "正在加载...") {
            @Override
            public void onNext(BaseModel<IMToken> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 9000;
                    message.obj = baseModel.getData();
                } else {
                    message.what = 9004;
                }
                iView.handlePresenterCallback(message);
            }
            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the view is told of the failure.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 9004;
                iView.handlePresenterCallback(message);
            }
        });
    }

}
