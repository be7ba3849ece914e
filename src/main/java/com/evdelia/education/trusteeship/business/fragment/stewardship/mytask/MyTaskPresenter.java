/*
 * Runs the two network calls behind MyTaskFragment and turns each outcome into a Message delivered
 * to the view's handlePresenterCallback. getTaskList answers with 1000 plus the page data and page
 * number, or with 1004 on a false state or an error. finishTask answers with 2000, or with 2004 on
 * a false state or an error. The view decides what each code means for the screen.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.mytask;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.TaskModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

public class MyTaskPresenter extends BasePresenter {

    /**
     * Receives every result message and is set once in the constructor.
     */
    private IView iView;

    public MyTaskPresenter(IModel model, IView iView) {
        super(model);
        this.iView = iView;
    }

    public void getTaskList(boolean isComplete, int pageIndex) {
        // pageIndex is sent as a decimal string. It is also echoed back in arg1 so the view can
        // tell a refresh (page 1) from a load-more.
        HttpUtils.getTaskList(isComplete, pageIndex + "", new BaseObserver<BaseModel<List<TaskModel>>>() {
            @Override
            public void onNext(BaseModel<List<TaskModel>> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 1000;
                    message.obj = baseModel.getData();
                    message.arg1 = pageIndex;
                } else {
                    // A response with a false state carries no list, so the view only stops its
                    // loading indicators.
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and the view still gets 1004 so its refresh
                // indicators do not stay on.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    public void finishTask(String taskId) {
        // Unlike the list request, this observer is built with the top activity's fragment manager
        // and a label.
        HttpUtils.finishTask(taskId, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "提交中...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 2000;
                } else {
                    message.what = 2004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                // An error is reported the same way as a rejected finish.
                message.what = 2004;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
