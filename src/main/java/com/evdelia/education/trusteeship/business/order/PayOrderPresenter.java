/*
 * Sends the three order requests (plain, WeChat and wallet) through HttpUtils and reports results
 * to the view as Message objects through handlePresenterCallback. Each request turns the chosen
 * CourseModel list into a JSON array with objectList. Each BaseObserver is built with the fragment
 * manager of the activity on top at call time, together with a progress text. Order creation
 * reports what 8, wallet payment reports 6000 or 6004, and getTotalPrice sums course amounts for
 * display.
 */
package com.evdelia.education.trusteeship.business.order;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.CourseModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.paytools.WeChatPayModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderPresenter extends BasePresenter {

  /**
   * Shared by createOrder and createWxOrder, so the view tells them apart by obj: a String message
   * for the first, the WeChatPayModel payload for the second.
   */
  private static final int CREATE_ORDER_SUCCESS = 8;
  /**
   * Receives every callback; the model goes separately to the base class.
   */
  private IView iView;

  /**
   * @param iModel model
   * @param iView  view
   */
  public PayOrderPresenter(IModel iModel, IView iView) {
    super(iModel);
    this.iView = iView;
  }

  /**
   * 创建订单
   */
  public void createOrder(String goodid, String goodtype, String orgid, String pay_method,
      String memberordernumber, String total_amount, String desc, String childrenid,
      ArrayList<CourseModel> courseModels, String ticketUserId) {

    // AppManager must have an activity on top when this is called, since the observer takes its
    // fragment manager immediately.
    HttpUtils.createOrder(goodid, goodtype, orgid, pay_method, memberordernumber, total_amount,
        desc, childrenid, objectList(courseModels), ticketUserId, new BaseObserver<BaseModel>(
            AppManager.get().getTopActivity().getFragmentManager(), "提交中...") {
          @Override
          public void onNext(BaseModel baseModel) {
            // When state is false, onNext sends nothing, and no onError override exists here, so
            // the view hears only of success.
            if (baseModel.isState()) {
              Message message = Message.obtain(iView);
              message.what = CREATE_ORDER_SUCCESS;
              message.obj = baseModel.getMsg();
              iView.handlePresenterCallback(message);
            }
          }
        });
  }

  /**
   * 微信支付时 创建订单
   */
  public void createWxOrder(String goodid, String goodtype, String orgid, String pay_method,
      String memberordernumber, String total_amount, String desc, String childrenid,
      ArrayList<CourseModel> courseModels, String ticketUserId) {

    HttpUtils.createWxOrder(goodid, goodtype, orgid, pay_method, memberordernumber, total_amount,
        desc, childrenid, objectList(courseModels), ticketUserId,
        new BaseObserver<BaseModel<WeChatPayModel>>(
            AppManager.get().getTopActivity().getFragmentManager(), "提交中...") {
          @Override
          public void onNext(BaseModel<WeChatPayModel> baseModel) {
            if (baseModel.isState()) {
              Message message = Message.obtain(iView);
              message.what = CREATE_ORDER_SUCCESS;
              // Carries the response data rather than its message, giving the view what it needs
              // to start the WeChat payment.
              message.obj = baseModel.getData();
              iView.handlePresenterCallback(message);
            }
          }
        });
  }

  /**
   * Maps each course to an object with goodid, goodtype, good_price, isuseticket false and
   * ticket_count "0". The list must not be null, because the loop's NullPointerException is not
   * caught.
   */
  private JSONArray objectList(ArrayList<CourseModel> courseModels) {
    JSONArray jsonArray = new JSONArray();
    try {
      for (CourseModel course : courseModels) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodid", course.getV_id());
        jsonObject.put("goodtype", course.getV_type());
        jsonObject.put("isuseticket", false);
        jsonObject.put("ticket_count", "0");
        jsonObject.put("good_price", course.getV_amount());
        jsonArray.put(jsonObject);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // A JSON failure yields null rather than a partial array, and that null is what the caller
      // passes on to HttpUtils.
      jsonArray = null;
    }

    return jsonArray;
  }

  /**
   * 钱包支付
   */
  public void createOrderByWallet(String goodid, String goodtype, String orgid, String pay_method,
      String memberordernumber, String total_amount, String desc, String childrenid,
      ArrayList<CourseModel> courseModels, String ticketuserid) {

    // The two nulls fill the extra parameters of the wallet request, which are not used on this
    // path.
    HttpUtils.createOrderByWallet(goodid, goodtype, orgid, pay_method, memberordernumber,
        total_amount, desc, childrenid, null, null, objectList(courseModels), ticketuserid,
        new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(),
            "正在请求支付...") {
          @Override
          public void onNext(BaseModel baseModel) {
            // Unlike the other two requests, a message is sent on both outcomes: 6000 when state
            // is true, 6004 otherwise.
            Message message = Message.obtain(iView);
            if (baseModel.isState()) {
              message.what = 6000;
            } else {
              message.what = 6004;
            }
            message.obj = baseModel.getMessage();
            iView.handlePresenterCallback(message);
          }

          @Override
          public void onError(Throwable e) {
            // Lets BaseObserver run its own error handling first, then reports the network failure
            // to the view as 6004 with fixed text.
            super.onError(e);
            Message message = Message.obtain(iView);
            message.what = 6004;
            message.obj = "支付失败";
            iView.handlePresenterCallback(message);
          }
        });
  }

  /**
   * Returns the sum as a string, "0.0" for a null or empty list; for example, amounts 12.5 and 30
   * give "42.5".
   */
  public String getTotalPrice(ArrayList<CourseModel> choiceData) {
    double price = 0;
    if (choiceData != null && choiceData.size() > 0) {
      for (CourseModel courseModel : choiceData) {
        price += courseModel.getV_amount();
      }
    }
    return "" + price;
  }
}
