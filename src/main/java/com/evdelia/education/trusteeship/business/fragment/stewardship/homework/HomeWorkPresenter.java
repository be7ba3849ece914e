/*
 * Sends the homework screen's network requests through HttpUtils and reports each outcome to the
 * view by filling a Message and passing it to iView.handlePresenterCallback. Every method builds a
 * BaseObserver whose onNext reads BaseModel.isState() and whose onError reports failure after the
 * base handling, so a false state and a thrown error reach the view with the same code. The what
 * field names the request and its outcome: the two homework list loaders share 1000 and 1004, the
 * wrong-record list uses 3000 and 3004, both homework saves use 2000 and 2004, and the
 * wrong-record save uses 4000 and 4004. List replies carry the data list in obj and echo the
 * requested page in arg1, while save replies carry only the code.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.HomeWorkModel;
import com.evdelia.education.trusteeship.model.HomeWorkNewModel;
import com.evdelia.education.trusteeship.model.WrongRecordModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;

import java.util.List;

/**
 * Keeps the view for callbacks and hands the model to BasePresenter; no method in this class reads
 * the model.
 */
public class HomeWorkPresenter extends BasePresenter {

    /**
     * Target of every result message; each observer reads this field when its reply arrives, not
     * when the request is sent.
     */
    private IView iView;

    public HomeWorkPresenter(IModel model, IView iView) {
        super(model);
        this.iView = iView;
    }

    /**
     * Requests one page for a student and sends pageIndex as its decimal text, so page 2 goes out
     * as "2"; pageIndex is final so the observer can copy it into arg1.
     */
    public void getHomeWorkList(String studentId, final int pageIndex) {
        HttpUtils.getHomeWorkList(studentId, pageIndex + "", new BaseObserver<BaseModel<List<HomeWorkModel>>>() {
            @Override
            public void onNext(BaseModel<List<HomeWorkModel>> baseModel) {
                Message message = Message.obtain(iView);
                // A reply with state false still arrives in onNext, and it is reported with the
                // same code as a network error.
                if (baseModel.isState()) {
                    message.what = 1000;
                    message.obj = baseModel.getData();
                    // arg1 carries back the page that was asked for, not a page number read from
                    // the response.
                    message.arg1 = pageIndex;
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's own error handling runs first, and then the view gets the failure
                // code.
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * Same flow as getHomeWorkList against the newer endpoint, with HomeWorkNewModel items; both
     * loaders use 1000 and 1004, so the view cannot tell from what alone which one answered.
     */
    public void getHomeWorkListNew(String studentId, final int pageIndex) {
        HttpUtils.getHomeWorkListNew(studentId, pageIndex + "", new BaseObserver<BaseModel<List<HomeWorkNewModel>>>() {
            @Override
            public void onNext(BaseModel<List<HomeWorkNewModel>> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 1000;
                    message.obj = baseModel.getData();
                    message.arg1 = pageIndex;
                } else {
                    message.what = 1004;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 1004;
                iView.handlePresenterCallback(message);
            }
        });
    }

    /**
     * Loads one page of wrong-question records; its own 3000 and 3004 codes keep these replies
     * apart from homework list replies on the same view.
     */
    public void getWrongRecordList(String studentId, final int pageIndex) {
        HttpUtils.getWrongRecordList(studentId, pageIndex + "", new BaseObserver<BaseModel<List<WrongRecordModel>>>() {
            @Override
            public void onNext(BaseModel<List<WrongRecordModel>> baseModel) {
                Message message = Message.obtain(iView);
                if (baseModel.isState()) {
                    message.what = 3000;
                    message.obj = baseModel.getData();
                    message.arg1 = pageIndex;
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

    //添加功课
    public void saveHomeWork(String classId, String studentId, String minutes, String comment, String noFInishDesc, boolean isFinish, String fileUrls[]) {
        // The FragmentManager is read from the top activity when the save starts, so a top
        // activity must exist at that moment or this line throws.
        HttpUtils.addHomeWork(classId, studentId, minutes, comment, noFInishDesc, isFinish, fileUrls, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在添加...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                // Failure is the default and is overwritten only when state is true, which gives
                // the same outcome as the if/else form in the list loaders.
                message.what = 2004;
                if (baseModel.isState()) {
                    message.what = 2000;
                }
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

    //添加功课
    public void saveHomeWorkNew(String classId, String studentId,
                                String cMinutes, String cComment, String cNoFInishDesc, boolean cIsFinish,
                                String mMinutes, String mComment, String mNoFInishDesc, boolean mIsFinish,
                                String eMinutes, String eComment, String eNoFInishDesc, boolean eIsFinish,
                                String cFileUrls[], String mFileUrls[], String eFileUrls[], boolean isAddChinese, boolean isAddMath, boolean isAddEnglish) {

        // Sends the c-, m- and e-prefixed groups of minutes, comment, unfinished note, finished
        // flag and file URLs, together with the three isAdd flags, in one request, and reports
        // 2000 or 2004 in the same way as saveHomeWork.
        HttpUtils.addHomeWorkNew(classId, studentId,
                cMinutes, cComment, cNoFInishDesc, cIsFinish,
                mMinutes, mComment, mNoFInishDesc, mIsFinish,
                eMinutes, eComment, eNoFInishDesc, eIsFinish,
                cFileUrls, mFileUrls, eFileUrls, isAddChinese, isAddMath, isAddEnglish,
                new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在添加...") {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        Message message = Message.obtain(iView);
                        message.what = 2004;
                        if (baseModel.isState()) {
                            message.what = 2000;
                        }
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

    //添加错题记录
    public void addErrorHomeWork(String classId, String studentId, String errorCounts, String chineseRemark, String mathRemark, String englishRemark, String chineseFile[], String mathFile[], String englishFile[]) {
        // Sends one remark and one file array per subject plus a single errorCounts string; the
        // reply is 4000 when state is true, and 4004 on a false state or an error.
        HttpUtils.addErrorHomeWork(classId, studentId, errorCounts, chineseRemark, mathRemark, englishRemark, chineseFile, mathFile, englishFile, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在添加...") {
            @Override
            public void onNext(BaseModel baseModel) {
                Message message = Message.obtain(iView);
                message.what = 4004;
                if (baseModel.isState()) {
                    message.what = 4000;
                }
                iView.handlePresenterCallback(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Message message = Message.obtain(iView);
                message.what = 4004;
                iView.handlePresenterCallback(message);
            }
        });
    }
}
