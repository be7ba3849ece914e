/*
 * Runs the three network calls of enrollment review: the order list for a class, one order's
 * details, and approving or refusing an order. Each call turns the reply into a Message for the
 * view. The code is a success code (1000, 2000, 3000) when the reply's state flag is set, and a
 * failure code (1004, 2004, 3004) when the flag is not set or the request errors.
 * AuditEnrollActivity and EnrollDetailActivity both use this presenter, and each handles only the
 * codes of its own calls.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.EnrollDetailModel;
import com.evdelia.education.trusteeship.model.EnrollModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

public class AuditEnrollPresenter extends BasePresenter {

    /**
     * View that receives every result Message; it is kept apart from the model that is handed to
     * the base class.
     */
    private IView iView;

    public AuditEnrollPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * 获取报名表列表
     * @param classId classId
     */
    public void getEnrollList(String classId) {
        HttpUtils.getEnrollList(classId, new BaseObserver<BaseModel<List<EnrollModel>>>() {
            @Override
            public void onNext(BaseModel<List<EnrollModel>> baseModel) {
                // The Message is obtained for the view before the outcome is known; its what, and
                // on success its obj, are filled in below.
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 1000;
                    // Only success carries a payload, the list; a 1004 message has no obj.
                    message.obj = baseModel.getData();
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, and the view still gets 1004 so
                // its refresh spinner can stop.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * 获取报名表详情
     */
    public void getEnrollDetail(String id, String orderId) {
        HttpUtils.getEnrollDetail(id, orderId, new BaseObserver<BaseModel<EnrollDetailModel>>() {
            @Override
            public void onNext(BaseModel<EnrollDetailModel> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    // Success carries the detail model; a 2004 result makes the detail screen
                    // close.
                    message.what = 2000;
                    message.obj = baseModel.getData();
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
     * 处理
     * @param id studentId
     * @param orderId
     * @param classId
     * @param studentId
     * @param isPass 通过/拒绝
     */
    public void handleEnroll(String id, String orderId, String classId, String studentId, boolean isPass) {
        // Unlike the other two calls, this observer also gets the top activity's fragment manager
        // and a "processing" label.
        HttpUtils.handleEnroll(id, orderId, classId, studentId, isPass, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "处理中...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                // A failed reply carries the server's message, passed through isStringEmptyInit,
                // for the view to show; a successful reply carries nothing.
                message.what = baseModel.isState() ? 3000 : 3004;
                if (!baseModel.isState()) {
                    message.obj = StringUtils.isStringEmptyInit(baseModel.getMessage());
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                // A request error sends 3004 with no obj, so the view shows its own default text.
                message.what = 3004;
                iView.handlePresenterCallback(message);
            }
        });
    }

}
