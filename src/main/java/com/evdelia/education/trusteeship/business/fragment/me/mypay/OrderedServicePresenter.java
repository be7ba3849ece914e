/*
 * Sends order and recharge requests through HttpUtils and turns each reply into a Message that is
 * passed to the view's handlePresenterCallback. Every request follows one pattern. Its observer
 * checks isState() on the reply and then sets either a success code ending in 000, with any
 * payload in obj, or a failure code ending in 004. onError reports that same failure code after
 * the base handling. The codes come in pairs: 1000/1004 for order pages, 2000/2004 for an Alipay
 * recharge, 3000/3004 for a WeChat recharge and 4000/4004 for an evaluation. Changing a code here
 * means changing the view's switch on it too.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.OrderRecordModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.paytools.WeChatPayModel;

import java.util.List;

public class OrderedServicePresenter extends BasePresenter {

    /**
     * The view that receives every result message; it is set once in the constructor.
     */
    private IView iView;

    private static final int GET_ORDER_RECORD_SUCCESS = 9;

    public OrderedServicePresenter(IModel model, IView view) {
        super(model);
        iView = view;
    }

    /***
     * 获取更多订单
     * @param pageIndex
     */
    public void selectMoreOrder(final int pageIndex) {
        // The page index is sent as text, so page 3 goes out as "3". The reply's list arrives in
        // onNext.
        HttpUtils.selectMoreOrder(pageIndex + "", new BaseObserver<BaseModel<List<OrderRecordModel>>>() {
            @Override
            public void onNext(BaseModel<List<OrderRecordModel>> baseModel) {
                Message msg = Message.obtain(iView);
                if (baseModel.isState()) {
                    msg.what = 1000;
                    msg.obj = baseModel.getData();
                    // Echoes the requested page back in arg1 so the handler knows which page the
                    // returned list belongs to.
                    msg.arg1 = pageIndex;
                } else {
                    // A false state sends 1004 with no obj and no page, which is the same message
                    // a network error produces.
                    msg.what = 1004;
                }
                iView.handlePresenterCallback(msg);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's error handling before the view is told of the failure.
                super.onError(e);
                Message msg = Message.obtain(iView);
                msg.what = 1004;
                iView.handlePresenterCallback(msg);
            }
        });
    }

    /***
     * 创建充值订单 支付宝支付
     * @param amount
     */
    public void createRechargeAliOrder(String amount) {
        // The observer is given the top activity's fragment manager and a waiting text, so a top
        // activity must exist when this is called.
        HttpUtils.createRechargeAliOrder(amount, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在请求支付...") {

            @Override
            public void onNext(BaseModel baseModel) {
                Message msg = Message.obtain(iView);
                if (baseModel.isState()) {
                    msg.what = 2000;
                    // On success the payload is the reply's message string, not its data.
                    // RechargeActivity passes it straight to the Alipay call as the order string.
                    msg.obj = baseModel.getMsg();
                } else {
                    msg.what = 2004;
                }
                iView.handlePresenterCallback(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message msg = Message.obtain(iView);
                msg.what = 2004;
                iView.handlePresenterCallback(msg);
            }
        });
    }

    /***
     * 创建充值订单 微信支付
     * @param amount
     */
    public void createRechargeWxOrder(String amount) {
        HttpUtils.createRechargeWxOrder(amount, new BaseObserver<BaseModel<WeChatPayModel>>(AppManager.get().getTopActivity().getFragmentManager(), "正在请求支付...") {
            @Override
            public void onNext(BaseModel<WeChatPayModel> baseModel) {
                Message msg = Message.obtain(iView);
                if (baseModel.isState()) {
                    msg.what = 3000;
                    // The WeChat reply carries a WeChatPayModel in data, which RechargeActivity
                    // casts back out of obj.
                    msg.obj = baseModel.getData();
                } else {
                    msg.what = 3004;
                }
                iView.handlePresenterCallback(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message msg = Message.obtain(iView);
                msg.what = 3004;
                iView.handlePresenterCallback(msg);
            }
        });
    }

    /***
     * 评价订单
     * @param trusteeshipid
     * @param content
     * @param orderId
     * @param grade
     */
    public void evaluateOrder(String trusteeshipid, String content, String orderId, String grade) {
        HttpUtils.evaluateOrder(trusteeshipid, content, orderId, grade, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在提交...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message msg = Message.obtain(iView);
                // An evaluation reports only success or failure; nothing goes in obj.
                msg.what = baseModel.isState() ? 4000 : 4004;
                iView.handlePresenterCallback(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message msg = Message.obtain(iView);
                msg.what = 4004;
                iView.handlePresenterCallback(msg);
            }
        });
    }

}
