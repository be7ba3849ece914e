/*
 * Fetches data for the agency detail screen through HttpUtils and reports each outcome to the
 * IView as a Message whose what code names the case. The three requests are independent:
 * trusteeship info by id, family info with checks on the required parent fields and the child
 * list, and an IM token. Every reply goes through handlePresenterCallback on the iView given at
 * construction, and on success obj carries the payload. Some outcomes send nothing: a trusteeship
 * reply with a false state sends no message. Neither the trusteeship request nor the family
 * request overrides onError, so their errors are left to BaseObserver.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.text.TextUtils;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.TrusteeshipInfo;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

public class TrusteeshipAgencyDetailPresenter extends BasePresenter {

    /**
     * Receives every callback Message and is also the target passed to Message.obtain.
     */
    private IView iView;

    public TrusteeshipAgencyDetailPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * Sent as message.what when trusteeship info arrives; because the constant is private, the
     * view's handler has to match the same number.
     */
    private static final int TRUSTEESHIP_AGENCY_DETAIL_SUCCESS   = 0x03;

    /**
     * 托管信息
     *
     * @param trusteeshipId
     */
    public void getTruteeshipListById(String trusteeshipId) {
        HttpUtils.getTruteeshipListById(trusteeshipId, new BaseObserver<BaseModel<TrusteeshipInfo>>() {
            @Override
            public void onNext(BaseModel<TrusteeshipInfo> baseModel) {
                // A reply with a false state sends no message, so the view gets no callback in
                // that case.
                if (baseModel.isState()) {
                    TrusteeshipInfo trusteeshipInfo = baseModel.getData();
                    // Replaces the head of the returned info with the one held by ConstantManager
                    // before handing it on.
                    trusteeshipInfo.setHead(ConstantManager.getInstance().getPostHeadModel());
                    Message message = Message.obtain(iView);
                    message.what = TRUSTEESHIP_AGENCY_DETAIL_SUCCESS;
                    message.obj = trusteeshipInfo;
                    iView.handlePresenterCallback(message);
                }
            }
        });
    }

    /**
     * Result codes for getFamilyInfo; CHILD_INFO_FAILED means the parent fields are complete but
     * no student is listed.
     */
    private static final int GET_PARENT_INFO_SUCCESS    = 0x31;
    private static final int GET_PARENT_INFO_FAILED     = 0x32;
    private static final int GET_CHILD_INFO_FAILED      = 0x33;

    /**
     * 获取家庭信息
     */
    public void getFamilyInfo() {
        HttpUtils.getFamilyInfo(new BaseObserver<BaseModel<FamilyInfoModel>>() {
            @Override
            public void onNext(BaseModel<FamilyInfoModel> familyInfo) {
                // One message is obtained before the checks, and every branch below sets exactly
                // one what code, so each reply produces exactly one callback.
                Message message = Message.obtain(iView);
                if (familyInfo.isState()) {
                    FamilyInfoModel.FamilyInfoBean familyInfoBean = familyInfo.getData().getFamilyInfo();
                    if (null == familyInfoBean) {
                        message.what = GET_PARENT_INFO_FAILED;
                    } else {
                        //家长信息非空，判断必填项
                        if (!TextUtils.isEmpty(familyInfoBean.getV_address()) && !TextUtils.isEmpty(familyInfoBean.getV_relationship()) && !TextUtils.isEmpty(familyInfoBean.getV_name())) {
                            // Reached only when address, relationship and name are all non-empty;
                            // for example, an empty address gives PARENT_INFO_FAILED whatever the
                            // student list holds.
                            List<FamilyInfoModel.StudentListRowsBean> studentListRows = familyInfo.getData().getStudentListRows();
                            // A null list and an empty list are handled the same way: both give
                            // CHILD_INFO_FAILED, and that message still carries the family data in
                            // obj.
                            if (null != studentListRows && studentListRows.size() > 0) {
                                message.what = GET_PARENT_INFO_SUCCESS;
                                message.obj = familyInfo.getData();
                            } else {
                                message.what = GET_CHILD_INFO_FAILED;
                                message.obj  = familyInfo.getData();
                            }
                        } else {
                            message.what = GET_PARENT_INFO_FAILED;
                        }
                    }
                } else {
                    message.what = GET_PARENT_INFO_FAILED;
                }
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * 获取用户IM信息
     */
    public void getUserIMtokenInfo(String userId, String vName) {
        // getTopActivity() is dereferenced at once to get a FragmentManager for the loading text,
        // so a top activity has to exist when this method is called.
        HttpUtils.getUserIMtokenInfo(userId, vName, new BaseObserver<BaseModel<IMToken>>(AppManager.get().getTopActivity().getFragmentManager(), "正在加载...") {
            @Override
            public void onNext(BaseModel<IMToken> imTokenBaseModel) {
                Message message = Message.obtain(iView);
                if (imTokenBaseModel.isState()) {
                    // 9000 marks a token success and carries the IMToken in obj; 9004 is used both
                    // for a false state and for a request error.
                    message.what = 9000;
                    message.obj  = imTokenBaseModel.getData();
                } else {
                    message.what = 9004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so whatever BaseObserver does on error happens before
                // the view receives 9004.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what    = 9004;
                iView.handlePresenterCallback(message);
            }
        });
    }

}
