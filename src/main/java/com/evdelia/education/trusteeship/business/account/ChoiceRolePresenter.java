/*
 * Requests a user's instant-messaging token over HTTP while a loading dialog shows on the top
 * activity's fragment manager, then reports the outcome to the view as a Message. A successful
 * state sends what 9000 with the token as obj, and a failed state or an error sends what 9004.
 */
package com.evdelia.education.trusteeship.business.account;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.im.IMToken;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

public class ChoiceRolePresenter extends BasePresenter {

    private IView iView;

    public ChoiceRolePresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    public void getUserIMtokenInfo(String userId, String vName) {
        HttpUtils.getUserIMtokenInfo(userId, vName, new BaseObserver<BaseModel<IMToken>>(AppManager.get().getTopActivity().getFragmentManager(), "正在加载...") {
            @Override
            public void onNext(BaseModel<IMToken> model) {
                Message message = Message.obtain(iView);
                if (model.isState()) {
                    message.what = 9000;
                    message.obj = model.getData();
                } else {
                    // 9004 carries no obj, so the view can only tell that no token was obtained,
                    // not why.
                    message.what = 9004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and the view then gets the same 9004 as for
                // a rejected response, so it cannot tell the two apart.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 9004;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
