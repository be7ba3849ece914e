/*
 * Loads the course packages offered by one trusteeship and reports them to the view. selectMore
 * requests the list. On a successful reply it marks as checked every package whose v_id matches
 * one of the caller's earlier picks, then sends the list to the view as message 9 in obj.
 */
package com.evdelia.education.trusteeship.business.order;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.CourseModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class CoursePackagePresenter extends BasePresenter {

    private IView iView;

    public CoursePackagePresenter(IModel model, IView iView) {
        super(model);
        this.iView = iView;
    }

    /**
     * Must match the code the activity switches on.
     */
    private static final int GET_COURSE = 9;

    public void selectMore(final ArrayList<CourseModel> list,String trusteeshipId) {
        HttpUtils.selectPointGoodsList(trusteeshipId,new BaseObserver<BaseModel<List<CourseModel>>>() {
            @Override
            public void onNext(BaseModel<List<CourseModel>> baseModel) {
                // A reply whose state is false sends nothing, so the screen keeps its empty list.
                if (baseModel.isState()) {
                    Message message = Message.obtain(iView);
                    message.what = GET_COURSE;
                    message.obj = getList(list,baseModel.getData());
                    iView.handlePresenterCallback(message);
                }
            }
        });
    }

    /**
     * Compares every earlier pick with every loaded package by v_id. For example, earlier [A] and
     * loaded [A, B] gives A checked, while B keeps the flag the server sent. A null or empty
     * earlier list returns the loaded list unchanged. The loaded models are changed in place and
     * returned.
     */
    private List<CourseModel> getList(ArrayList<CourseModel> list, List<CourseModel> courseModels) {

        if (list != null && list.size() > 0) {
            for (int i = 0;i < list.size();i++){
                CourseModel courseModel = list.get(i);
                for (int j = 0;j < courseModels.size();j++){
                    CourseModel courseModel1 = courseModels.get(j);
                    if (courseModel.getV_id().equals(courseModel1.getV_id())) {
                        courseModel1.setChecked(true);
                    }
                }
            }
        }
        return courseModels;
    }

}
