/*
 * Screen for adding another parent or guardian, or viewing and editing an existing one. The TYPE
 * extra chooses the mode: 1 means add, and anything else opens the PARENT_MODEL record read-only.
 * In that case the title action toggles editing on and off. initViews is rerun on every mode
 * change, refilling the fields from the current record and enabling or disabling them. Confirm
 * gathers the text fields and picker keys and calls the presenter to insert or update. The
 * presenter answers through handlePresenterCallback, which either finishes the screen or
 * redisplays the record it returns.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 添加家长信息
 */

public class AddParentActivity extends BaseActivity<AddParentPresenter> implements IModel {

    @BindView(R.id.parent_name)
    TextView parentName;
    @BindView(R.id.spinner_id)
    SpinnerView spinnerId;
    @BindView(R.id.parent_name_rl)
    RelativeLayout parentNameRl;
    @BindView(R.id.parent_name_et)
    EditText parentNameEt;
    @BindView(R.id.parent_name_rl_one)
    RelativeLayout parentNameRlOne;
    @BindView(R.id.spinner_id_one)
    SpinnerView spinnerIdOne;
    @BindView(R.id.parent_name_rl_two)
    RelativeLayout parentNameRlTwo;
    @BindView(R.id.parent_name_et_two)
    EditText parentNameEtTwo;
    @BindView(R.id.parent_name_rl_three)
    RelativeLayout parentNameRlThree;
    @BindView(R.id.parent_name_et_three)
    EditText parentNameEtThree;
    @BindView(R.id.parent_name_rl_four)
    RelativeLayout parentNameRlFour;
    @BindView(R.id.parent_name_et_four)
    EditText parentNameEtFour;
    @BindView(R.id.parent_name_rl_five)
    RelativeLayout parentNameRlFive;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;

    /**
     * A missing TYPE extra counts as 1, so the screen opens in add mode.
     */
    private int type;//1-添加 其他-修改

    private TextView modifyInfo;

    /**
     * True while the fields are editable; it controls field state, confirm visibility and whether
     * the pickers get option lists.
     */
    private boolean isModify;

    private FamilyInfoModel.OtherFamilyInfoBean otherFamilyInfoBean;

    /**
     * Message.what codes for the presenter's results; they are 8 and 129 in decimal, and
     * handlePresenterCallback ignores any other value.
     */
    private static final int INSERT_PARENT_INFO_SUCCESS = 0X0008;

    private static final int UPDATE_PARENT_INFO_SUCCESS = 0X0081;

    @Override
    public AddParentPresenter createPresenter() {
        return new AddParentPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_add_parent;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("TYPE", 1);
        // Null in add mode when no record is passed, which makes initViews show empty fields.
        otherFamilyInfoBean = (FamilyInfoModel.OtherFamilyInfoBean) getIntent().getExtras().getSerializable("PARENT_MODEL");
        // The returned TextView is the title's right-hand action; in add mode its text is empty.
        modifyInfo = setTitle(type == 1 ? "添加家长信息" : "家长信息", type == 1 ? "" : "修改信息", true);
        // Add mode starts editable, while an existing record starts read-only until the title
        // action is tapped.
        isModify = type == 1;
    }

