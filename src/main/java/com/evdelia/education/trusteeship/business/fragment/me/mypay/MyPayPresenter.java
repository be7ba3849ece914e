/*
 * Sends the wallet and ticket list requests through HttpUtils and reports each outcome to the view
 * as a Message passed to handlePresenterCallback. Every request follows the same pattern. A
 * response whose isState() is true gives the success code, with the payload in obj and the
 * requested page in arg1. A false state, or an onError, gives the matching failure code with no
 * payload. The codes are 1000/1004 for the wallet, 2000/2004 for both getNoUserTicket and
 * getUseTicket, and 3000/3004 for getValidTicketByType.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.MyWalletModel;
import com.evdelia.education.trusteeship.model.TicketModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

/**
 * 我的钱包
 */

public class MyPayPresenter extends BasePresenter {

    /**
     * Receives every callback Message. The IModel passed with it goes to BasePresenter.
     */
    private IView iView;

    public MyPayPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * pageIndex is sent as a decimal string, so 2 becomes "2". It is echoed back in arg1 only on
     * success.
     */
    public void getMyWallet(final int pageIndex) {
        HttpUtils.getMyWallet(pageIndex + "", new BaseObserver<BaseModel<MyWalletModel>>() {
            @Override
            public void onNext(BaseModel<MyWalletModel> orderSeachModelBaseModel) {
                Message message = Message.obtain(iView);
                // A response with a false state is reported the same way as a network error, with
                // 1004 and no data.
                if (orderSeachModelBaseModel.isState()) {
                    message.what = 1000;
                    message.obj = orderSeachModelBaseModel.getData();
                    message.arg1 = pageIndex;
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's onError runs first. The view then gets 1004, which
                // MinePayActivity uses to stop its indicators.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * Unlike getMyWallet, a success puts a List of TicketModel in obj. Its codes 2000 and 2004 are
     * shared with getUseTicket, so a view that issues both calls cannot tell from the code which
     * request answered.
     */
    public void getNoUserTicket(final int pageIndex) {
        HttpUtils.getNoUserTicket(pageIndex + "", new BaseObserver<BaseModel<List<TicketModel>>>() {
            @Override
            public void onNext(BaseModel<List<TicketModel>> orderSeachModelBaseModel) {
                Message message = Message.obtain(iView);
                if (orderSeachModelBaseModel.isState()) {
                    message.what = 2000;
                    message.obj = orderSeachModelBaseModel.getData();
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

    /**
     * Uses the same codes and payload shape as getNoUserTicket. Only the HttpUtils call differs.
     */
    public void getUseTicket(final int pageIndex) {
        HttpUtils.getUsedTicketList(pageIndex + "", new BaseObserver<BaseModel<List<TicketModel>>>() {
            @Override
            public void onNext(BaseModel<List<TicketModel>> orderSeachModelBaseModel) {
                Message message = Message.obtain(iView);
                if (orderSeachModelBaseModel.isState()) {
                    message.what = 2000;
                    message.obj = orderSeachModelBaseModel.getData();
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

    /**
     * type and orgId are passed to HttpUtils unchanged. Results use codes 3000 and 3004, so a view
     * can handle them apart from the 2000-range ticket lists.
     */
    public void getValidTicketByType(String type,String orgId, final int pageIndex) {
        HttpUtils.getValidTicketByType(type, orgId, pageIndex + "", new BaseObserver<BaseModel<List<TicketModel>>>() {
            @Override
            public void onNext(BaseModel<List<TicketModel>> orderSeachModelBaseModel) {
                Message message = Message.obtain(iView);
                if (orderSeachModelBaseModel.isState()) {
                    message.what = 3000;
                    message.obj = orderSeachModelBaseModel.getData();
                    message.arg1 = pageIndex;
                } else {
                    message.what = 3004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 3004;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
