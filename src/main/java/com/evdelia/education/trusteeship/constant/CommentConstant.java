/*
 * Static helpers that read and clear the current user's session values kept in SharedPreferences,
 * plus the key names they use. Reads of the user id and user type prefer the UserInfoModel cached
 * by ConstantManager, and fall back to the stored key only when that model is null. The login flag
 * also goes through ConstantManager first. signOut writes empty strings over the credential and
 * identity keys, then blanks the four selected-student keys through setSelectStudentId, so those
 * getters return "" until a new selection is saved.
 */
package com.evdelia.education.trusteeship.constant;

import android.text.TextUtils;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.model.UserInfoModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CommentConstant {
	/*
	 * 存储配置文件的文件名
	 */
	public static final String SHARED_PREFERENCE_FILE_NAME = "education_trusteeship"+"_1";

	
	public static final String IS_LOGIN = "is_login";						// 是否登陆
	public static final String PWD = "pwd";									//密码
	public static final String TOKEN = "token";
	public static final String USER_ID = "user_id";							//用户id
	public static final String MOBILE = "mobile";							//手机号码
	public static final String LOGIN_MOBILE = "loginMobile";				//已登录过的手机号码
	
	public static final String FIRST_ENTER_TRUSTEESHIP = "firstEnterTrusteeship";	//第一次进入班级托
	public static final String PERSONAL_USER_HEADER = "personalUserHeader";			//个人头眉
	
	public static final String SELECTED_SCHOOL_ID = "selectedSchoolId";		//已选中的幼儿园Id	
	public static final String SELECTED_SCHOOL_NAME = "selectedSchoolName";//已选中的幼儿园名称
	
	public static final String SELECTED_SCHOOL_LONGITUDE = "selectedSchoolLongitude";	//最后选中的幼儿园经度
	public static final String SELECTED_SCHOOL_LATITUDE = "selectedSchoolLatitude";		//最后选中的幼儿园纬度
	
	
	public static final String LOGIN_TYPE = "login_type";					//登陆的是哪个端
	public static final String USER_TYPE = "user_type";					//登陆者账户类型
	public static final String USER_HEAD_PORTRAIT = "head_portrait";					//登陆者头像
	
	
	/**
	 * Filled on the first getCacheRootPath call and reused for the rest of the process.
	 */
	private static String CACHE_ROOT_PATH = null;// 缓存根目录
	
	public static String getCacheRootPath() {
		if (CACHE_ROOT_PATH == null) {
			// The path comes from CommonUtils.setCachePath, given the application held by
			// AppManager and the "/education_trusteeship" suffix.
			CACHE_ROOT_PATH = CommonUtils.setCachePath(AppManager.get().getApplication(), "/"
					+ "education_trusteeship");
		}

		return CACHE_ROOT_PATH;
	}


	public static String getUserId() {
		String user_id="";
		// The in-memory model wins whenever it is present, so a loaded model with no id never
		// falls back to the stored USER_ID key. Either way, the result is passed through
		// StringUtils.isStringEmptyInit.
		UserInfoModel loginModel=ConstantManager.getInstance().getUserInfoModel();
		if(loginModel!=null){
			user_id=loginModel.getV_user_id();
		}else{
			user_id = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
					USER_ID, "");
		}
		return StringUtils.isStringEmptyInit(user_id);
	}
	
	public static String  getPwd() {
		String pwd = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
				PWD, "");
		return pwd;
	}
	
	/**
	 * 获取存储的 Token
	 * @return
	 */
	public static String  getToken() {
		String token = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
				TOKEN, "");
		return token;
	}
	public static String  getMobile() {
		String mobile = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
				MOBILE, "");
		return mobile;
	}
	
	/**
	 *  用户是否登陆
	 * @return
	 */
	public static boolean getIsLogin() {
		String isLogin = ConstantManager.getInstance().getIsLogin();
		// ConstantManager.getIsLogin already reads this same IS_LOGIN key, so this fallback only
		// re-reads it when that result is empty.
		if(TextUtils.isEmpty(isLogin)){
			isLogin = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get()
 					.getApplication(), IS_LOGIN, "");
		}
		// Only the exact string "yes" counts as logged in; "", "YES" or any other value gives
		// false.
		return ("yes".equals(isLogin)) ? true : false;
	}
	
	/**
	 *  获取登录 UserType
	 */
	public static String  getUserType() {
		String userType="";
		// Same lookup order as getUserId: the cached model's v_usertype first, and the stored
		// USER_TYPE key only when no model is loaded.
		UserInfoModel userInfoModel = ConstantManager.getInstance().getUserInfoModel();
		if(userInfoModel == null){
			userType = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
					USER_TYPE, "");
		}else{
			userType=userInfoModel.getV_usertype();
		}
		return StringUtils.isStringEmptyInit(userType);
	}
	/**
	 *  获取登录人 头像
	 */
	public static String  getUserHeadPortrait() {
		String userType="";
		UserInfoModel userInfoModel = ConstantManager.getInstance().getUserInfoModel();
		if(userInfoModel == null){
			userType = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
					USER_HEAD_PORTRAIT, "");
		}else{
			// The model's v_skin is returned as is, with no empty-string normalization, unlike
			// getUserType.
			userType=userInfoModel.getV_skin();
		}
		return userType;
	}
	/*
	 * 注销
	 */
	public static void signOut(){
		// Every value is an empty string, written in one batch. MOBILE, LOGIN_MOBILE,
		// FIRST_ENTER_TRUSTEESHIP and the selected-school keys keep their values, and
		// ConstantManager's in-memory models are left untouched.
		Map<String, String> map = new HashMap<String, String>();
		map.put(PWD, "");
		map.put(TOKEN, "");
		map.put(USER_ID, "");
		
		map.put(LOGIN_TYPE, "");//登陆了的状态
		map.put(IS_LOGIN, "");//是否登陆
		map.put(USER_TYPE, "");
		map.put(USER_HEAD_PORTRAIT, "");
		SharedPreferencesUtils<String> sp1 = new SharedPreferencesUtils<String>();
		sp1.putSharedPreferences(map);
		// Clears the selected student id, class id, trusteeship id and name keys.
		setSelectStudentId("", "", "", "");
	}

	public static  String getSelectStudentId() {
		// The "select_student_*" key literals are shared with setSelectStudentId, so renaming one
		// side alone breaks the round trip.
		String pwd = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
				"select_student_id", "");
		return pwd;
	}
	public static  String getSelectStudentName() {
		String pwd = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
				"select_student_name", "");
		return pwd;
	}
	public static String  getSelectStudentClassId() {
		String pwd = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
				"select_student_class_id", "");
		return pwd;
	}
	public static String  getSelectStudentTrusteeshipId() {
		String pwd = (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(),
				"select_student_trusteeship_id", "");
		return pwd;
	}

	/**
	 * Argument order is id, class id, trusteeship id, name. Each value is normalized by
	 * StringUtils.isStringEmptyInit and written under its own key in four separate writes.
	 */
	public static  void  setSelectStudentId(String _select_student_id,String _select_student_class_id,String _select_student_trusteeship_id,String _select_student_name) {
		new SharedPreferencesUtils<String>().putSharedPreference("select_student_id",  StringUtils.isStringEmptyInit(_select_student_id));
		new SharedPreferencesUtils<String>().putSharedPreference("select_student_class_id",  StringUtils.isStringEmptyInit(_select_student_class_id));
		new SharedPreferencesUtils<String>().putSharedPreference("select_student_trusteeship_id",  StringUtils.isStringEmptyInit(_select_student_trusteeship_id));
		new SharedPreferencesUtils<String>().putSharedPreference("select_student_name",  StringUtils.isStringEmptyInit(_select_student_name));
	}

}
