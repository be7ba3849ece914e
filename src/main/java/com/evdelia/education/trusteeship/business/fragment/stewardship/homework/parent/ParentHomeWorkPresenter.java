/*
 * Sends the parent-side homework and score requests through HttpUtils and turns each reply into a
 * Message with a request-specific what code. Every reply, success or failure, is delivered
 * synchronously to iView.handlePresenterCallback. The two list requests echo the requested page in
 * arg1 and put the data in obj. The two save requests report only a start or end code. Both list
 * fragments pass themselves as model and view.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.parent.HomeWorkListModel;
import com.evdelia.education.trusteeship.model.parent.HomeWorkScoreModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

/**
 * @描述 家长端Presenter
 */

public class ParentHomeWorkPresenter extends BasePresenter {
    /**
     * Receives every reply; it is kept apart from the IModel given to BasePresenter.
     */
    private IView iView;

    /**
     * Each request has its own pair of codes, so a view can tell the replies apart.
     */
    public static final int START_HOMEWORK = 2000;
    public static final int END_HOMEWORK = 2004;
    public static final int HOME_WORK_LIST_SUCCESS = 1000;
    public static final int HOME_WORK_LIST_ERROR = 1004;

    public static final int HOME_WORK_SCORE_SUCCESS = 3000;
    public static final int HOME_WORK_SCORE_ERROR = 3004;

    public static final int SCORE_START = 4000;
    public static final int SCORE_END = 4004;

    public ParentHomeWorkPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    public void saveSchoolHomework(String classId, String studentId, String homeWorkId, String pub_describe, String[] files) {
        // Unlike the list calls, the save calls build their observer with the top activity's
        // fragment manager and a text, so a top activity must exist when the call is made.
        HttpUtils.uploadSchoolHomework(classId, studentId, homeWorkId, pub_describe, files, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在添加...") {
            @Override
            public void onNext(BaseModel baseModel) {
                // what starts as END_HOMEWORK and becomes START_HOMEWORK only when isState() is
                // true. A false state and a network error therefore give the same code.
                Message message = Message.obtain(iView);
                message.what = END_HOMEWORK;
                if (baseModel.isState()) {
                    message.what = START_HOMEWORK;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = END_HOMEWORK;
                iView.handlePresenterCallback(message);
            }
        });
    }

    public void getSchoolHomeWorkList(String studentId, final int pageIndex) {
        // The page is sent as a string. pageIndex is final because the observer captures it and
        // echoes it back as arg1.
        HttpUtils.getSchoolHomeWorkList(studentId, pageIndex + "", new BaseObserver<BaseModel<List<HomeWorkListModel>>>() {
            @Override
            public void onNext(BaseModel<List<HomeWorkListModel>> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = HOME_WORK_LIST_SUCCESS;
                    // The data is passed on as-is; the fragments check it with
                    // CommonUtils.isListEmpty before use.
                    message.obj = baseModel.getData();
                    message.arg1 = pageIndex;
                } else {
                    // A false state carries neither data nor page, so the view can only stop its
                    // animations.
                    message.what = HOME_WORK_LIST_ERROR;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view is told about the failure.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = HOME_WORK_LIST_ERROR;
                iView.handlePresenterCallback(message);
            }
        });
    }

    public void getHomeWorkScoreList(String studentId, String classId, int type, boolean isParent, final int pageIndex) {
        // Works like getSchoolHomeWorkList, with classId, type and isParent added as filters and
        // the score codes used in the reply.
        HttpUtils.getHomeWorkScoreList(studentId, classId, type, isParent, pageIndex + "", new BaseObserver<BaseModel<List<HomeWorkScoreModel>>>() {
            @Override
            public void onNext(BaseModel<List<HomeWorkScoreModel>> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = HOME_WORK_SCORE_SUCCESS;
                    message.obj = baseModel.getData();
                    // Echoing the page lets the fragment decide between replacing and appending.
                    message.arg1 = pageIndex;
                } else {
                    message.what = HOME_WORK_SCORE_ERROR;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = HOME_WORK_SCORE_ERROR;
                iView.handlePresenterCallback(message);
            }
        });
    }

    public void saveHomeWorkScore(String classId, String studentId, String remark, String mark, String[] yuwen, String[] shuxue, String[] yingyu) {
        // The three arrays yuwen, shuxue and yingyu are passed through unchanged with the remark
        // and mark.
        HttpUtils.saveHomeWorkScore(classId, studentId, remark, mark, yuwen, shuxue, yingyu, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在添加...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                // SCORE_END is the default; only a reply whose isState() is true turns it into
                // SCORE_START.
                message.what = SCORE_END;
                if (baseModel.isState()) {
                    message.what = SCORE_START;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                // A network error always reports SCORE_END.
                message.what = SCORE_END;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
