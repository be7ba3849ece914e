/*
 * Loads the pick-lists for the add-child screen and submits the child's record, talking to the
 * server through HttpUtils and reporting back through Message objects whose what code says which
 * step finished. Dictionary and school results become SpinnerModel lists that are stored in
 * Constants before the view is told, so the view reads them from Constants when it handles the
 * message. Insert and update accept only a map with exactly ten entries, all non-empty; insert
 * also needs an image path. A failed check shows a toast and sends no message. Replies whose state
 * is false send nothing, except for the family-info load.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.children;

import android.text.TextUtils;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.SchoolModel;
import com.evdelia.education.trusteeship.model.ValueLabelModel;
import com.evdelia.education.trusteeship.model.im.StudentFamilyInfo;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddChildrenPresenter extends BasePresenter {

  /**
   * Receives every result message; results leave this class only through handlePresenterCallback.
   */
  private IView iView;

  public AddChildrenPresenter(IModel iModel, IView iView) {
    super(iModel);
    this.iView = iView;
  }

  /**
   * Fetches one dictionary by type name and turns each value/label pair into a SpinnerModel. The
   * mapping is relationship_type to what 1000, sex to 1001, and grade_type to 1002.
   */
  public void getDictByType(final String type) {
    HttpUtils.getDictByType(type, new BaseObserver<BaseModel<List<ValueLabelModel>>>() {
      @Override
      public void onNext(BaseModel<List<ValueLabelModel>> basemodel) {
        if (basemodel.isState()) {
          List<ValueLabelModel> rdList = basemodel.getData();
          ArrayList<SpinnerModel> rdSm = new ArrayList<>();
          for (ValueLabelModel vlm : rdList) {
            rdSm.add(new SpinnerModel(vlm.getValue(), vlm.getLabel()));
          }
          Message message = Message.obtain(iView);
          // For a type other than these three, the message is still sent, but its what is not set
          // here and no Constants list changes.
          if ("relationship_type".equals(type)) {
            Constants.setRelateList(rdSm);
            message.what = 1000;
          } else if ("sex".equals(type)) {
            Constants.setSexList(rdSm);
            message.what = 1001;
          } else if ("grade_type".equals(type)) {
            Constants.setGradeList(rdSm);
            message.what = 1002;
          }
          iView.handlePresenterCallback(message);
        }
      }
    });
  }


  /**
   * Turns each school row's id and name into a SpinnerModel, replaces the school list in
   * Constants, then sends what 1003.
   */
  public void getSchoolList() {
    HttpUtils.getSchoolList(new BaseObserver<BaseModel<List<SchoolModel.SchoolListRowsBean>>>() {
      @Override
      public void onNext(BaseModel<List<SchoolModel.SchoolListRowsBean>> basemodel) {
        if (basemodel.isState()) {
          List<SchoolModel.SchoolListRowsBean> houseModelList = basemodel.getData();
          ArrayList<SpinnerModel> rdSm = new ArrayList<>();
          for (SchoolModel.SchoolListRowsBean vlm : houseModelList) {
            rdSm.add(new SpinnerModel(vlm.getV_id(), vlm.getV_name()));
          }
          Constants.setSchoolList(rdSm);
          Message message = Message.obtain(iView);
          message.what = 1003;
          iView.handlePresenterCallback(message);
        }
      }
    });
  }


  /**
   * Returns false at the first key whose value is null or empty. For example, {name: "Tom", class:
   * ""} fails at class. An empty map returns true, which is why callers also check the size.
   */
  private boolean isChildrenInfoComplete(Map<String, String> argMap) {
    Set<String> keySet = argMap.keySet();
    for (String keyId : keySet) {
      String value = argMap.get(keyId);
      if (TextUtils.isEmpty(value)) {
        return false;
      }
    }

    return true;
  }


  public void insertStudentInfo(Map<String, String> argMap, String fileUrl) {
    // Exactly ten entries are required; a map of nine filled fields is rejected here before any
    // value is checked.
    if (argMap.size() != 10) {
      ToastUtils.showToast("请补全孩子信息");
    } else {
      if (isChildrenInfoComplete(argMap)) {
        if(TextUtils.isEmpty(fileUrl)){
          ToastUtils.showToast("请选择孩子图片");
        }else{
          // The observer is built with the top activity's fragment manager and a submitting text;
          // a successful reply sends what 2000.
          HttpUtils.insertStudentInfo(argMap, fileUrl, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(),"正在提交...") {
            @Override
            public void onNext(BaseModel basemodel) {
              if (basemodel.isState()) {
                Message message = Message.obtain(iView);
                message.what = 2000;
                iView.handlePresenterCallback(message);
              }
            }
          });
        }
      } else {
        ToastUtils.showToast("请补全孩子信息");
      }
    }
  }


  /**
   * Applies the same ten-entry and non-empty rules as insert, but passes fileUrl on without
   * checking it. A successful reply sends what 3000.
   */
  public void updateStudentInfo(String studentVid,String fileUrl, Map<String, String> argMap) {
    if (argMap.size() != 10) {
      ToastUtils.showToast("请补全孩子信息");
    } else {
      if (isChildrenInfoComplete(argMap)) {
        HttpUtils.updateStudentInfo(studentVid,argMap, fileUrl, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(),"正在提交...") {
          @Override
          public void onNext(BaseModel basemodel) {
            if (basemodel.isState()) {
              Message message = Message.obtain(iView);
              message.what = 3000;
              iView.handlePresenterCallback(message);
            }
          }
        });
      } else {
        ToastUtils.showToast("请补全孩子信息");
      }
    }
  }


  /**
   * Sends the student's family info to the view as msg.obj with what 4000. A false state and a
   * request error show the same not-found toast.
   */
  public void getStudenFamilyInfo(String studentId){

    HttpUtils.getStudenFamilyInfo(studentId, new BaseObserver<BaseModel<StudentFamilyInfo>>(AppManager.get().getTopActivity().getFragmentManager(),"正在加载...") {
      @Override
      public void onNext(BaseModel<StudentFamilyInfo> basemodel) {
         if(basemodel.isState()){
           Message msg = Message.obtain(iView);
           msg.obj  = basemodel.getData();
           msg.what = 4000;
           iView.handlePresenterCallback(msg);
         }else{
           ToastUtils.showToast("未获取到信息");
         }

      }

      @Override
      public void onError(Throwable e) {
        // The base observer's error handling runs first, then the toast is shown.
        super.onError(e);
        ToastUtils.showToast("未获取到信息");
      }
    });
  }
}
