/*
 * Runs the two network calls behind the list screen and turns each outcome into a Message passed
 * to the view's handlePresenterCallback. getNewsList reports 1000 with the items and the requested
 * page, or 1004. updateNewsReadStatus reports 2000 or 2004 the same way. The activity passes
 * itself as both the IModel given to BasePresenter and the IView kept here.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.NewsModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

public class TodoAndNewsPresenter extends BasePresenter {

    private IView iView;

    public TodoAndNewsPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    public void getNewsList(boolean isNews, String pageIndex, String searchId) {
        HttpUtils.getNewsList(isNews, pageIndex, searchId, new BaseObserver<BaseModel<List<NewsModel>>>() {
            @Override
            public void onNext(BaseModel<List<NewsModel>> resModelList) {
                Message message = Message.obtain(iView);
                // A response whose state flag is false is treated like a network error, and its
                // data is ignored.
                if (resModelList.isState()) {
                    message.what = 1000;
                    message.obj = resModelList.getData();
                    // The requested page string is parsed back into arg1, for example "2" gives 2,
                    // which tells the activity to append rather than replace.
                    message.arg1 = Integer.parseInt(StringUtils.isStringEmptyInitZero(pageIndex));
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // After BaseObserver's own error handling, the view still receives 1004 so its
                // loading indicators stop.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**修改已读取的消息状态*/
    public void updateNewsReadStatus(String newsId) {
        // The response carries nothing the view needs beyond success or failure, so only the code
        // is sent.
        HttpUtils.updateNewsReadStatus(newsId, new BaseObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel resModel) {
                Message message = Message.obtain(iView);
                if (resModel.isState()) {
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
                // Errors and a false state flag both map to 2004.
                message.what = 2004;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
