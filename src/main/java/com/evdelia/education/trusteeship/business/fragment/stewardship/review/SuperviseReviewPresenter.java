/*
 * Fetches the two paged supervision-review lists over HTTP and reports each outcome to the view as
 * a Message through handlePresenterCallback. The main list sends 1000 with the rows on success and
 * 1004 otherwise; the per-class list sends 2000 and 2004 in the same way. On success both copy the
 * requested page into arg1. Both turn a false state flag and a transport error into the same
 * failure code, so the view needs only one failure path per list.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.SuperviseReviewEvnDataModel;
import com.evdelia.education.trusteeship.model.SuperviseReviewModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

/**
 * description: 督查复盘
 */
public class SuperviseReviewPresenter extends BasePresenter {


    /**
     * Receives every callback; it is held apart from the model that is passed to the superclass.
     */
    private IView iView;

    public SuperviseReviewPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }


    /**
     * The page number is sent as a decimal string (3 becomes "3") and echoed back in arg1, so the
     * view knows which page the rows fill.
     */
    public void getSuperviseReviewList(final int pageIndex) {
        HttpUtils.getSuperviseReviewList(pageIndex + "", new BaseObserver<BaseModel<List<SuperviseReviewModel>>>() {
            @Override
            public void onNext(BaseModel<List<SuperviseReviewModel>> data) {
                Message message = Message.obtain(iView);
                if (data.isState()) {
                    message.what = 1000;
                    message.obj = data.getData();
                    message.arg1 = pageIndex;
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first; the view then still gets 1004 so it
                // can end its loading state.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }


    public void getSuperviseReviewEevList(String classId, final int pageIndex) {
        HttpUtils.getSuperviseReviewEvnList(classId, pageIndex + "", new BaseObserver<BaseModel<SuperviseReviewEvnDataModel>>() {
            @Override
            public void onNext(BaseModel<SuperviseReviewEvnDataModel> data) {
                Message message = Message.obtain(iView);
                if (data.isState()) {
                    message.what = 2000;
                    // When the payload is null, obj is not assigned, but the view still receives
                    // 2000 with the page in arg1.
                    if (data.getData() != null) {
                        message.obj = data.getData().getReviewRows();
                    }
                    message.arg1 = pageIndex;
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
}
