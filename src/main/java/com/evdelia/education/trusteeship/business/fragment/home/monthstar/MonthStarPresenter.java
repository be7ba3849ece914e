/*
 * Fetches the month-star list for a school and month over HTTP and reports the outcome to the view
 * as a Message. Both onNext and onError end in a handlePresenterCallback call. Code 1000 carries
 * the list in obj and sets arg1 to 1. Code 1004 means failure and carries no payload.
 */
package com.evdelia.education.trusteeship.business.fragment.home.monthstar;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.MonthStarModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

public class MonthStarPresenter extends BasePresenter {

    /**
     * The view that receives every result Message, kept apart from the model that is handed to the
     * base class.
     */
    private IView iView;

    public MonthStarPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * 获取月之星 列表
     *
     * @param schoolId     学校ID
     * @param currentMonth 当前月份
     */
    public void getMonthStartList(String schoolId, String currentMonth) {
        HttpUtils.getMonthStarList(schoolId, currentMonth, new BaseObserver<BaseModel<List<MonthStarModel>>>() {
            @Override
            public void onNext(BaseModel<List<MonthStarModel>> monthStarModelBaseModel) {
                Message message = Message.obtain(iView);
                // isState is the server's success flag, and a false state is reported with the
                // same 1004 code as a network error.
                if (monthStarModelBaseModel.isState()) {
                    message.what = 1000;
                    message.obj = monthStarModelBaseModel.getData();
                    // arg1 is set only on the success path, so a view that reads it after a 1004
                    // gets the Message's default.
                    message.arg1 = 1;
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs the base observer's own error handling first. The view then
                // still receives 1004, the same code as for a refused response.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
