/*
 * Requests the IM token for a chat partner through HttpUtils and reports the result to the view as
 * a Message. BaseObserver shows a "正在加载..." dialog on the top activity's fragment manager while
 * the call runs. A successful state sends code 9000 with the IMToken as obj; an unsuccessful state
 * or an error sends code 9004 with no data.
 */
package com.evdelia.education.trusteeship.business.fragment.share;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

/**
 * 分享
 */

public class SharePresenter extends BasePresenter {

    /**
     * Receives the result messages; the fragment passes itself here.
     */
    private IView iView;

    public SharePresenter(IModel model, IView iView) {
        super(model);
        this.iView = iView;
    }

    /**
     * 获取用户聊天信息
     */
    public void getUserIMtokenInfo(String userId, String vName) {
        // AppManager's top activity is read when the call starts, so an activity must be showing
        // at that moment.
        HttpUtils.getUserIMtokenInfo(userId, vName, new BaseObserver<BaseModel<IMToken>>(AppManager.get().getTopActivity().getFragmentManager(), "正在加载...") {
            @Override
            public void onNext(BaseModel<IMToken> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 9000;
                    message.obj = baseModel.getData();
                } else {
                    message.what = 9004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // The base class handles the error first; the view then still gets 9004, so a
                // failure is reported the same way as a false state.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 9004;
                iView.handlePresenterCallback(message);
            }
        });
    }

}
