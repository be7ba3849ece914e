/*
 * Declares the Retrofit service contract for the app's backend, with one method per HTTP POST
 * endpoint. Each method returns an RxJava Observable of BaseModel, whose generic parameter tells
 * the response converter what to parse the payload into. Most calls are form-encoded and carry a
 * single string field named "data". The multipart calls instead send "data" as a RequestBody part
 * alongside zero or more file parts. Many methods point at the same path, chiefly
 * rdbmsRest/selectMore. They differ only in their declared result type, so the query carried in
 * "data" decides what the server returns. The caller must pick the method whose model matches that
 * query.
 */
package com.evdelia.education.trusteeship.network.httputil;

import com.evdelia.education.trusteeship.business.account.LoginModel;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.ClassModel;
import com.evdelia.education.trusteeship.model.CookModel;
import com.evdelia.education.trusteeship.model.CostTrusteeshipModel;
import com.evdelia.education.trusteeship.model.CourseModel;
import com.evdelia.education.trusteeship.model.EnrollDetailModel;
import com.evdelia.education.trusteeship.model.EnrollModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.GloryWallModel;
import com.evdelia.education.trusteeship.model.GradeModel;
import com.evdelia.education.trusteeship.model.GuideGradeModel;
import com.evdelia.education.trusteeship.model.HomeWorkModel;
import com.evdelia.education.trusteeship.model.HomeWorkNewModel;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.model.MonthStarModel;
import com.evdelia.education.trusteeship.model.MyWalletModel;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.evdelia.education.trusteeship.model.NewsModel;
import com.evdelia.education.trusteeship.model.OrderRecordModel;
import com.evdelia.education.trusteeship.model.SchoolModel;
import com.evdelia.education.trusteeship.model.SignOutDateModel;
import com.evdelia.education.trusteeship.model.SuperviseReviewEvnDataModel;
import com.evdelia.education.trusteeship.model.SuperviseReviewModel;
import com.evdelia.education.trusteeship.model.TaskModel;
import com.evdelia.education.trusteeship.model.TeacherModel;
import com.evdelia.education.trusteeship.model.TicketModel;
import com.evdelia.education.trusteeship.model.TodayHomeWorkListModel;
import com.evdelia.education.trusteeship.model.TrusteeshipInfo;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.model.UserInfoModel;
import com.evdelia.education.trusteeship.model.ValueLabelModel;
import com.evdelia.education.trusteeship.model.WeekCookModel;
import com.evdelia.education.trusteeship.model.WrongRecordModel;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.model.im.StudentFamilyInfo;
import com.evdelia.education.trusteeship.model.parent.HomeWorkListModel;
import com.evdelia.education.trusteeship.model.parent.HomeWorkScoreModel;
import com.evdelia.education.trusteeship.paytools.WeChatPayModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {
    /**
     * 登录接口实现
     */
    @FormUrlEncoded
    @POST("rdbmsRest/appLogin")
    Observable<BaseModel<LoginModel>> login(@Field("data") String data);

    /**
     * 获取主界面菜单
     */
    @FormUrlEncoded
    @POST("rdbmsRest/appMainPageInfo")
    Observable<BaseModel<MenuModel>> appMainPageInfo(@Field("data") String data);

    /**
     * 老师端，获取主界面菜单
     */
    @FormUrlEncoded
    @POST("rdbmsRest/appTeacherMainPageInfo")
    Observable<BaseModel<MenuModel>> getTeacherMain(@Field("data") String data);

    /**
     * 家长端。获取主界面菜单
     */
    @FormUrlEncoded
    @POST("rdbmsRest/appFamilyMainPageInfo")
    Observable<BaseModel<MenuModel>> getFamilyMain(@Field("data") String data);


    /**
     * 获取督导端菜单
     */
    @FormUrlEncoded
    @POST("rdbmsRest/appSuperviseMainPageInfo")
    Observable<BaseModel<MenuModel>> getSuperviseMain(@Field("data") String data);

    /**
     * 获取用户的角色列表
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<UserInfoModel>>> getAllRoleInfo(@Field("data") String data);

    /**
     * 查询单个用户信息
     */
    @FormUrlEncoded
    @POST("rdbmsRest/executeSelectOne")
    Observable<BaseModel<UserInfoModel>> executeSelectOne(@Field("data") String data);

    /**
     * 获取新闻列表
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<NewsModel>>> getNewsList(@Field("data") String data);

    /**
     * 获取课程表列表
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<CourseModel>>> selectMore(@Field("data") String data);

    /**
     * 获取签到信息
     * rdbmsRest/selectMore
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel> getSignRecord(@Field("data") String data);

    /**
     * 新增签到信息
     */
    @Multipart
    @POST("rdbmsRest/signIn")
    Observable<BaseModel> signIn(@Part("data") RequestBody homeworkInfo, @Part MultipartBody.Part file);

    /**
     * 签离
     */
    @FormUrlEncoded
    @POST("rdbmsRest/signOut")
    Observable<BaseModel> delaySignOutByTeacher(@Field("data") String data);


    /**
     * 修改新闻的已阅读状态
     */
    @FormUrlEncoded
    @POST("rdbmsRest/crudExecute")
    Observable<BaseModel> updateNewsReadStatus(@Field("data") String data);

    /**
     * 手机验证码登录
     */
    @FormUrlEncoded
    @POST("rdbmsRest/appLoginByValidateCode")
    Observable<BaseModel<LoginModel>> appLoginByValidateCode(@Field("data") String data);

    /**
     * 云通信token
     */
    @FormUrlEncoded
    @POST("rdbmsRest/getUserIMtokenInfo")
    Observable<BaseModel<IMToken>> getUserIMtokenInfo(@Field("data") String data);

    /**
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("rdbmsRest/getValidateCodeByPhoneNo")
    Observable<BaseModel> getValidateCodeByPhoneNo(@Field("data") String data);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("rdbmsRest/appRegister")
    Observable<BaseModel> appRegister(@Field("data") String data);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("rdbmsRest/appPaswRecovery")
    Observable<BaseModel> appPaswRecovery(@Field("data") String data);

    /*
    * 修改学生信息
    * */
    @Multipart
    @POST("student/updateStudentInfo")
    Observable<BaseModel> updateStudentInfo(@Part("data") RequestBody homeworkInfo, @Part MultipartBody.Part file);


    /**
     * 查询订单记录
     */
    @FormUrlEncoded
    @POST("orders/selectMoreOrder")
    Observable<BaseModel<List<OrderRecordModel>>> selectMoreOrder(@Field("data") String data);

    /**
     * 获取老师的信息
     */
    @FormUrlEncoded
    @POST("teacher/getTeacherInfoById")
    Observable<BaseModel<TeacherModel>> getTeacherInfoById(@Field("data") String data);

    /**
     * 发放优惠券
     */
    @FormUrlEncoded
    @POST("appTicket/exchangeGood")
    Observable<BaseModel> exchangeCoupons(@Field("data") String data);

    /**
     * 获取无人使用的优惠券
     */
    @FormUrlEncoded
    @POST("appTicket/getValidTicket")
    Observable<BaseModel<List<TicketModel>>> getNoUserTicket(@Field("data") String data);

    /**
     * 按类型获取可用的优惠券
     */
    @FormUrlEncoded
    @POST("appTicket/getValidTicketByType")
    Observable<BaseModel<List<TicketModel>>> getValidTicketByType(@Field("data") String data);

    /**
     * 查询已使用的优惠券
     */
    @FormUrlEncoded
    @POST("appTicket/getVoidTicket")
    Observable<BaseModel<List<TicketModel>>> getUsedTicket(@Field("data") String data);

    /**
     * 提交评价信息
     */
    @FormUrlEncoded
    @POST("rdbmsRest/insertExecute")
    Observable<BaseModel> evaluateOrder(@Field("data") String data);

    /**
     * 通用插入
     */
    @FormUrlEncoded
    @POST("rdbmsRest/insertExecute")
    Observable<BaseModel> insertExecute(@Field("data") String data);

    /**
     * 获取支付宝订单号
     */
    @FormUrlEncoded
    @POST("alipay/createOrder")
    Observable<BaseModel> createOrder(@Field("data") String data);

    /**
     * 获取支付宝订单号 约定
     */
    @FormUrlEncoded
    @POST("alipay/createOrder")
    Observable<BaseModel> delayedAlipayPayCreateOrder(@Field("data") String data);

    /**
     * 获取微信订单号
     */
    @FormUrlEncoded
    @POST("weiXinPay/createWxOrder")
    Observable<BaseModel<WeChatPayModel>> createWxOrder(@Field("data") String data);

    /**
     * 获取微信订单号 约定
     */
    @FormUrlEncoded
    @POST("weiXinPay/createWxOrder")
    Observable<BaseModel<WeChatPayModel>> delayedWxPayCreateOrder(@Field("data") String data);

    /**
     * 查询服务载体
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<SchoolModel.SchoolListRowsBean>>> getSchoolList(@Field("data") String data);

    /**
     * 获取班级
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<GradeModel>>> selectClassMore(@Field("data") String data);

    /**
     * 删除新增的学生
     */
    @FormUrlEncoded
    @POST("student/deleteStudentInfo")
    Observable<BaseModel> deleteStudentInfo(@Field("data") String data);

    /**
     * 获取家庭信息
     */
    @FormUrlEncoded
    @POST("family/getFamilyInfo")
    Observable<BaseModel<FamilyInfoModel>> getFamilyInfo(@Field("data") String data);

    /**
     * 插入家长信息，学号，村，身份，家庭住址，姓名，联系方式，是否接孩子etc
     */
    @FormUrlEncoded
    @POST("family/insertOtherFamilyInfo")
    Observable<BaseModel> insertOtherFamilyInfo(@Field("data") String data);

    /**
     * 修改家长信息，学号，村，身份，家庭住址，姓名，联系方式，是否接孩子etc
     */
    @FormUrlEncoded
    @POST("family/updateOtherFamilyInfo")
    Observable<BaseModel> updateOtherFamilyInfo(@Field("data") String data);

    /**
     * 删除家长信息，学号，村，身份，家庭住址，姓名，联系方式，是否接孩子etc
     */
    @FormUrlEncoded
    @POST("family/deleteOtherFamilyInfo")
    Observable<BaseModel> deleteOtherFamilyInfo(@Field("data") String data);

    /**
     * 获取学校名称
     */
    @FormUrlEncoded
    @POST("tfSchool/selectSchoolByName")
    Observable<BaseModel<SchoolModel>> selectSchoolByName(@Field("data") String data);

    /**
     * 获取托管信息
     */
    @FormUrlEncoded
    @POST("trusteeship/getTruteeshipListById")
    Observable<BaseModel<TrusteeshipInfo>> getTruteeshipListById(@Field("data") String data);

    /**
     * 根据村获取托管信息
     */
    @FormUrlEncoded
    @POST("trusteeship/getTruteeshipListBySchoolId")
    Observable<BaseModel<TruteeshipModel>> getTruteeshipListBySchoolId(@Field("data") String data);

    /**
     * 获取报名列表
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<EnrollModel>>> getEnrollList(@Field("data") String data);

    /**
     * 获取某个学生的托管列表
     */
    @FormUrlEncoded
    @POST("student/getStudentfoById")
    Observable<BaseModel> getStudentfoById(@Field("data") String data);

    /**
     * 获取报名详情
     */
    @FormUrlEncoded
    @POST("teacher/getAudit_detailsByStudenId")
    Observable<BaseModel<EnrollDetailModel>> getEnrollDetail(@Field("data") String data);

    /*
      处理报名信息
     */
    @FormUrlEncoded
    @POST("teacher/updateOrderAuditState")
    Observable<BaseModel> handleEnroll(@Field("data") String data);

    /*
    获取菜单
     */
    @FormUrlEncoded
    @POST("rdbmsRest/executeSelectMore")
    Observable<BaseModel> getHomeMenu(@Field("data") String data);

    /*
    获取任务单列表
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<TaskModel>>> getTaskList(@Field("data") String data);

    /*
    获取指导年级班级
     */
    @FormUrlEncoded
    @POST("appMenu/getplate")
    Observable<BaseModel<List<GuideGradeModel>>> getGuideGradeList(@Field("data") String data);



    /*
    修改密码接口
     */
    @FormUrlEncoded
    @POST("rdbmsRest/changeUserPw")
    Observable<BaseModel> changeUserPw(@Field("old_pwd") String old_pwd, @Field("user_id") String user_id, @Field("new_pwd") String new_pwd);

    /*
    修改老师信息
    * */
    @Multipart
    @POST("teacher/updateTeacherInfo")
    Observable<BaseModel> updateTeacherInfo(@Part("data") RequestBody homeworkInfo, @Part MultipartBody.Part file);

    /*
    修改老师信息
    * */
    @Multipart
    @POST("teacher/updateTeacherInfo")
    Observable<BaseModel> updateTeacherInfo(@Part("data") RequestBody teacherInfo);

    /*
    获取老师班级明细
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<ClassModel>>> getTeacherClass(@Field("data") String data);

    /*
       获取学生明细
        */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<FamilyInfoModel.StudentListRowsBean>>> getTeacherClassStu(@Field("data") String data);

    /*
    根据班级获取同班同学
    * */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<FamilyInfoModel.StudentListRowsBean>>> getStuListByClass(@Field("data") String data);

    /*
    获取任务单
     */
    @FormUrlEncoded
    @POST("teacher/getTaskToComplete")
    Observable<BaseModel<List<TaskModel>>> getTaskToComplete(@Field("data") String data);

    /*
     * 完成任务单
     */
    @FormUrlEncoded
    @POST("teacher/updateTaskToComplete")
    Observable<BaseModel> finishTask(@Field("data") String data);

    /*
     * 获取列表
     */
    @FormUrlEncoded
    @POST("teacher/getDailyDishByTeacherID")
    Observable<BaseModel<List<CookModel>>> getDayCookList(@Field("data") String data);

    /*
     * 获取一周食谱
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<WeekCookModel>>> getWeekCookBook(@Field("data") String data);

    /*
     * 添加菜谱
     */
    @Multipart
    @POST("teacher/insertDailyDish")
    Observable<BaseModel> addDayCookBook(@Part("data") RequestBody homeworkInfo, @Part List<MultipartBody.Part> file);

    /*
     * 添加作业
     */
    @Multipart
    @POST("teacher/insertDailyHomework")
    Observable<BaseModel> addHomeWork(@Part("data") RequestBody homeworkInfo, @Part List<MultipartBody.Part> file);

    /*
     * 添加作业（图片、视频、音频）
     */
    @Multipart
    @POST("teacher/insertDailyHomework")
    Observable<BaseModel> addHomeWorkNew(@Part("data") RequestBody homeworkInfo, @Part List<MultipartBody.Part> picFile, @Part List<MultipartBody.Part> videoFile, @Part List<MultipartBody.Part> audioFile);

    /**
     * Posts to teacher/getDailyHomeworkList and parses the result as a list of HomeWorkModel.
     * getHomeWorkListNew hits the very same endpoint but parses into HomeWorkNewModel. Choosing
     * between the two only changes which model the response fields are mapped onto, not what is
     * requested. The homework itself is created through addHomeWork or addHomeWorkNew, which both
     * post to teacher/insertDailyHomework.
     */
    @FormUrlEncoded
    @POST("teacher/getDailyHomeworkList")
    Observable<BaseModel<List<HomeWorkModel>>> getHomeWorkList(@Field("data") String data);

    /**
     * Same endpoint and "data" field as getHomeWorkList, parsed into HomeWorkNewModel instead. It
     * pairs with addHomeWorkNew, which uploads separate picture, video and audio part lists. A
     * field present in the response but absent from the chosen model is simply not mapped.
     * Switching a screen between the two lists therefore means switching the model it reads.
     */
    @FormUrlEncoded
    @POST("teacher/getDailyHomeworkList")
    Observable<BaseModel<List<HomeWorkNewModel>>> getHomeWorkListNew(@Field("data") String data);

    /**
     * Posts to teacher/getErrorHomeworkList and parses a list of HomeWorkScoreModel.
     * getWrongRecordList calls the same path but maps it onto WrongRecordModel. Records for this
     * endpoint are written by saveHomeWorkScore and saveErrorHomework. Both of those post to
     * teacher/insertErrorHomework with a "data" part plus picture, video and audio file lists.
     */
    @FormUrlEncoded
    @POST("teacher/getErrorHomeworkList")
    Observable<BaseModel<List<HomeWorkScoreModel>>> getHomeWorkScoreList(@Field("data") String data);

    /*
     * 保存批注及分数
     */
    @Multipart
    @POST("teacher/insertErrorHomework")
    Observable<BaseModel> saveHomeWorkScore(@Part("data") RequestBody homeworkInfo, @Part List<MultipartBody.Part> picFile, @Part List<MultipartBody.Part> videoFile, @Part List<MultipartBody.Part> audioFile);

    /*
     * 插入错题
     */
    @Multipart
    @POST("teacher/insertErrorHomework")
    Observable<BaseModel> saveErrorHomework(@Part("data") RequestBody errorHomeworkInfo, @Part List<MultipartBody.Part> picFile, @Part List<MultipartBody.Part> videoFile, @Part List<MultipartBody.Part> audioFile);

    /**
     * Same endpoint as getHomeWorkScoreList, teacher/getErrorHomeworkList, with the result parsed
     * as WrongRecordModel rows. The server cannot tell these two calls apart. Any difference in
     * the rows returned must come from the "data" string the caller sends.
     */
    @FormUrlEncoded
    @POST("teacher/getErrorHomeworkList")
    Observable<BaseModel<List<WrongRecordModel>>> getWrongRecordList(@Field("data") String data);

    /**
     * Posts to teacher/getSuperviseReviewByTeacherID and expects the payload to be a JSON array of
     * SuperviseReviewModel. Compare getSuperviseReviewEvnList, whose by-class endpoint is declared
     * to return a single object. The declared shape must match what the server sends in each case,
     * or parsing the response fails.
     */
    @FormUrlEncoded
    @POST("teacher/getSuperviseReviewByTeacherID")
    Observable<BaseModel<List<SuperviseReviewModel>>> getSuperviseReviewList(@Field("data") String data);

    /**
     * Although this is a family-side listing, the path sits under teacher/, namely
     * teacher/getFamilyDailyHomeworkList. The result is a list of TodayHomeWorkListModel, so the
     * server payload must be an array.
     */
    @FormUrlEncoded
    @POST("teacher/getFamilyDailyHomeworkList")
    Observable<BaseModel<List<TodayHomeWorkListModel>>> getTodayHomeworkList(@Field("data") String data);

    /**
     * Unlike getSuperviseReviewList, this declares one SuperviseReviewEvnDataModel rather than a
     * list. An array payload from teacher/getSuperviseReviewByClassID would therefore not map onto
     * this type.
     */
    @FormUrlEncoded
    @POST("teacher/getSuperviseReviewByClassID")
    Observable<BaseModel<SuperviseReviewEvnDataModel>> getSuperviseReviewEvnList(@Field("data") String data);

    /**
     * Posts to monthstar/getMonthStart and parses a list of MonthStarModel. getGloryWallList calls
     * the identical endpoint with the same single "data" field and maps the rows onto
     * GloryWallModel instead.
     */
    @FormUrlEncoded
    @POST("monthstar/getMonthStart")
    Observable<BaseModel<List<MonthStarModel>>> getMonthStart(@Field("data") String data);

    /**
     * Shares monthstar/getMonthStart with getMonthStart, so the same server response is read as
     * GloryWallModel rows. Whether the two screens get different rows depends only on the "data"
     * string each caller builds.
     */
    @FormUrlEncoded
    @POST("monthstar/getMonthStart")
    Observable<BaseModel<List<GloryWallModel>>> getGloryWallList(@Field("data") String data);

    /*
      插入学生信息
    * */
    @Multipart
    @POST("student/insertStudentInfo")
    Observable<BaseModel> insertStudentInfo(@Part("data") RequestBody homeworkInfo, @Part MultipartBody.Part file);
    /*
      考勤
    * */
    @Multipart
    @POST("rdbmsRest/signIn")
    Observable<BaseModel> signStuByTeacher(@Part("data") RequestBody homeworkInfo, @Part MultipartBody.Part file);
    /*
      查询所有字典
    * */
    @FormUrlEncoded
    @POST("dict/getDictByType")
    Observable<BaseModel<List<ValueLabelModel>>> getDictByType(@Field("data") String data);

    /**
     * Another rdbmsRest/selectMore query returning FamilyInfoModel.StudentListRowsBean rows.
     * getTeacherClassStu and getStuListByClass have exactly this signature, path and result type.
     * The three differ only in name, so the student set returned is decided entirely by the query
     * in "data".
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<FamilyInfoModel.StudentListRowsBean>>> getChildrenInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("family/getSchoolHomeworkByStudentID")
    Observable<BaseModel<List<HomeWorkListModel>>> getSchoolHomeworkList(@Field("data") String data);

    /*
     * 添加作业
     */

    @Multipart
    @POST("family/insertSchoolHomework")
    Observable<BaseModel> uploadSchoolHomework(@Part("data") RequestBody homeworkInfo, @Part List<MultipartBody.Part> file);

    /*
     * 获取学生家庭信息
     */

    @FormUrlEncoded
    @POST("family/getStudenFamilyInfo")
    Observable<BaseModel<StudentFamilyInfo>> getStudenFamilyInfo(@Field("data") String data);

    /*
     * 修改家长信息
     */

    @Multipart
    @POST("family/updateFamilyInfo")
    Observable<BaseModel> updateFamilyInfo(@Part("data") RequestBody homeworkInfo, @Part MultipartBody.Part file);

    /*
     * 修改家长信息
     */
    @Multipart
    @POST("family/updateFamilyInfo")
    Observable<BaseModel> updateFamilyInfo(@Part("data") RequestBody homeworkInfo);

    /*
     * 创建微信订单（充值）
    */

    @FormUrlEncoded
    @POST("weiXinPay/createwalletWxOrder")
    Observable<BaseModel<WeChatPayModel>> createRechargeWxOrder(@Field("data") String data);

    /*
     * 创建支付宝订单
     */

    @FormUrlEncoded
    @POST("alipay/walletcreateOrder")
    Observable<BaseModel> createRechargeAliOrder(@Field("data") String data);

    /*
     * 查询托管费用
     */

    @FormUrlEncoded
    @POST("delayconfig/getCostByTrusteeshipid")
    Observable<BaseModel<CostTrusteeshipModel>> getCostByTrusteeshipid(@Field("data") String data);


    /*
     * 查询我的钱包
     */

    @FormUrlEncoded
    @POST("appwallet/mywallet")
    Observable<BaseModel<MyWalletModel>> getMyWallet(@Field("data") String data);


    /*
     * 获取离学校最近的学校
     */

    @FormUrlEncoded
    @POST("tfSchool/findNearbySchoolPosition")
    Observable<BaseModel<NearSchoolModel>> findNearbySchoolPosition(@Field("data") String data);

    /*
     * 通过钱包支付
     */

    @FormUrlEncoded
    @POST("appwallet/payByWallet")
    Observable<BaseModel> createOrderByWallet(@Field("data") String data);

    /*
     * 获取托管结束时长比学生签离的日期
     */
    @FormUrlEncoded
    @POST("rdbmsRest/selectMore")
    Observable<BaseModel<List<SignOutDateModel>>> getSignOutDateListInfo(@Field("data") String data);
}
