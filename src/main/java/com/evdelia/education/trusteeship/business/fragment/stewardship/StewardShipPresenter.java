/*
 * Loads the main-page data over HTTP and passes it to the view as a Message with what 2001.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

public class StewardShipPresenter extends BasePresenter {
  /**
   * Held apart from the model given to the base class; the fragment passes itself as both.
   */
  private IView iView;
  public StewardShipPresenter(IModel model, IView iView) {
    super(model);
    this.iView=iView;
  }
  public void getUserMain(String usertype) {
    HttpUtils.getUserMain(usertype, new BaseObserver<BaseModel<MenuModel>>() {
      @Override
      public void onNext(BaseModel<MenuModel> model) {
        // Only a successful state sends a message; a failed state or an error sends nothing, so
        // the view keeps its old content.
        if (model.isState()) {
          // getData may be null; the fragment checks obj before casting.
          Message msg = Message.obtain(iView);
          msg.what = 2001;
          msg.obj = model.getData();
          iView.handlePresenterCallback(msg);
        }
      }

      @Override
      public void onError(Throwable e) {
        // Errors go only to BaseObserver's default handling.
        super.onError(e);
      }
    });
  }
}
