/*
 * Presenter for the business order screen. It fetches the current user's children and the class
 * list of a trusteeship center over HTTP, and it sums course prices. Each fetch completes
 * asynchronously in onNext, and only a response whose state flag is true is sent on to the view.
 * That response goes out as a Message tagged GET_CHILDREN or GET_GRADE, with the data list in obj.
 * A failed-state response produces no callback at all.
 */
package com.evdelia.education.trusteeship.business.order;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.CourseModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.GradeModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务订单
 */
public class OrderBusinessPresenter extends BasePresenter {
  /**
   * The view that receives every result Message; it is set once in the constructor.
   */
  private IView iView;

  /**
   * The what code the view switches on to recognise the children list; it must differ from the
   * other codes that view handles.
   */
  private final static int GET_CHILDREN = 0X81;

  private final static int GET_GRADE = 0X82;

  public OrderBusinessPresenter(IModel iModel, IView iView) {
    super(iModel);
    this.iView = iView;
  }

  /**
   * 获取儿童信息
   */
  public void getChildrenInfo() {
    // Queries with the user id held in CommentConstant; the observer only overrides onNext.
    HttpUtils.getChildrenInfo(CommentConstant.getUserId(), new BaseObserver<BaseModel<List<FamilyInfoModel.StudentListRowsBean>>>() {
      @Override
      public void onNext(BaseModel<List<FamilyInfoModel.StudentListRowsBean>> baseModel) {
        if (baseModel.isState()) {
          Message message = Message.obtain(iView);
          message.what = GET_CHILDREN;
          // obj is the raw list, so the view must cast it back to
          // List<FamilyInfoModel.StudentListRowsBean>.
          message.obj = baseModel.getData();
          iView.handlePresenterCallback(message);
        }
      }
    });
  }

  /**
   * 查询中心内班级列表信息
   *
   * @param trusteeshipId trusteeshipId
   */
  public void getGradeInfo(String trusteeshipId) {
    HttpUtils.selectClassMore(null, trusteeshipId, new BaseObserver<BaseModel<List<GradeModel>>>() {
      @Override
      public void onNext(BaseModel<List<GradeModel>> baseModel) {
        if (baseModel.isState()) {
          Message message = Message.obtain(iView);
          message.what = GET_GRADE;
          // obj is the class list, so the view must cast it to List<GradeModel> under GET_GRADE.
          message.obj = baseModel.getData();
          iView.handlePresenterCallback(message);
        }
      }
    });
  }

  /**
   * 计算总价
   *
   * @param list list
   * @return price
   */
  public String getTotalPrice(ArrayList<CourseModel> list) {
    double price = 0;
    // A null or empty list short-circuits to "0.0", the text form of the zero double.
    if (list == null || list.size() <= 0) {
      return price + "";
    }
    for (CourseModel model : list) {
      // Amounts accumulate as a double, so amounts 100 and 50.5 give "150.5", and 100 and 50 give
      // "150.0".
      price = price + model.getV_amount();
    }
    return price + "";
  }
}