    @Override
    public void initViews() {
        // Because text is reloaded from the record on each call, tapping "cancel" after editing
        // discards the unsaved changes.
        parentNameEt.setText(otherFamilyInfoBean == null ? "" : otherFamilyInfoBean.getV_name());
        parentNameEtTwo.setText(otherFamilyInfoBean == null ? "" : otherFamilyInfoBean.getV_phoneno());
        parentNameEtThree.setText(otherFamilyInfoBean == null ? "" : otherFamilyInfoBean.getV_jobtype());
        parentNameEtFour.setText(otherFamilyInfoBean == null ? "" : otherFamilyInfoBean.getV_address());

        spinnerId.setHintTxt("是否为监护人");
        spinnerIdOne.setHintTxt("请选择关系");

        if (otherFamilyInfoBean != null) {
            spinnerIdOne.setTxt(Constants.getRelate(otherFamilyInfoBean.getV_relationship()));
            spinnerIdOne.setSpinnerModel(new SpinnerModel(otherFamilyInfoBean.getV_relationship(), Constants.getRelate(otherFamilyInfoBean.getV_relationship())));
            // A guardian flag of "1" shows as yes and any other value as no; the selected model
            // keeps the raw flag as its key for submission.
            spinnerId.setTxt(otherFamilyInfoBean.getV_ismaster_guardians().equals("1") ? "是" : "否");
            spinnerId.setSpinnerModel(new SpinnerModel(otherFamilyInfoBean.getV_ismaster_guardians(), otherFamilyInfoBean.getV_ismaster_guardians().equals("1") ? "是" : "否"));
        } else {
            spinnerIdOne.setTxt("");
            spinnerId.setTxt("");
        }

        CommonUtils.editTextState(isModify, parentNameEt);
        CommonUtils.editTextState(isModify, parentNameEtTwo);
        CommonUtils.editTextState(isModify, parentNameEtThree);
        CommonUtils.editTextState(isModify, parentNameEtFour);

        confirmRl.setVisibility(isModify ? View.VISIBLE : View.GONE);
        // Read-only mode passes null instead of the option lists, so the pickers have nothing to
        // choose from.
        spinnerIdOne.setMyData(isModify ? Constants.relateList() : null);
        spinnerId.setMyData(isModify ? Constants.masterType() : null);
    }

    @Override
    public void initEvents() {
        // Toggles between edit and read-only, switching the label between "cancel" and "modify
        // info", then redraws every field.
        modifyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isModify) {
                    isModify = true;
                    modifyInfo.setText("取消");
                } else {
                    isModify = false;
                    modifyInfo.setText("修改信息");
                }
                initViews();
            }
        });
        confirmRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String parentId, name, relationShip, phoneNo, jobType, address, isGuardians;
                name = parentNameEt.getText().toString().trim();
                // With nothing picked the key is sent as an empty string rather than null.
                relationShip = spinnerIdOne.getSpinnerModel() != null ? spinnerIdOne.getSpinnerModel().key : "";
                phoneNo = parentNameEtTwo.getText().toString().trim();
                isGuardians = spinnerId.getSpinnerModel() != null ? spinnerId.getSpinnerModel().key : "";
                jobType = parentNameEtThree.getText().toString().trim();
                address = parentNameEtFour.getText().toString().trim();
                if (type == 1) {
                    // A new parent id is a random UUID with its dashes removed, which leaves 32
                    // hex characters.
                    parentId = UUID.randomUUID().toString().replace("-", "");
                    getPresenter().insertOtherFamilyInfo(parentId, name, relationShip, phoneNo, isGuardians, jobType, address);
                } else {
                    // Update mode reuses the existing record's id and passes the record along so
                    // the presenter can build the updated copy.
                    parentId = otherFamilyInfoBean.getV_fid();
                    getPresenter().updateOtherFamilyInfo(parentId, name, relationShip, phoneNo, isGuardians, jobType, address, otherFamilyInfoBean);
                }
            }
        });
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Skips the work once the activity is finishing, so views are not touched after finish.
        if (!isFinishing()) {
            switch (message.what) {
                case INSERT_PARENT_INFO_SUCCESS:
                    ToastUtils.showToast("添加成功");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case UPDATE_PARENT_INFO_SUCCESS:
                    // The presenter sends back the updated record in obj. Storing it before
                    // initViews lets the redraw show the saved values in read-only mode, while
                    // RESULT_OK still tells the caller that data changed.
                    otherFamilyInfoBean = (FamilyInfoModel.OtherFamilyInfoBean) message.obj;
                    ToastUtils.showToast("修改成功");
                    isModify = false;
                    modifyInfo.setText("修改信息");
                    setResult(RESULT_OK);
                    initViews();
                    break;
            }
        }
    }
}
