/*
 * Process-wide cache for the login response, user info, post head model and login flag. Each
 * setter persists its value through SharedPreferencesUtils before storing it in the field. Each
 * model getter reloads from storage under the same key only while its field is null, so values
 * survive a restart. signOut clears only the fields, so the next getter call reloads whatever is
 * still stored.
 */
package com.evdelia.education.trusteeship.constant;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.business.account.LoginModel;
import com.evdelia.education.trusteeship.model.PostHeadModel;
import com.evdelia.education.trusteeship.model.UserInfoModel;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;

public class ConstantManager {

	private LoginModel loginModel;// 登陆返回
	private UserInfoModel userInfoModel;// 老师和家长
	private String isLogin = null;
	private PostHeadModel postHeadModel;

	private ConstantManager() {

	}

	/**
	 * Holder idiom: the instance is created when getInstance first touches this class, and JVM
	 * class initialization guarantees a single instance.
	 */
	private static class Singleton {
		static private ConstantManager sInstance = new ConstantManager();
	}

	public static ConstantManager getInstance() {
		return Singleton.sInstance;
	}
	public  void signOut(){
		loginModel = null;
		userInfoModel = null;
		isLogin = null;
		postHeadModel =null;
	}
	public LoginModel getLoginModel() {
		if (loginModel == null) {
 			loginModel=(LoginModel) SharedPreferencesUtils.getObj("LoginModel");
		}
 		return loginModel;
	}
	public UserInfoModel getUserInfoModel() {
		if(userInfoModel == null){
			userInfoModel=(UserInfoModel) SharedPreferencesUtils.getObj("UserInfoModel");
		}
		return userInfoModel;
	}

	public String getIsLogin(){
		// Reads the IS_LOGIN key on every call; the isLogin field set by setIsLogin is not
		// consulted here.
		String isLogin = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get()
				.getApplication(), CommentConstant.IS_LOGIN, "");
		 return isLogin;
	}

	public PostHeadModel getPostHeadModel() {
		if(postHeadModel == null){
			postHeadModel=(PostHeadModel) SharedPreferencesUtils.getObj("PostHeadModel");
		}
		return postHeadModel;
	}

	public void setLoginModel(LoginModel loginModel) {
		// Storage is written first, so a getter called after signOut reloads this value rather
		// than returning null.
		SharedPreferencesUtils.saveObj("LoginModel", loginModel);
		this.loginModel = loginModel;
	}
	public void setUserInfoModel(UserInfoModel userInfoModel) {
		SharedPreferencesUtils.saveObj("UserInfoModel", userInfoModel);
		this.userInfoModel = userInfoModel;
	}
	public void setIsLogin(String isLogin) {
		new SharedPreferencesUtils<String>().putSharedPreference(CommentConstant.IS_LOGIN, isLogin);
		this.isLogin = isLogin;
	}
	public void setPostHeadModel(PostHeadModel postHeadModel) {
		SharedPreferencesUtils.saveObj("PostHeadModel", postHeadModel);
		this.postHeadModel = postHeadModel;
	}
}
