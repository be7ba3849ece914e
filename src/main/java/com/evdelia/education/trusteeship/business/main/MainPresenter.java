/*
 * Fetches data for the main screen over HTTP: the current user's children, sent to the view as a
 * GET_CHILDREN message, and value-label dictionaries, turned into spinner entries and stored in
 * Constants by type. Both requests act only on replies whose state is true; any other reply gives
 * no callback and leaves stored values unchanged.
 */
package com.evdelia.education.trusteeship.business.main;

import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.ValueLabelModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter {
    /**
     * Must match MainActivity.GET_CHILDREN, which it switches on.
     */
    private static final int GET_CHILDREN = 16;
    private IView iView;

    public MainPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    public void getFamilyInfo() {
        HttpUtils.getChildrenInfo(CommentConstant.getUserId(), new BaseObserver<BaseModel<List<FamilyInfoModel.StudentListRowsBean>>>() {
            @Override
            public void onNext(BaseModel<List<FamilyInfoModel.StudentListRowsBean>> baseModel) {
                // On success obj carries the reply's child list, whose first entry MainActivity
                // uses as the selection.
                if (baseModel.isState()) {
                    Message message = Message.obtain(iView);
                    message.what = GET_CHILDREN;
                    message.obj = baseModel.getData();
                    iView.handlePresenterCallback(message);
                }
            }
        });
    }

    /**
     * dictByType is final so the anonymous observer can read it when the reply arrives.
     */
    public void getDictByType(final String dictByType) {
        HttpUtils.getDictByType(dictByType, new BaseObserver<BaseModel<List<ValueLabelModel>>>() {
            @Override
            public void onNext(BaseModel<List<ValueLabelModel>> baseModel) {
                if (baseModel.isState()) {
                    List<ValueLabelModel> rdList = baseModel.getData();
                    // Each value-label pair becomes one spinner entry, in the same order.
                    ArrayList<SpinnerModel> rdSm = new ArrayList<>();
                    for (ValueLabelModel vlm : rdList) {
                        rdSm.add(new SpinnerModel(vlm.getValue(), vlm.getLabel()));
                    }
                    // Types other than these three are fetched and converted, then discarded.
                    if ("relationship_type".equals(dictByType)) {
                        Constants.setRelateList(rdSm);//请求三个基础信息
                    } else if ("sex".equals(dictByType)) {
                        Constants.setSexList(rdSm);
                    } else if ("grade_type".equals(dictByType)) {
                        Constants.setGradeList(rdSm);
                    }
                }
            }

        });
    }
}
