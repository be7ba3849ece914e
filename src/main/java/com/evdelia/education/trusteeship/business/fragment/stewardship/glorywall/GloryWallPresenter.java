/*
 * Asks the HTTP layer for a student's glory wall list for one month and reports the result to the
 * view as a Message. A good response sends code 1000 with the list in obj and arg1 set to 1, while
 * a refused response or a network error sends 1004.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.GloryWallModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

public class GloryWallPresenter extends BasePresenter {

    /**
     * Receives every result message; it is set only in the constructor.
     */
    private IView iView;

    public GloryWallPresenter(IModel IModel, IView iView) {
        super(IModel);
        this.iView = iView;
    }


    public void getGloryWallList(String studentid, String monthStr) {


        HttpUtils.getGloryWallList(studentid, monthStr, new BaseObserver<BaseModel<List<GloryWallModel>>>() {
            @Override
            public void onNext(BaseModel<List<GloryWallModel>> gloryWallModelBaseModel) {
                Message message = Message.obtain(iView);
                // A false state from the server is handled like a network failure, with 1004 and
                // no data.
                if (gloryWallModelBaseModel.isState()) {
                    message.what = 1000;
                    message.obj = gloryWallModelBaseModel.getData();
                    message.arg1 = 1;
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's error handling first, then sends the view the same 1004
                // code used for a refused response.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }


}
