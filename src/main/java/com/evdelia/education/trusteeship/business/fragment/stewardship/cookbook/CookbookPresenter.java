/*
 * Issues the cookbook network calls through HttpUtils and turns each reply into a Message passed
 * to the view's handlePresenterCallback. Each request has its own pair of codes: 1000/1004 for the
 * daily list, 2000/2004 for adding a dish, and 3000/3004 for the weekly list. In each pair the
 * code ending in 4 covers both a false state flag and a thrown error. Success messages carry the
 * data in obj, and the daily list also puts the page index in arg1.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.CookModel;
import com.evdelia.education.trusteeship.model.WeekCookModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

public class CookbookPresenter extends BasePresenter {

    /**
     * The receiver of every result Message built below.
     */
    private IView iView;

    public CookbookPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * 获取每日的菜式
     * 家长/托管机构
     */
    public void getCookList(int type, int pageIndex) {
        // The page index is sent as a string, for example 2 becomes "2".
        HttpUtils.getDayCookList(type, "" + pageIndex, new BaseObserver<BaseModel<List<CookModel>>>() {

            @Override
            public void onNext(BaseModel<List<CookModel>> listBaseModel) {
                Message message = Message.obtain(iView);
                if (listBaseModel.isState()) {
                    message.what = 1000;
                    message.obj = listBaseModel.getData();
                    // arg1 echoes the requested page so that the view knows which page the data
                    // belongs to.
                    message.arg1 = pageIndex;
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's own error handling first, then reports 1004 to the
                // view.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * 添加菜谱
     *
     * @param content  菜谱内容
     * @param classId  班级ID
     * @param fileList 图片地址列表
     */
    public void addDayCookBook(String content, String classId, String[] fileList) {
        // Unlike the list calls, this observer is built with the top activity's fragment manager
        // and the text 正在发布....
        HttpUtils.addDayCookBook(content, classId, fileList, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在发布...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                // A false state flag counts as a failure, the same as a thrown error.
                message.what = baseModel.isState() ? 2000 : 2004;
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

    public void getWeekCookList(String trusteeshipid) {
        // Takes no page argument, and the reply list is passed whole in obj.
        HttpUtils.getWeekCook(trusteeshipid, new BaseObserver<BaseModel<List<WeekCookModel>>>() {

            @Override
            public void onNext(BaseModel<List<WeekCookModel>> listBaseModel) {

                Message message = Message.obtain(iView);
                if (listBaseModel.isState()) {
                    message.what = 3000;
                    message.obj = listBaseModel.getData();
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
