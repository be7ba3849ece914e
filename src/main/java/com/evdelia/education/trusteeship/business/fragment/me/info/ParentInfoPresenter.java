/*
 * Sends parent, family and lookup-list requests through HttpUtils and turns successful replies
 * into Message callbacks for the view. Each public method starts one request with a BaseObserver
 * whose onNext checks the reply's isState() flag. Only on success does it obtain a Message for
 * iView, set what to one of the private codes and hand it to handlePresenterCallback. addRepair
 * first validates its input and reports the first missing field as SUBMIT_FAILED without sending a
 * request. The relationship and school list methods send nothing to the view; they convert the
 * reply to SpinnerModel lists and store them in Constants for other screens to read.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.text.TextUtils;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.SchoolModel;
import com.evdelia.education.trusteeship.model.ValueLabelModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ParentInfoPresenter extends BasePresenter {

    /**
     * Set once in the constructor and used both as the Message target and as the receiver of every
     * callback.
     */
    private IView iView;

    /**
     * Values placed in Message.what; the view tells replies apart only by these codes.
     */
    private static final int SUBMIT_SUCCESS = 4;
    private static final int SUBMIT_FAILED = 5;
    /**
     * Both delete methods send this same code with no obj, so the view cannot tell which delete
     * finished.
     */
    private static final int DEL_SUCCESS = 84;

    private static final int GET_PEOPLE_INFO_SUCCESS = 81;

    public ParentInfoPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * 提交家长信息
     */
    public void addRepair(String pros, String projectAddress, SpinnerModel spinnerModel,String imgPath) {
        // Checks run in the order name, address, relationship, and the first failure returns at
        // once. For example, an empty name with an empty address reports only the name text. The
        // one message object serves whichever check fails.
        Message message = Message.obtain(iView);
        if (TextUtils.isEmpty(pros)) {
            message.what = SUBMIT_FAILED;
            message.obj = "家长名称不能为空";
            iView.handlePresenterCallback(message);
            return;
        }
        if (TextUtils.isEmpty(projectAddress)) {
            message.what = SUBMIT_FAILED;
            message.obj = "家庭地址不能为空";
            iView.handlePresenterCallback(message);
            return;
        }
        if (spinnerModel == null) {
            message.what = SUBMIT_FAILED;
            message.obj = "请选择家长关系";
            iView.handlePresenterCallback(message);
            return;
        }
        try {
            // The charset-name String constructor declares the checked
            // UnsupportedEncodingException, which is why the request sits inside the try block.
            pros = new String(pros.getBytes(), "utf-8");
            projectAddress = new String(projectAddress.getBytes(), "utf-8");
            // The relationship is sent as the spinner's key, not its display text.
            String islevel = spinnerModel.key;
            HttpUtils.updateFamilyInfo( pros, projectAddress, islevel, imgPath,new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(),"提交中...") {

                @Override
                public void onNext(BaseModel repairListModel) {
                    // A reply with state false sends nothing, so the view gets no SUBMIT_FAILED
                    // for a server-side rejection; on success obj is the server's message text.
                    if (repairListModel.isState()) {
                        Message message = Message.obtain(iView);
                        message.what = SUBMIT_SUCCESS;
                        message.obj = repairListModel.getMessage();
                        iView.handlePresenterCallback(message);
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public void getFamilyInfo(){
        HttpUtils.getFamilyInfo(new BaseObserver<BaseModel<FamilyInfoModel>>() {
            @Override
            public void onNext(BaseModel<FamilyInfoModel> baseModel) {
                // Needs both a true state and non-null data, otherwise the view hears nothing; on
                // success obj is the FamilyInfoModel itself.
                if(baseModel.isState()&&baseModel.getData()!=null){
                    Message message = Message.obtain(iView);
                    message.what = GET_PEOPLE_INFO_SUCCESS;
                    message.obj = baseModel.getData();
                    iView.handlePresenterCallback(message);
                }
            }
        });
    }

    public void getStudentfoById(String id){
        HttpUtils.getStudentfoById(id,new BaseObserver() {
            @Override
            public void onNext(Object o) {
            }
        });
    }

    public void deleteStudentInfo(String id){
        HttpUtils.deleteStudentInfo( id,new BaseObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if(baseModel.isState()){
                    Message message = Message.obtain(iView);
                    message.what = DEL_SUCCESS;
                    iView.handlePresenterCallback(message);
                }
            }
        });
    }

    public void deleteOtherFamilyInfo(String id, String familyid){
        HttpUtils.deleteOtherFamilyInfo( id,familyid,new BaseObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if(baseModel.isState()){
                    Message message = Message.obtain(iView);
                    message.what = DEL_SUCCESS;
                    iView.handlePresenterCallback(message);
                }
            }
        });
    }

    /**
     * 获取家长关系
     */
    public void getRelateList(){
        // Each ValueLabelModel becomes a SpinnerModel with value as key and label as text, and the
        // list goes to Constants.setRelateList. An empty reply stores an empty list.
        HttpUtils.getDictByType("relationship_type",new BaseObserver<BaseModel<List<ValueLabelModel>>>() {
            @Override
            public void onNext(BaseModel<List<ValueLabelModel>> repairListModel) {

                if (repairListModel.isState()) {
                    List<ValueLabelModel> rdList = repairListModel.getData();
                    ArrayList<SpinnerModel> rdSm=new ArrayList<>();
                    for (ValueLabelModel vlm:rdList) {
                        rdSm.add(new SpinnerModel(vlm.getValue(),vlm.getLabel()));
                    }
                    Constants.setRelateList(rdSm);
                }
            }
        });
    }

    /**
     * 获取学校列表
     */
    public void getSchoolList(){
        // Same conversion as the relationship list, with v_id as key and v_name as text; callers
        // read Constants once the reply has arrived.
        HttpUtils.getSchoolList(new BaseObserver<BaseModel<List<SchoolModel.SchoolListRowsBean>>>() {
            @Override
            public void onNext(BaseModel<List<SchoolModel.SchoolListRowsBean>> repairListModel) {

                if (repairListModel.isState()) {
                    List<SchoolModel.SchoolListRowsBean> rdList = repairListModel.getData();
                    ArrayList<SpinnerModel> rdSm=new ArrayList<>();
                    for (SchoolModel.SchoolListRowsBean vlm:rdList) {
                        rdSm.add(new SpinnerModel(vlm.getV_id(),vlm.getV_name()));
                    }
                    Constants.setSchoolList(rdSm);
                }
            }
        });
    }
}
