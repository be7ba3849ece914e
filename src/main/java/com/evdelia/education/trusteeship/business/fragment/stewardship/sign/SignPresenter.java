/*
 * Sends two sign-related requests through HttpUtils and turns each response into a Message for the
 * view given to the constructor. Each request gets a BaseObserver that shows a loading dialog on a
 * fragment manager while it runs. Its callback puts a result code in message.what and hands the
 * message to the view's handlePresenterCallback, so the view has to switch on these codes.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.app.FragmentManager;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.SignOutDateModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

public class SignPresenter extends BasePresenter {

    /**
     * The view that receives every result Message; the model goes to the BasePresenter constructor
     * instead.
     */
    private IView mIView;

    public SignPresenter(IModel mIModel, IView iView) {
        super(mIModel);
        this.mIView = iView;
    }


    public void getSignOutDateListInfo(String beginTime,
                                       final String endTime, String studentId,
                                       int signUserType, FragmentManager fragmentManager) {

        HttpUtils.getSignOutDateListInfo(beginTime, endTime, studentId, signUserType, new BaseObserver<BaseModel<List<SignOutDateModel>>>(fragmentManager,
                "正在加载...") {
            @Override
            public void onNext(BaseModel<List<SignOutDateModel>> listBaseModel) {
                // On success the view gets code 2000 with the list in obj. When the response state
                // is false it gets 2004 and no data. Only onNext is overridden here, so errors
                // follow BaseObserver's own handling.
                Message message = Message.obtain(mIView);
                if (listBaseModel.isState()) {
                    message.what = 2000;
                    message.obj= listBaseModel.getData();
                } else {
                    message.what = 2004;
                }
                mIView.handlePresenterCallback(message);
            }
        });

    }

    public void signStuByTeacher(String stuIds, String type, String trusteeshipId,
                                 String classId, String trusteeshipType, String userType,
                                 String signPic,String loadingContent) {
        // The loading dialog is shown on the fragment manager of the activity that AppManager
        // reports as topmost, with the caller's loadingContent as its text.
        HttpUtils.signStuByTeacher(stuIds, type, trusteeshipId
                , classId, trusteeshipType, userType,
                signPic, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), loadingContent) {
                    @Override
                    public void onNext(BaseModel booleanBaseModel) {
                        Message message = Message.obtain(mIView);
                        message.what = booleanBaseModel.isState() ? 3000 : 3004;
                        mIView.handlePresenterCallback(message);
                    }

                    // A failed request reports the same 3004 code as a false response state, so
                    // the view gets a reply either way but cannot tell the two cases apart.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Message message = Message.obtain(mIView);
                        message.what = 3004;
                        mIView.handlePresenterCallback(message);
                    }
                });
    }

}
