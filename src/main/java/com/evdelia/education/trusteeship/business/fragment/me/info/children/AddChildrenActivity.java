/*
 * Shows a form for a child's details that is used both to add a new child and to view or edit an
 * existing one, depending on the intent extras. The spinner listeners, the birth-date picker and
 * the text fields all write into one shared map, using parameter names from getItemKey. On
 * confirm, the map and the picked image path go to the presenter for an insert or an update.
 * Presenter results return to handlePresenterCallback as numeric codes: 1001–1003 fill the
 * spinners, 2000 ends an add, 3000 drops back to read-only after an update, and 4000 opens a chat.
 * The type and isModify flags together decide whether fields are editable and what tapping the
 * image does, so initImgClick is re-run whenever isModify changes.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.children;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.image.SelectorLocalPicture;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.model.im.StudentFamilyInfo;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddChildrenActivity extends BaseActivity<AddChildrenPresenter> implements IModel {

    /**
     * Right-hand toolbar view returned by setTitle in initData; initEvents dereferences it, so it
     * must not run before initData has assigned it.
     */
    private TextView modifyInfo;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.add_img)
    ImageView mAddImg;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.parent_name)
    TextView mParentName;
    @BindView(R.id.parent_name_tv)
    TextView mParentNameTv;
    @BindView(R.id.parent_name_rl)
    RelativeLayout mParentNameRl;
    @BindView(R.id.user_name_et)
    EditText mUserNameEt;
    @BindView(R.id.sex_tv)
    TextView mSexTv;
    @BindView(R.id.sex_sv)
    SpinnerView mSexSv;
    @BindView(R.id.school_tv)
    TextView mSchoolTv;
    @BindView(R.id.school_sv)
    SpinnerView mSchoolSv;
    @BindView(R.id.grade_tv)
    TextView mGradeTv;
    @BindView(R.id.grade_sv)
    SpinnerView mGradeSv;
    @BindView(R.id.birth_tv)
    TextView mBirthTv;
    @BindView(R.id.birth_sv)
    SpinnerView mBirthSv;
    @BindView(R.id.class_et)
    EditText mClassEt;
    @BindView(R.id.teacher_name_et)
    EditText mTeacherNameEt;
    @BindView(R.id.teacher_phone_et)
    EditText mTeacherPhoneEt;
    @BindView(R.id.allergy_et)
    EditText mAllergyEt;
    @BindView(R.id.hobby_et)
    EditText mHobbyEt;
    @BindView(R.id.confirm_rl)
    RelativeLayout mConfirmRl;
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;


    /**
     * Value 2 means add/edit layout (hints, confirm button, enabled fields); any other value loads
     * the passed child read-only. It defaults to 2 from the intent, and the edit toggle flips it
     * between 1 and 2.
     */
    private int type;
    /**
     * When true, tapping the image opens the picker and addChildrenInfo uses mIsAdd to choose
     * insert or update; when false, tapping previews the image and saving always inserts.
     */
    private boolean isModify = true;
    /**
     * Request parameters shared by every listener and by setChildrenInfoToMap. Spinner entries
     * hold dictionary keys, not display text. Birth dates picked here are stored without dashes,
     * but a date loaded from the child model is stored exactly as received.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Child passed under "CHILD_MODEL"; may be null, and most branches check for that before
     * reading it.
     */
    private FamilyInfoModel.StudentListRowsBean studentListRowsBean;
    private TimePickerView pvTime;
    /**
     * Path of the most recently picked local image; stays null until the picker returns a result.
     */
    private String childImgPath;
    /**
     * When set, the confirm button starts a chat with the child's family instead of saving, and
     * the edit toggle is hidden.
     */
    private boolean isHadChat;
    private boolean mIsAdd;
    /**
     * When set, a successful add broadcasts an order-switch intent instead of showing a toast and
     * setting a result.
     */
    private boolean isSignUp;


    @Override
    public AddChildrenPresenter createPresenter() {
        return new AddChildrenPresenter(this, this);
    }


    @Override
    public int onLayoutResId() {
        return R.layout.activity_add_children_new;
    }

    @Override
    public void initData() {
        isSignUp = getIntent().getBooleanExtra("isSignUp",false);
        isModify = getIntent().getBooleanExtra("IS_MODIFY", true);
        mIsAdd = getIntent().getBooleanExtra("IS_ADD", false);
        type = getIntent().getIntExtra("TYPE", 2);
        String titleName = getIntent().getExtras().getString("TITLE", "添加孩子信息");
        isHadChat = getIntent().getExtras().getBoolean("isHadChat", false);
        // In add mode (type 2) the toggle's label is empty, so only other types show an edit
        // action.
        modifyInfo = setTitle(titleName,type == 2 ? "" : "修改信息",true);
        if (isHadChat) {
            mConfirmRl.setVisibility(View.VISIBLE);
            mSubmitBtn.setText("发起聊天");
            modifyInfo.setVisibility(View.GONE);
        } else {
            mSubmitBtn.setText("确定");
            modifyInfo.setVisibility(View.VISIBLE);
        }
        // Read after the title setup; null when no child was passed, which initChildrenInfo and
        // initImgClick both tolerate.
        studentListRowsBean = (FamilyInfoModel.StudentListRowsBean) getIntent().getExtras().getSerializable("CHILD_MODEL");
        if (type == 2) {
            mConfirmRl.setVisibility(View.VISIBLE);
            setAllEditTextEnable(true);
            mSexSv.setHintTxt("请选择性别");
            mSchoolSv.setHintTxt("请选择所在学校");
            mGradeSv.setHintTxt("请选择所在年级");
            mBirthSv.setHintTxt("请选择出生日期");
        } else {
            // initChildrenInfo matches stored codes against lists Constants already holds, because
            // it runs before the dictionary requests below are sent.
            initChildrenInfo();
        }



        // Both requests are asynchronous; the sex and grade spinners are filled only when the
        // callback reports 1001 and 1002.
        getPresenter().getDictByType("sex");
        getPresenter().getDictByType("grade_type");
        // The school list is cached in Constants and fetched only when the cache is null;
        // otherwise it is used directly and no 1003 callback is needed.
        if (Constants.schoolList() == null) {
            getPresenter().getSchoolList();
        } else {
            ArrayList<SpinnerModel> schools = Constants.schoolList();
            mSchoolSv.setMyData(schools);
        }

    }

    @Override
    public void initViews() {
        // The picker shows only year, month and day, with years from 1970 to the current year. If
        // CommonUtils.getTime yields a dashed date such as 2015-06-03, the spinner shows that text
        // and the map receives 20150603.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mBirthSv.setTxt(CommonUtils.getTime(date));
                String dateStr = CommonUtils.getTime(date).replace("-", "");
                map.put(getItemKey(8), dateStr);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setRange(1970, CommonUtils.getCurrentYear())
                .setContentSize(16).build();

        // Opens the picker at today's date.
        pvTime.setDate(Calendar.getInstance());
        mBirthSv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pvTime.show();
            }
        });

        //修改或添加图片
        initImgClick();

        // Each spinner listener stores only the selected key; the display text stays inside the
        // spinner.
        mSexSv.registerListener(new SpinnerView.ChoiceItem() {
            @Override
            public void itemListener(SpinnerModel value) {
                String key = value.key;
                map.put(getItemKey(1), key);
            }
        });

        mSchoolSv.registerListener(new SpinnerView.ChoiceItem() {
            @Override
            public void itemListener(SpinnerModel value) {
                String key = value.key;
                map.put(getItemKey(2), key);
            }
        });

        mGradeSv.registerListener(new SpinnerView.ChoiceItem() {
            @Override
            public void itemListener(SpinnerModel value) {
                String key = value.key;
                map.put(getItemKey(3), key);
            }
        });
    }

    /**
     * Sets one of three image-tap behaviours: open the local picker in edit mode, preview the
     * saved picture when a child exists, or nothing.
     */
    private void initImgClick() {
        if (isModify) {
            mAddImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectorLocalPicture.openLocalPicture(AddChildrenActivity.this,1);
                }
            });
        } else {
            if (studentListRowsBean != null) {
                mAddImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBigPic();
                    }
                });
            } else {
                mAddImg.setOnClickListener(null);
            }
        }
    }

    /**
     * Builds an absolute URL for the saved picture. With a HOST_URL ending in "/" and a path
     * "/img/a.jpg", the leading slash is removed so the result has a single slash. A null path
     * becomes "" and resolves to the host URL alone.
     */
    private void showBigPic() {
        List<LocalMedia> picList = new ArrayList<>();
        String url = studentListRowsBean.getJobcard_pic();
        if (url == null) {
            url = "";
        }
        LocalMedia localMedia = new LocalMedia();
        if (!url.startsWith("http")) {
            if (HttpUtils.HOST_URL.endsWith("/") && url.startsWith("/")) {
                url = url.substring(1, url.length());
            }
            url = HttpUtils.HOST_URL + url;
        }
        localMedia.setPath(url);
        localMedia.setMimeType(1);
        picList.add(localMedia);
        // Opens the full-screen preview at index 0, the only item in the list.
        PictureSelector.create(getActivity()).externalPicturePreview(0,picList);
    }

    @Override
    public void initEvents() {
        // Toggles between editing and read-only. Entering edit mode sets type 2 and leaving sets
        // type 1; initImgClick is re-run each time so the image tap matches the new isModify.
        // Leaving does not reload the original values, so edited text and map entries remain.
        modifyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isModify) {
                    isModify = true;
                    modifyInfo.setText("取消");
                    mConfirmRl.setVisibility(View.VISIBLE);
                    setAllEditTextEnable(true);
                    setEditViewVisible(true);
                    type = 2;
                    initImgClick();
                } else {
                    isModify = false;
                    modifyInfo.setText("修改信息");
                    type = 1;
                    mConfirmRl.setVisibility(View.GONE);
                    setAllEditTextEnable(false);
                    setEditViewVisible(false);
                    initImgClick();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the @BindView fields and wires the @OnClick handler from the content view.
        ButterKnife.bind(this);
    }

    @Override
    public void handlePresenterCallback(Message message) {

        // Presenter replies can arrive after the user has left, so updates to a finishing activity
        // are dropped.
        if (isFinishing()) return;
        switch (message.what) {
            case 1001:
                ArrayList<SpinnerModel> persons = Constants.sexList();
                mSexSv.setMyData(persons);
                break;
            case 1002:
                ArrayList<SpinnerModel> grades = Constants.gradeList();
                mGradeSv.setMyData(grades);
                break;
            case 1003:
                ArrayList<SpinnerModel> schools = Constants.schoolList();
                mSchoolSv.setMyData(schools);
                break;
            // Add succeeded; the activity closes in both branches.
            case 2000:
                if(isSignUp){
                    sendBroadcast(new Intent("com.evdelia.education.switchorder"));
                }else{
                    ToastUtils.showToast("添加成功");
                    setResult(-1);
                }
                finish();
                break;
            // Update succeeded; this repeats the toggle's leave-edit branch, adds a toast and an
            // OK result, and keeps the activity open.
            case 3000:
                isModify = false;
                modifyInfo.setText("修改信息");
                type = 1;
                mConfirmRl.setVisibility(View.GONE);
                setAllEditTextEnable(false);
                setEditViewVisible(false);
                initImgClick();
                ToastUtils.showToast("修改成功");
                setResult(-1);
                break;

            // Result of getStudenFamilyInfo; opens a one-to-one session using the family id,
            // normalised by StringUtils.isStringEmptyInit.
            case 4000:
                StudentFamilyInfo studentFamilyInfo = (StudentFamilyInfo) message.obj;
                if (studentFamilyInfo != null) {
                    String account = StringUtils.isStringEmptyInit(studentFamilyInfo.getFid());
                    NimUIKit.startP2PSession(this, account);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Also toggles the sex, school and grade spinners, overlapping setEditViewVisible; the birth
     * spinner is handled only there.
     */
    private void setAllEditTextEnable(boolean isEdit) {
        mUserNameEt.setEnabled(isEdit);
        mClassEt.setEnabled(isEdit);
        mTeacherNameEt.setEnabled(isEdit);
        mTeacherPhoneEt.setEnabled(isEdit);
        mAllergyEt.setEnabled(isEdit);
        mHobbyEt.setEnabled(isEdit);
        mSexSv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mSchoolSv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mGradeSv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }



    /**
     * 初始化孩子信息
     */
    private void initChildrenInfo() {
        // Fills the read-only labels and pre-selects each spinner. A stored code is put in the map
        // only when it matches a dictionary key, so an unmatched code leaves that parameter
        // absent.
        if (studentListRowsBean != null) {
            setEditViewVisible(false);
            mUserNameEt.setText(studentListRowsBean.getName());
            mSexTv.setText(StringUtils.isStringEmptyInit(studentListRowsBean.getSexname()));
            if (StringUtils.isStringNotEmpty(studentListRowsBean.getSex())) {
                String sexStr = StringUtils.isStringEmptyInit(studentListRowsBean.getSex());
                ArrayList<SpinnerModel> sexList = Constants.sexList();
                for (int i = 0; i < sexList.size(); i++) {
                    SpinnerModel spinnerModel = sexList.get(i);
                    if (sexStr.equals(spinnerModel.key)) {
                        map.put(getItemKey(1), spinnerModel.key);
                        mSexSv.setTxt(spinnerModel.value);
                    }
                }
            }

            mSchoolTv.setText(StringUtils.isStringEmptyInit(studentListRowsBean.getSchoolname()));
            if (StringUtils.isStringNotEmpty(studentListRowsBean.getSchool())) {
                String school = StringUtils.isStringEmptyInit(studentListRowsBean.getSchool());
                if (StringUtils.isStringNotEmpty(school)) {
                    ArrayList<SpinnerModel> schoolsList = Constants.schoolList();
                    // When the school cache is still empty, no school is pre-selected; the later
                    // 1003 callback only loads the list.
                    if (!CommonUtils.isListEmpty(schoolsList)) {
                        for (int i = 0; i < schoolsList.size(); i++) {
                            SpinnerModel spinnerModel = schoolsList.get(i);
                            if (school.equals(spinnerModel.key)) {
                                mSchoolSv.setTxt(StringUtils.isStringEmptyInit(spinnerModel.value));
                                map.put(getItemKey(2), spinnerModel.key);
                            }
                        }
                    }
                } else {
                    mSchoolSv.setHintTxt("请选择学校");
                }
            }

            mGradeTv.setText(StringUtils.isStringEmptyInit(studentListRowsBean.getGradename()));
            if (StringUtils.isStringNotEmpty(studentListRowsBean.getGrade())) {
                String gradeStr = StringUtils.isStringEmptyInit(studentListRowsBean.getGrade());
                ArrayList<SpinnerModel> gradesList = Constants.gradeList();
                for (int i = 0; i < gradesList.size(); i++) {
                    SpinnerModel spinnerModel = gradesList.get(i);
                    if (gradeStr.equals(spinnerModel.key)) {
                        map.put(getItemKey(3), spinnerModel.key);
                        mGradeSv.setTxt(spinnerModel.value);
                    }
                }
            }
            // The date is copied to the spinner, the label and the map unchanged, unlike picker
            // selections, which strip dashes.
            if (StringUtils.isStringNotEmpty(studentListRowsBean.getBirthdate())) {
                String birthStr = studentListRowsBean.getBirthdate();
                mBirthSv.setTxt(birthStr);
                mBirthTv.setText(birthStr);
                map.put(getItemKey(8), birthStr);
            }

            mClassEt.setText(studentListRowsBean.getClassX());
            mTeacherNameEt.setText(studentListRowsBean.getHeadmaster());
            mTeacherPhoneEt.setText(studentListRowsBean.getHeadmaster_phone());
            mAllergyEt.setText(studentListRowsBean.getAnaphylaxis());
            mHobbyEt.setText(studentListRowsBean.getHobby());

            // A path naming an existing file on the device is loaded locally; anything else is
            // handed to the remote image loader.
            String path = studentListRowsBean.getJobcard_pic();
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    ImageUtils.loadLocalImg(path, mAddImg);
                } else {
                    ImageUtils.loadImg(path, mAddImg);
                }
            }
        }
    }

    /**
     * Swaps each dropdown with its matching plain text label: spinners in edit mode, labels when
     * read-only.
     */
    private void setEditViewVisible(boolean isEdit) {
        mSexSv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mSchoolSv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mGradeSv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBirthSv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mSexTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mSchoolTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mGradeTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mBirthTv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
    }

    /**
     * 将学生信息转换为key-value
     */
    private void setChildrenInfoToMap() {
        // Overwrites all six text-field parameters on every call. Selections are left alone, so a
        // field never chosen keeps no key in the map.
        String name = mUserNameEt.getText().toString().trim();
        map.put(getItemKey(0), name);
        String className = mClassEt.getText().toString().trim();
        map.put(getItemKey(4), className);
        String teacherName = mTeacherNameEt.getText().toString().trim();
        map.put(getItemKey(5), teacherName);
        String teacherPhone = mTeacherPhoneEt.getText().toString().trim();
        map.put(getItemKey(6), teacherPhone);
        String allergy = mAllergyEt.getText().toString().trim();
        map.put(getItemKey(7), allergy);
        String hobby = mHobbyEt.getText().toString().trim();
        map.put(getItemKey(9), hobby);

    }

    /**
     * Maps a form position to its request parameter name: 0 name, 1 sex, 2 school, 3 grade, 4
     * class, 5 headmaster, 6 headmaster phone, 7 anaphylaxis, 8 birthdate, 9 hobby. Position 10
     * and any unknown position return "".
     */
    public String getItemKey(int pos) {
        String s = "";
        switch (pos) {
            case 0:
                s = "v_name";
                break;
            case 1:
                s = "v_sex";
                break;
            case 2:
                s = "v_school";
                break;
            case 3:
                s = "v_grade";
                break;
            case 4:
                s = "v_class";
                break;
            case 5:
                s = "v_headmaster";
                break;
            case 6:
                s = "v_headmaster_phone";
                break;
            case 7:
                s = "v_anaphylaxis";
                break;
            case 8:
                s = "v_birthdate";
                break;
            case 9:
                s = "v_hobby";
                break;
            case 10:
                s = "";
                break;
            default:
                break;
        }
        return s;
    }


    /**
     * 新增或修改孩子
     */
    private void addChildrenInfo() {
        // In edit mode, mIsAdd chooses an insert; otherwise an update is sent only when a child
        // with a non-empty fid exists, with a missing image path sent as "". Edit mode without
        // mIsAdd and without a child sends nothing. Read-only mode always inserts.
        if (isModify) {
            setChildrenInfoToMap();
            if (mIsAdd) {
                //添加孩子信息
                getPresenter().insertStudentInfo(map,childImgPath);

            } else if (studentListRowsBean != null) {
                //修改孩子信息
                String fid = studentListRowsBean.getFid();
                if (StringUtils.isStringNotEmpty(fid)) {
                    getPresenter().updateStudentInfo(fid, StringUtils.isStringEmptyInit(childImgPath), map);
                }
            }
        } else {
            //添加孩子信息
            setChildrenInfoToMap();
            getPresenter().insertStudentInfo(map, childImgPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are handled; a cancelled picker leaves childImgPath unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    int size = selectList.size();
                    // Each selected item overwrites childImgPath and the preview, so with several
                    // selections the last one wins.
                    for (int i = 0; i < size; i++) {
                        LocalMedia media = selectList.get(i);
                        childImgPath = media.getPath();
                        ImageUtils.loadLocalImg(childImgPath, mAddImg);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @OnClick(R.id.confirm_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_rl:
                // In chat mode the family info request replaces saving; its answer comes back as
                // callback 4000, and nothing happens when no child was passed.
                if (isHadChat) {
                    if (studentListRowsBean != null) {
                        getPresenter().getStudenFamilyInfo(StringUtils.isStringEmptyInit(studentListRowsBean.getFid()));
                    }
                } else {
                    addChildrenInfo();
                }
                break;
            default:
                break;
        }
    }
}
