/*
 * Serves the "me" screens: it loads the current user's profile, submits feedback, and reads or
 * updates teacher info. Each outcome reaches the view as a Message with a numeric code. The
 * profile request saves the user in ConstantManager and in two shared preferences, then builds the
 * six-row list the me page shows. The views match codes by value: 4 for the profile list,
 * 1000/1004 for feedback, 2000/2004 for reading teacher info and 3000/3004 for updating it.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.app.FragmentManager;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.MeFragmentModel;
import com.evdelia.education.trusteeship.model.TeacherModel;
import com.evdelia.education.trusteeship.model.UserInfoModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MePresenter extends BasePresenter {

    /**
     * Must equal MeFragment's own GET_USER_INFO_SUCCESS. The two constants are separate, so
     * changing only one stops the page from updating.
     */
    private static final int GET_USER_INFO_SUCCESS = 4;
    private IView iView;

    public MePresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    private void executeSelectOne() {
        // This request has no onError override, and a false state or null data also sends nothing.
        // On failure the view receives no Message and keeps its previous rows.
        HttpUtils.executeSelectOne(new BaseObserver<BaseModel<UserInfoModel>>() {
            @Override
            public void onNext(BaseModel<UserInfoModel> baseModel) {
                if (baseModel.isState()) {
                    UserInfoModel data = baseModel.getData();
                    if (data != null) {
                        // The user is saved before the Message goes out, so a view that reads
                        // ConstantManager or the preferences while handling it sees the new
                        // values.
                        ConstantManager.getInstance().setUserInfoModel(data); // 保存数据
                        new SharedPreferencesUtils().putSharedPreference("user_type", data.getV_usertype());
                        new SharedPreferencesUtils().putSharedPreference("head_portrait", data.getV_skin());
                        Message message = Message.obtain(iView);
                        message.what = GET_USER_INFO_SUCCESS;
                        message.obj = getListData(data);
                        iView.handlePresenterCallback(message);
                    }
                }
            }
        });
    }

    public void feedBack(String content) {
        HttpUtils.feedBack(content, new BaseObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel attendStatisticModelBaseModel) {
                Message message = Message.obtain(iView);
                // 1000 and 1004 are the codes ProblemFeedbackActivity switches on.
                message.what = attendStatisticModelBaseModel.isState() ? 1000 : 1004;
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    public void getUserInfo() {
        // Public entry point for the private profile request.
        executeSelectOne();
    }

    private List<MeFragmentModel> getListData(UserInfoModel data) {
        // MeFragment's click switch and MeContentHolder's icon switch both depend on this order,
        // from 0 for the header to 5 for feedback.
        List<MeFragmentModel> list = new ArrayList<>();
        // Only the header row carries user data; the menu rows pass empty strings in the first and
        // last arguments.
        list.add(new MeFragmentModel(data.getV_skin(), data.getV_name(), data.getV_phone())); // 头像
        list.add(new MeFragmentModel("", "已订购服务", "")); // 文字
        list.add(new MeFragmentModel("", "我的积分", "")); // 文字
        list.add(new MeFragmentModel("", "我的积分礼品", "")); // 文字
        list.add(new MeFragmentModel("", "我的钱包", "")); //  文字
        list.add(new MeFragmentModel("", "问题反馈", "")); // 文字
        return list;
    }



    /**
     * ==================================== 我是教师的方法在分割线之下 ↓↓↓↓↓↓↓↓↓↓↓↓↓ ====================================*
     */


    // 本地 常量定义 ↓↓↓↓↓↓
    private static final int GET_TEACHER_INFO_SUCCESS = 2000; // 查看老师信息成功
    /**
     * Each failure code is its success code plus 4, the same pattern as 1000/1004 above.
     */
    private static final int GET_TEACHER_INFO_ERROR = 2004; // 查看老师信息失败
    private static final int MODIFY_TEACHER_INFO_SUCCESS = 3000; // 修改老师信息成功
    private static final int MODIFY_TEACHER_INFO_ERROR = 3004; // 修改老师信息失败

    public void getTeacherInfoById(FragmentManager fm) {

        // On success obj carries the TeacherModel; a refusal or an error sends
        // GET_TEACHER_INFO_ERROR with no payload.
        HttpUtils.getTeacherInfoById(new BaseObserver<BaseModel<TeacherModel>>(fm, "正在处理...") {
            @Override
            public void onNext(BaseModel<TeacherModel> baseModel) {
                Message msg = Message.obtain(iView);
                if (baseModel.isState()) {
                    msg.what = GET_TEACHER_INFO_SUCCESS;
                    msg.obj = baseModel.getData();
                } else {
                    msg.what = GET_TEACHER_INFO_ERROR;
                }
                iView.handlePresenterCallback(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message msg = Message.obtain(iView);
                msg.what = GET_TEACHER_INFO_ERROR;
                iView.handlePresenterCallback(msg);
            }
        });
    }

    /**
     * The eleven strings are passed to HttpUtils.updateTeacherInfo in the same order. Only success
     * or failure is reported back, with no data.
     */
    public void updateTeacherInfo(String userName, String sex, String work, String contact, String workTime, String schoolName, String degree, String oath, String file, String isNurture, String isCertificate, FragmentManager fm) {

        HttpUtils.updateTeacherInfo(userName, sex, work, contact, workTime, schoolName, degree, oath, file, isNurture, isCertificate, new BaseObserver<BaseModel>(fm, "正在提交...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                message.what = baseModel.isState() ? MODIFY_TEACHER_INFO_SUCCESS : MODIFY_TEACHER_INFO_ERROR;
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = MODIFY_TEACHER_INFO_ERROR;
                iView.handlePresenterCallback(message);
            }
        });
    }

}
