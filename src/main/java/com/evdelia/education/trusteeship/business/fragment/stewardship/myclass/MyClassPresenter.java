/*
 * Presenter for the class screens that runs four network calls through HttpUtils and turns each
 * result into a Message for the view. Each call has its own success/failure code pair: 2000/2004
 * for both student-list requests, 3000/3004 for sign-in/out, 4000/4004 for delayed sign-out and
 * 5000/5004 for the class list. Each reply and each error ends in one
 * iView.handlePresenterCallback call, so the view reacts by the value of what. Only successful
 * list replies carry data in obj.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.ClassModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

public class MyClassPresenter extends BasePresenter {

    private static final String SIGN_IN_TYPE ="1";
    private static final String SIGN_OUT_TYPE ="2";

    /**
     * View that receives every result Message; it is set once in the constructor.
     */
    private IView iView;

    public MyClassPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * 获取指定老师托管班级学生列表
     *
     * @param teacherId
     */
    public void getTeacherClassStu(String teacherId) {
        HttpUtils.getTeacherClassStu(teacherId, new BaseObserver<BaseModel<List<FamilyInfoModel.StudentListRowsBean>>>() {
            @Override
            public void onNext(BaseModel<List<FamilyInfoModel.StudentListRowsBean>> model) {
                Message message = Message.obtain(iView);
                // A reply with a false state is treated like a transport error and sends 2004 with
                // no data.
                if (model.isState()) {
                    message.what = 2000;
                    // obj holds the List of StudentListRowsBean, and the view casts it back from
                    // Object.
                    message.obj = model.getData();
                } else {
                    message.what = 2004;
                }
                // Shares codes 2000/2004 with getStuListByClass, so the view cannot tell from the
                // code which of the two lists arrived.
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, and only then is the view told of
                // the failure.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 2004;
                iView.handlePresenterCallback(message);
            }
        });
    }
    /**
     * 获取班级学生列表
     *
     * @param classId
     */
    public void getStuListByClass(String classId) {
        HttpUtils.getStuListByClass(classId, new BaseObserver<BaseModel<List<FamilyInfoModel.StudentListRowsBean>>>() {
            @Override
            public void onNext(BaseModel<List<FamilyInfoModel.StudentListRowsBean>> model) {
                Message message = Message.obtain(iView);
                if (model.isState()) {
                    message.what = 2000;
                    // Same message shape as getTeacherClassStu, so one handler in the view can
                    // show either list.
                    message.obj = model.getData();
                } else {
                    message.what = 2004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 2004;
                iView.handlePresenterCallback(message);
            }
        });
    }
    /**
     * 托管考勤（签到，签出）
     *
     * @param stuIds
     * @param type
     * @param trusteeshipId
     * @param classId
     * @param trusteeshipType
     * @param userType
     * @param signPic
     */
    public void signStuByTeacher(String stuIds, String type, String trusteeshipId, String classId, String trusteeshipType,
                                 String userType, String signPic, String loadingContent) {
        HttpUtils.signStuByTeacher(stuIds, type, trusteeshipId, classId, trusteeshipType, userType, signPic,
                new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), loadingContent) {
            @Override
            public void onNext(BaseModel model) {
                Message message = Message.obtain(iView);
                // For example, a reply with state false gives 3004, and the server's message still
                // travels in obj.
                message.what = model.isState() ? 3000 : 3004;
                message.obj = model.getMessage();
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                // On a transport error obj stays unset, unlike a 3004 from a reply, so the view
                // must allow for a null obj.
                message.what = 3004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * 托管延迟接送
     * @param stuIds
     * @param delayTime
     * @param isMeal
     */
    public void delaySignOutByTeacher(String stuIds,String delayTime,String isMeal){

        // The loading text is fixed here, unlike signStuByTeacher where the caller passes it.
        HttpUtils.delaySignOutByTeacher(stuIds, delayTime,isMeal, new BaseObserver<BaseModel>(AppManager.get().getTopActivity()
                .getFragmentManager(), "正在签退...") {
            @Override
            public void onNext(BaseModel model) {
                Message message = Message.obtain(iView);

                // Only the outcome is reported; no data or server message is put in obj.
                message.what = model.isState() ? 4000 : 4004;
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 4004;
                iView.handlePresenterCallback(message);
            }
        });
    }
    /**
     * 获取教职工的班级列表
     */

    public void getTeacherClass(){
        HttpUtils.getTeacherClass(new BaseObserver<BaseModel<List<ClassModel>>>() {
            @Override
            public void onNext(BaseModel<List<ClassModel>> model) {
                Message msg = Message.obtain(iView);
                if (model.isState()) {
                    msg.what = 5000;
                    // obj carries the List of ClassModel on success.
                    msg.obj = model.getData();
                } else {
                    msg.what = 5004;
                }
                iView.handlePresenterCallback(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 5004;
                iView.handlePresenterCallback(message);
            }
        });
    }

}
