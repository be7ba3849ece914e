/*
 * Runs the network calls of the delayed-pickup screen and reports each outcome to the view as a
 * Message with a numeric code. Every request goes through HttpUtils with a BaseObserver that shows
 * a loading text. The fee lookup uses the fragment manager passed by the caller, while the three
 * order requests use the top activity's. Success codes end in 0 and failure codes in 4: 5000/5004
 * for fee rules, 2000/2004 for the Alipay order, 3000/3004 for the WeChat order and 6000/6004 for
 * the wallet order.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.familydelayed;

import android.app.FragmentManager;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.CostTrusteeshipModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.paytools.WeChatPayModel;

/**
 * 延时接送的接口回调
 */

public class FamilyDelayedPresenter extends BasePresenter {
    /**
     * Receives every result message; the IModel goes to BasePresenter.
     */
    private IView iView;

    public FamilyDelayedPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * 获取当前家长选择孩子对应托管班产生的费用
     */
    public void getCostByTrusteeshipid(String trusteeshipid, FragmentManager fragmentManager) {
        // Only onNext is overridden, so transport errors are left to BaseObserver's own handling
        // and send the view no message.
        HttpUtils.getCostByTrusteeshipid(trusteeshipid, new BaseObserver<BaseModel<CostTrusteeshipModel>>(fragmentManager, "正在加载...") {
            @Override
            public void onNext(BaseModel<CostTrusteeshipModel> model) {
                Message message = Message.obtain(iView);
                // On success obj carries the rule object, which may be null; a failure sends 5004
                // with no obj.
                if (model.isState()) {
                    // model.getData() 为规则对象
                    message.what = 5000;
                    message.obj = model.getData();
                } else {
                    message.what = 5004;
                }
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * 延时费用 生成订单 支付宝: 创建支付订单
     *
     * @param amount        实际支付
     * @param parentId      家长Id
     * @param studentId     学生Id
     * @param trusteeshipId 整托管Id
     * @param classId       整托管班级Id
     * @param isMeal        是否晚餐
     * @param estimate_time 预计接送时间
     */
    public void createAlipayOrder(String amount,
                                  String parentId,
                                  String studentId,
                                  String trusteeshipId,
                                  String classId,
                                  boolean isMeal,
                                  String estimate_time) {
        // The fragment manager for the loading text comes from AppManager's top activity, so the
        // call expects an activity on screen.
        HttpUtils.createDelayedAlipayOrder(amount, parentId, studentId, trusteeshipId, classId, isMeal, estimate_time, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在请求支付...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 2000;
                    // The response's message text becomes the order string that the view hands to
                    // the Alipay tools.
                    message.obj = baseModel.getMsg();
                } else {
                    message.what = 2004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // Network errors run the default handling first and then report the same 2004 code
                // as a refused order, so the view shows one failure toast either way.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 2004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * 微信支付: 创建支付订单
     *
     * @param amount        实际支付
     * @param parentId      家长Id
     * @param studentId     学生Id
     * @param trusteeshipId 整托管Id
     * @param classId       整托管班级Id
     * @param isMeal        是否晚餐
     * @param estimate_time 预计接送时间
     */
    public void createWxPayOrder(String amount,
                                 String parentId,
                                 String studentId,
                                 String trusteeshipId,
                                 String classId,
                                 boolean isMeal,
                                 String estimate_time) {
        HttpUtils.createDelayedWxPayOrder(amount, parentId, studentId, trusteeshipId, classId, isMeal, estimate_time, new BaseObserver<BaseModel<WeChatPayModel>>(AppManager.get().getTopActivity().getFragmentManager(), "正在请求支付...") {
            @Override
            public void onNext(BaseModel<WeChatPayModel> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 3000;
                    // obj is the WeChat pay parameter object that the view passes to
                    // WechatPayTools.
                    message.obj = baseModel.getData();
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

    /**
     * 钱包余额支付
     * @param classId     班级id
     * @param type        订单类型
     * @param userId      家长id
     * @param childType   默认1班课 2球馆
     * @param childIdStr   孩子id
     * @param payMoney     实际支付金额
     * @param state        默认传1
     * @param vtid        整托管id
     * @param ismeal      是否晚餐 1是 0否
     * @param estimate_time 预计接送时间
     */
    public void createOrderByWallet(String classId,
                                    String type,
                                    String userId,
                                    String childType,
                                    String childIdStr,
                                    String payMoney,
                                    String state,
                                    String vtid,
                                    String ismeal,
                                    String estimate_time) {
        // payMoney is the activity's rounded total as text, and ismeal is "1" or "0". The two
        // trailing arguments are passed as null and an empty string.
        HttpUtils.createOrderByWallet(classId, type, userId, childType, childIdStr, payMoney, state, vtid, ismeal, estimate_time, null, "", new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在请求支付...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 6000;
                } else {
                    message.what = 6004;
                }
                // The server message is attached for both outcomes, so the view can toast it on
                // success as well as on failure.
                message.obj = baseModel.getMessage();
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 6004;
                // A transport error carries no server message, so a fixed text asks the user to
                // check that the balance is sufficient.
                message.obj = "支付失败，请确认是否金额充足";
                iView.handlePresenterCallback(message);
            }
        });
    }
}
