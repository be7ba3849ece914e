/*
 * Sends a family member's details to the server, either as a new record or as an edit of an
 * existing one, and reports success back to the view it was built with. Both public methods first
 * run the same field check. That check shows a toast for the first blank field and stops the
 * request. After a successful response the presenter hands the view a Message whose what code
 * tells the two outcomes apart. A response whose state is false shows the server's own message as
 * a toast instead.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.text.TextUtils;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.ToastUtils;

public class AddParentPresenter extends BasePresenter {

    /**
     * Value put in Message.what after an insert succeeds, so the view can tell it apart from the
     * update result.
     */
    private static final int INSERT_PARENT_INFO_SUCCESS=8; //插入家长信息成功

    private static final int UPDATE_PARENT_INFO_SUCCESS=129; //更新家长信息成功
    /**
     * View that receives every success callback; it is also passed to Message.obtain when building
     * each callback message.
     */
    private IView iView;

    public AddParentPresenter(IModel mModel, IView iView) {
        super(mModel);
        this.iView = iView;
    }

    /**
     * Sends a new family member record for the given fid, but only when all six text fields are
     * non-empty. The BaseObserver shows its progress text on the fragment manager of whatever
     * activity AppManager reports as top when the call is made.
     */
    public void insertOtherFamilyInfo(String fid, String name, String relationship, String phoneNo, String is_master_guardians, String jobType, String address){
        if(isEmpty(name,relationship,phoneNo,is_master_guardians,jobType,address)){
            HttpUtils.insertOtherFamilyInfo(fid,name,relationship,phoneNo,is_master_guardians,jobType,address,new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(),"正在提交...") {
                @Override
                public void onNext(BaseModel baseModel) {
                    if(baseModel.isState()){
                        Message message=Message.obtain(iView);
                        message.what=INSERT_PARENT_INFO_SUCCESS;
                        iView.handlePresenterCallback(message);
                    }else{
                        ToastUtils.showToast(baseModel.getMessage());
                    }
                }
                @Override
                public void onError(Throwable e) {
                    // The base error handling runs first, then a generic network failure toast
                    // follows.
                    super.onError(e);
                    ToastUtils.showToast("网络请求失败!");
                }
            });
        }
    }

    /**
     * Sends edited values for an existing record. On success it copies the same values into
     * otherFamilyInfoBean, so the caller's object reflects the edit without a reload, and passes
     * that object back in message.obj.
     */
    public void updateOtherFamilyInfo(String fid, String name, String relationship, String phoneNo, String is_master_guardians, String jobType, String address, FamilyInfoModel.OtherFamilyInfoBean otherFamilyInfoBean){
        if(isEmpty(name,relationship,phoneNo,is_master_guardians,jobType,address)) {
            HttpUtils.updateOtherFamilyInfo(fid, name, relationship, phoneNo, is_master_guardians, jobType, address, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在提交...") {
                @Override
                public void onNext(BaseModel baseModel) {
                    if (baseModel.isState()) {
                        // The bean is changed only after the server reports success, so a rejected
                        // update leaves it as it was.
                        otherFamilyInfoBean.setV_address(address);
                        otherFamilyInfoBean.setV_name(name);
                        otherFamilyInfoBean.setV_relationship(relationship);
                        otherFamilyInfoBean.setV_jobtype(jobType);
                        otherFamilyInfoBean.setV_ismaster_guardians(is_master_guardians);
                        otherFamilyInfoBean.setV_phoneno(phoneNo);
                        Message message = Message.obtain(iView);
                        message.what = UPDATE_PARENT_INFO_SUCCESS;
                        message.obj = otherFamilyInfoBean;
                        iView.handlePresenterCallback(message);
                    } else {
                        ToastUtils.showToast(baseModel.getMessage());
                    }
                }
            });
        }
    }


    //所有字段都已填写时返回true，否则提示第一个为空的字段并返回false
    private boolean isEmpty(String name, String relationship, String phoneNo, String is_master_guardians, String jobType, String address) {
        // Checks run in form order and stop at the first blank field, so with both name and phone
        // empty only the name toast appears. TextUtils.isEmpty treats null and the empty string
        // alike, while a string of spaces counts as filled.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("家长姓名不能为空");
        } else if (TextUtils.isEmpty(relationship)) {
            ToastUtils.showToast("请选择关系");
        } else if (TextUtils.isEmpty(phoneNo)) {
            ToastUtils.showToast("家长联系方式不能为空");
        } else if (TextUtils.isEmpty(is_master_guardians)) {
            ToastUtils.showToast("请选择是否为监护人");
        } else if (TextUtils.isEmpty(jobType)) {
            ToastUtils.showToast("工作类型不能为空");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("家庭地址不能为空");
        } else {
            return true;
        }
        return false;
    }

}
