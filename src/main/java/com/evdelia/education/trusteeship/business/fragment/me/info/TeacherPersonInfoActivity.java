/*
 * Shows the teacher's profile read-only and lets the user switch to an edit mode and submit
 * changes through MePresenter. initViews asks the presenter for the teacher record.
 * handlePresenterCallback receives it under code 2000, keeps it in model and fills the form via
 * setDataView, which also locks the fields and puts a 修改信息 title button that calls setDataToEdit.
 * setDataToEdit unlocks the editable fields and the head picture, and its 取消 button refills the
 * form from model. Submitting collects the fields in updateInfo and calls updateTeacherInfo; a
 * 3000 reply reloads the record, so the form goes back to read-only with server data.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.me.MePresenter;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.image.SelectorLocalPicture;
import com.evdelia.education.trusteeship.model.TeacherModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 教师个人信息
 */
public class TeacherPersonInfoActivity extends BaseActivity<MePresenter> implements IModel, View.OnClickListener {

    /**
     * These view fields are filled by TeacherPersonInfoActivity_ViewBinding and must stay
     * non-private for it to assign them.
     */
    @BindView(R.id.parent_img)
    ImageView parentImg;
    @BindView(R.id.user_name_et)
    EditText userNameEt;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.work_et)
    EditText workEt;
    @BindView(R.id.contact_et)
    EditText contactEt;
    @BindView(R.id.cer_et)
    EditText cerEt;
    @BindView(R.id.enter_work_time_tv)
    TextView enterWorkTimeTv;
    @BindView(R.id.school_name_et)
    EditText schoolNameEt;
    @BindView(R.id.degree_et)
    EditText degreeEt;
    @BindView(R.id.oath_et)
    EditText oathEt;
    @BindView(R.id.sex_sv)
    SpinnerView sexSv;
    @BindView(R.id.submit_btn)
    View submitBtn;
    @BindView(R.id.confirm_rl)
    View submitView;
    @BindView(R.id.cb_nurture)
    CheckBox mCbNurture;
    @BindView(R.id.cb_certificate)
    CheckBox mCbCertificate;
    @BindView(R.id.ll_check_certificate)
    LinearLayout mLlCheckCertificate;
    /**
     * Last record received; the cancel button restores the form from it.
     */
    private TeacherModel model;
    /**
     * Becomes true whenever a non-null record arrives, not only after a submit, and decides the
     * result code in finish.
     */
    private boolean hadUpdate;

    @Override
    public MePresenter createPresenter() {
        // The activity is passed both as the IModel and as the view that receives callbacks.
        return new MePresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_teacher_person_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        setCustomTitle("个人信息", true, true);
        submitBtn.setOnClickListener(this);
        sexTv.setOnClickListener(this);
        enterWorkTimeTv.setOnClickListener(this);
        sexSv.setMyData(Constants.sexList());
        sexSv.setMBackgroundResource(0);
        // Initial load; the form stays empty and editable-by-layout until code 2000 arrives.
        getPresenter().getTeacherInfoById(getFragmentManager());
    }

    @Override
    public void initEvents() {

    }

    /**
     * Stays null until a picture is picked and is passed to updateTeacherInfo as is, so a submit
     * without a new picture sends null.
     */
    private String headIconImgPath;

    @Override
    public void handlePresenterCallback(Message msg) {
        // Replies can arrive after the user has left, so updating views of a finishing activity is
        // skipped.
        if (isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 2000:
                model = ((TeacherModel) msg.obj);
                if (model != null) {
                    hadUpdate = true;
                    setDataView(model);
                    // Keeps the portrait under the key head_portrait so other screens can read it
                    // without a new request.
                    SharedPreferencesUtils sharedPreferencesUtils =new SharedPreferencesUtils<String>();
                    sharedPreferencesUtils.putSharedPreference("head_portrait",model.getV_head_portrait());
                }
                break;
            case 2004:
            case 3004:
                ToastUtils.showToast("请求失败!");
                break;
            case 3000:
                // Reloading after this code routes back through case 2000, which resets the form
                // to read-only.
                getPresenter().getTeacherInfoById(getFragmentManager());
                break;
        }
    }

    private void setDataToEdit() {

        // Unlocks every field except name and phone.
        submitView.setVisibility(View.VISIBLE);//展示提交按钮
        parentImg.setOnClickListener(this);
        userNameEt.setEnabled(false);//名字禁止输入
        sexTv.setEnabled(true);
        workEt.setEnabled(true);
        contactEt.setEnabled(false);//手机号不让修改
        schoolNameEt.setEnabled(true);
        degreeEt.setEnabled(true);
        oathEt.setEnabled(true);
        sexTv.setEnabled(true);
        enterWorkTimeTv.setEnabled(true);
        sexSv.setEnabled(true);
        mCbNurture.setEnabled(true);
        mCbCertificate.setEnabled(true);
        // Cancel rewrites all fields from model, discarding typed edits, and setDataView swaps the
        // title button back to 修改信息.
        setTitle("个人信息", "取消", true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != model) {
                    setDataView(model);
                }
            }
        });
    }

    private void setDataView(TeacherModel model) {
        setTitle("个人信息", "修改信息", true).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改信息
                setDataToEdit();
            }
        });
        submitView.setVisibility(View.GONE);//隐藏提交按钮
        sexTv.setEnabled(false);
        enterWorkTimeTv.setEnabled(false);
        // Removing the listener means a picture can be picked only in edit mode, where
        // setDataToEdit adds it.
        parentImg.setOnClickListener(null);
        userNameEt.setEnabled(false);
        sexTv.setEnabled(false);
        workEt.setEnabled(false);
        contactEt.setEnabled(false);
        schoolNameEt.setEnabled(false);
        degreeEt.setEnabled(false);
        oathEt.setEnabled(false);
        sexSv.setEnabled(false);
        ImageUtils.loadImgWithTrans(model.getV_head_portrait(), parentImg);
        userNameEt.setText(model.getV_name());
        // Only 1 and 2 are mapped; any other value leaves the sex text and spinner as they were.
        if ("1".equals(model.getV_sex())) {
            sexTv.setText("男");
            sexSv.setSpinnerModel(new SpinnerModel("1", "男"));
        } else if ("2".equals(model.getV_sex())) {
            sexTv.setText("女");
            sexSv.setSpinnerModel(new SpinnerModel("2", "女"));
        }
        //履行职责
        workEt.setText(model.getV_title());
        contactEt.setText(model.getV_phoneno());

        mCbNurture.setEnabled(false);
        mCbCertificate.setEnabled(false);
        // Flags arrive as strings; only "1" checks a box, so null or "0" leaves it unchecked.
        mCbNurture.setChecked("1".equals(model.getV_isNurture()));
        mCbCertificate.setChecked("1".equals(model.getV_isCertificate()));
        enterWorkTimeTv.setText(model.getV_entry_time());
        schoolNameEt.setText(model.getV_university());
        degreeEt.setText(model.getV_degree());
        oathEt.setText(model.getV_oath());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent_img:
                // Only the 188 request code is read back in onActivityResult.
                SelectorLocalPicture.openLocalPicture(this, 1);
                break;
            case R.id.submit_btn:
                updateInfo();

                break;
            case R.id.enter_work_time_tv:
                showWorkDate();
                break;
        }
    }

    /**
     * 修改个人信息
     */
    private void updateInfo() {
        String userName = userNameEt.getText().toString();
        // An unchosen spinner gives an empty string, which fails the check below.
        String sex = sexSv.getSpinnerModel() == null ? "" : sexSv.getSpinnerModel().key;
        String work = workEt.getText().toString();
        String contact = contactEt.getText().toString();
        String workTime = enterWorkTimeTv.getText().toString();
        String schoolName = schoolNameEt.getText().toString();
        String degree = degreeEt.getText().toString();
        String oath = oathEt.getText().toString();
        // Checkboxes always map to "1" or "0", so they are not validated.
        String isNurture = mCbNurture.isChecked() ? "1" : "0";
        String isCertificate = mCbCertificate.isChecked() ? "1" : "0";

        // All eight text fields must be non-empty, while the picture and the checkboxes are
        // optional. For example, a blank degree shows the toast and sends no request.
        if (!TextUtils.isEmpty(userName)
                && !TextUtils.isEmpty(sex)
                && !TextUtils.isEmpty(work)
                && !TextUtils.isEmpty(contact)
                && !TextUtils.isEmpty(workTime)
                && !TextUtils.isEmpty(schoolName)
                && !TextUtils.isEmpty(degree)
                && !TextUtils.isEmpty(oath)) {

            getPresenter().updateTeacherInfo(userName, sex, work, contact, workTime, schoolName, degree, oath, headIconImgPath, isNurture, isCertificate, getFragmentManager());
        } else {
            ToastUtils.showToast("请补全所有信息!");
        }
    }

    private void showWorkDate() {
        // The picker shows year, month and day only.
        TimePickerView pvTime = new TimePickerView.Builder(AppManager.get().getTopActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                enterWorkTimeTv.setText(CommonUtils.getTime(date));
                // The tag keeps the chosen time in epoch millis so the next opening starts on that
                // date.
                enterWorkTimeTv.setTag(date.getTime());
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setContentSize(16).build();
        Calendar c = Calendar.getInstance();
        // With no tag, which is the case for dates filled from the server, the picker opens on the
        // current date.
        if (enterWorkTimeTv.getTag() != null) {
            c.setTimeInMillis((long) enterWorkTimeTv.getTag());
        }
        pvTime.setDate(c);
        pvTime.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used.
                    if (selectList != null && selectList.size() > 0) {
                        LocalMedia media = selectList.get(0);
                        headIconImgPath = media.getPath();
                        ImageUtils.loadLocalImgWithTrans(headIconImgPath, parentImg);
                    }
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // The caller receives result code 200 only if a record was loaded; otherwise the default
        // result is left unchanged.
        if (hadUpdate) {
            setResult(200);
        }
        super.finish();
    }
}
