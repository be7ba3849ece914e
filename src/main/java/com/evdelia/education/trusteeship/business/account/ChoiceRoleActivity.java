/*
 * Shows one card per role the logged-in account holds; when the user taps one, it makes that role
 * current and fetches its instant-messaging token before opening the main screen. initViews fills
 * the cards from the "data" extra, click passes the card's tagged UserInfoModel to toMain, and
 * toMain stores it and asks the presenter for the token. handlePresenterCallback opens
 * MainActivity on either token result. The activity passes itself as both model and view to its
 * presenter, and the sucessToLogin flag decides in finish whether the login state is reset.
 */
package com.evdelia.education.trusteeship.business.account;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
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
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;

/**
 * des:多角色选择页面
 */
public class ChoiceRoleActivity extends BaseActivity<ChoiceRolePresenter> implements IModel {
    @BindView(R.id.parent_role_rl)
    View parentView;//家长角色
    @BindView(R.id.teacher_role_rl)
    View teacherView;//老师角色
    @BindView(R.id.steering_role_rl)
    View steeringView;//督学角色

    @BindView(R.id.role_img_one)
    ImageView mRoleImgOne;
    @BindView(R.id.role_img_two)
    ImageView mRoleImgTwo;
    @BindView(R.id.role_img_three)
    ImageView mRoleImgThree;

    /**
     * Set only in toMain; if the screen closes before any role is picked, finish marks the session
     * as not logged in.
     */
    private boolean sucessToLogin=false;// 没有登录成功，选择角色时点击返回，改变登录状态


    @Override
    public ChoiceRolePresenter createPresenter() {
        return new ChoiceRolePresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_choice_role;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // All three cards start hidden, so a role type missing from the list keeps its card hidden
        // and its tag null, which click checks before acting.
        parentView.setVisibility(View.GONE);
        teacherView.setVisibility(View.GONE);
        steeringView.setVisibility(View.GONE);
        //传过来的角色
        ArrayList<UserInfoModel> roles = getIntent().getParcelableArrayListExtra("data");
        // Type "0" fills the parent card, "1" the teacher card and "2" the steering card, each
        // storing the role as that view's tag. If two roles share a type, the later one overwrites
        // the tag and image, and a type outside these three shows nothing. The extra must hold a
        // non-null list.
        for (UserInfoModel role : roles) {
            if ("0".equals(role.getV_usertype())) {
                parentView.setVisibility(View.VISIBLE);
                parentView.setTag(role);
                ImageUtils.loadImgWithTrans(role.getV_skin(),mRoleImgOne);
            } else if ("1".equals(role.getV_usertype())) {
                teacherView.setVisibility(View.VISIBLE);
                teacherView.setTag(role);
                ImageUtils.loadImgWithTrans(role.getV_skin(),mRoleImgTwo);
            }
            if ("2".equals(role.getV_usertype())){
                steeringView.setVisibility(View.VISIBLE);
                steeringView.setTag(role);
                ImageUtils.loadImgWithTrans(role.getV_skin(),mRoleImgThree);
            }
        }
    }

    /**
     * 选择角色跳转到主页
     *
     * @param role
     */
    private void toMain(UserInfoModel role) {
        // The flag is set before the token request, so the finish call that follows navigation
        // keeps the login state.
        sucessToLogin=true;
        //存到常量里
        ConstantManager.getInstance().setUserInfoModel(role);
        //存到SP里
        new SharedPreferencesUtils<String>().putSharedPreference("user_type", role.getV_usertype());
        // The login model stored at login time takes the chosen role's user id, and the same id is
        // written under "user_id" in preferences, so both hold the role's id rather than the one
        // from the login reply.
        LoginModel lm=ConstantManager.getInstance().getLoginModel();
        lm.setUserId(role.getV_user_id());
        ConstantManager.getInstance().setLoginModel(lm);
        new SharedPreferencesUtils<String>().putSharedPreference("user_id",role.getV_user_id());
        String vName=StringUtils.isStringEmptyInit(role.getV_name());
        getPresenter().getUserIMtokenInfo(CommentConstant.getUserId(),vName);
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.parent_role_rl, R.id.steering_role_rl, R.id.teacher_role_rl})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.parent_role_rl:// 家长角色rl
                if (parentView.getTag() != null) {
                    toMain((UserInfoModel) parentView.getTag());
                }
                break;
            case R.id.steering_role_rl:// 督学角色
                if (steeringView.getTag() != null) {
                    toMain((UserInfoModel) steeringView.getTag());
                }
                break;
            case R.id.teacher_role_rl:// 老师角色
                if (teacherView.getTag() != null) {
                    toMain((UserInfoModel) teacherView.getTag());
                }
                break;
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Ignores results that arrive after the activity has begun finishing, so MainActivity is
        // not started a second time.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            // A 9000 result starts the IM login when a token is present but does not wait for it:
            // MainActivity opens at once and the IM login completes separately. A 9004 result
            // opens MainActivity with no IM login.
            case 9000:
                IMToken imToken = (IMToken) message.obj;
                if(imToken!=null){
                    doYunXinLogin(imToken);
                }
                startActivity(new Intent(ChoiceRoleActivity.this, MainActivity.class).putExtra("IS_LOGIN", true));
                finish();
                break;
            case 9004:
                startActivity(new Intent(ChoiceRoleActivity.this, MainActivity.class).putExtra("IS_LOGIN", true));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Every exit passes through here, including leaving before a role is chosen; in that case
        // the global login flag goes back to "no".
        if(!sucessToLogin){
            ConstantManager.getInstance().setIsLogin("no");
        }
        super.finish();
    }

    /**
     * Account and token are saved to DemoCache and Preferences only after NimUIKit reports
     * success; a failure code is logged and an exception printed, with nothing stored.
     */
    public void doYunXinLogin(IMToken imToken) {
        final String account = StringUtils.isStringEmptyInit(imToken.getV_userid());
        final String token = StringUtils.isStringEmptyInit(imToken.getV_im_token());
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(account);
                saveLoginInfo(account, token);
            }

            @Override
            public void onFailed(int code) {
                Log.i("yun", code + "");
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
