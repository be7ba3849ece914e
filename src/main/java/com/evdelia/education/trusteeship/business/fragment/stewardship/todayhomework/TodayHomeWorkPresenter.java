/*
 * Fetches one page of today's homework for a class over HTTP and reports the outcome to the view
 * as a Message. A response whose state is true yields code 1000 carrying the data, with the
 * requested page number in arg1. A false state or a transport error yields code 1004 with no data.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.parent.HomeWorkListModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

/**
 * 今日作业Presenter
 */
public class TodayHomeWorkPresenter extends BasePresenter {

    private IView iView;

    public TodayHomeWorkPresenter(IModel model, IView iView) {
        super(model);
        this.iView = iView;
    }

    /**
     * pageIndex is final so the callbacks can echo the requested page back; it is sent as a
     * decimal string, so 2 becomes "2".
     */
    public void getTodayHomeWorkList(String classId, final int pageIndex) {
        HttpUtils.getTodayHomeWorkList(classId, "" + pageIndex, new BaseObserver<BaseModel<List<HomeWorkListModel>>>() {

            @Override
            public void onNext(BaseModel<List<HomeWorkListModel>> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 1000;
                    message.obj = baseModel.getData();
                    message.arg1 = pageIndex;
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the view still gets a 1004
                // so it can stop its loading state.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
