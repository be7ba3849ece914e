/*
 * Keeps the student record being edited and turns form edits into request keys, writing each
 * chosen value into that record as it goes. It also builds the eleven-row form model for adding or
 * showing a child. New children are submitted through HttpUtils, and success is reported to the
 * view as a Message. Dictionary and school lookups are converted into SpinnerModel lists and
 * stored in static Constants lists, which the form's pickers read later. The record is shared
 * state: it must be set through setStudentListRowsBean before updateStudentInfo runs, and
 * getItemKey only writes into it once it is set.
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
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddChildrenPresenter extends BasePresenter {

    /**
     * Receives the Message callbacks this presenter produces; only insertStudentInfo sends one, on
     * a successful add.
     */
    private IView iView;

    private static final int UPDATE_SUCCESS = 100;

    /**
     * Value placed in Message.what when a child was added, so the view can tell this result apart
     * from others.
     */
    private static final int ADD_CHILD_SUCCESS = 101;

    /**
     * Stays null until setStudentListRowsBean is called; while null, getItemKey still returns keys
     * but stores nothing.
     */
    private FamilyInfoModel.StudentListRowsBean studentListRowsBean;

    public AddChildrenPresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    public void setStudentListRowsBean(FamilyInfoModel.StudentListRowsBean studentListRowsBean) {
        this.studentListRowsBean = studentListRowsBean;
    }

    public FamilyInfoModel.StudentListRowsBean getStudentListRowsBean() {
        return studentListRowsBean;
    }

    /**
     * Maps a form row position to its request key and, when a record is set, also stores
     * selectedStr in the matching field. For example, position 3 with "Grade 2" sets the grade and
     * returns "v_grade". Positions 0 to 9 follow the row order built by initAddChildrenModel.
     */
    public String getItemKey(int position, String selectedStr) {
        String key = "";
        switch (position) {
            case 0:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setName(selectedStr);
                }
                key = "v_name";
                break;
            case 1:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setSex(selectedStr);
                }
                key = "v_sex";
                break;
            case 2:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setSchool(selectedStr);
                }
                key = "v_school";
                break;
            case 3:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setGrade(selectedStr);
                }
                key = "v_grade";
                break;
            case 4:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setClassX(selectedStr);
                }
                key = "v_class";
                break;
            case 5:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setHeadmaster(selectedStr);
                }
                key = "v_headmaster";
                break;
            case 6:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setHeadmaster_phone(selectedStr);
                }
                key = "v_headmaster_phone";
                break;
            case 7:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setAnaphylaxis(selectedStr);
                }
                key = "v_anaphylaxis";
                break;
            case 8:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setBirthdate(selectedStr);
                }
                key = "v_birthdate";
                break;
            case 9:
                if (studentListRowsBean != null) {
                    studentListRowsBean.setHobby(selectedStr);
                }
                key = "v_hobby";
                break;
            // Position 10 is the image row, which has no key; it and any unlisted position return
            // an empty key and change nothing.
            case 10:
                break;
        }
        return key;
    }

    /**
     * 初始化录入学生信息类
     * name
     * sex
     * school
     * grade
     * classX
     * headmaster
     * headmasterPhone
     * anaphylaxis
     * birthdate
     * hobby
     * image
     */
    public List<AddChildrenModel> initAddChildrenModel(FamilyInfoModel.StudentListRowsBean studentListRowsBean, boolean isModify) {
        // Row order must match the positions in getItemKey, so reordering these rows also means
        // reordering that switch.
        List<AddChildrenModel> addChildrenModels = new ArrayList<>();
        // With a null record every row starts empty. The boolean is true exactly on the rows whose
        // hint asks the user to choose rather than type (sex, school, grade, birthdate).
        addChildrenModels.add(new AddChildrenModel("姓名", studentListRowsBean == null ? "" : studentListRowsBean.getName(), "请填写孩子姓名", false, 3, isModify));
        addChildrenModels.add(new AddChildrenModel("性别", studentListRowsBean == null ? "" : studentListRowsBean.getSex(), "请选择性别", true, 3, isModify));
        addChildrenModels.add(new AddChildrenModel("所在学校", studentListRowsBean == null ? "" : studentListRowsBean.getSchool(), "请选择所在学校", true, 3, isModify));
        addChildrenModels.add(new AddChildrenModel("所在年级", studentListRowsBean == null ? "" : studentListRowsBean.getGrade(), "请选择所在年级", true, 3, isModify));
        addChildrenModels.add(new AddChildrenModel("所在班级", studentListRowsBean == null ? "" : studentListRowsBean.getClassX(), "请填写所在班级", false, 3, isModify));
        addChildrenModels.add(new AddChildrenModel("班主任姓名", studentListRowsBean == null ? "" : studentListRowsBean.getHeadmaster(), "班主任姓名", false, 3, isModify));
        addChildrenModels.add(new AddChildrenModel("班主任电话", studentListRowsBean == null ? "" : studentListRowsBean.getHeadmaster_phone(), "请填写班主任联系方式", false, 3, isModify));
        addChildrenModels.add(new AddChildrenModel("过敏史", studentListRowsBean == null ? "" : studentListRowsBean.getAnaphylaxis(), "若无，请填写(无)", false, 4, isModify));
        addChildrenModels.add(new AddChildrenModel("出生日期", studentListRowsBean == null ? "" : studentListRowsBean.getBirthdate(), "请选择出生日期", true, 3, isModify));
        addChildrenModels.add(new AddChildrenModel("兴趣爱好", studentListRowsBean == null ? "" : studentListRowsBean.getHobby(), "请填写孩子的兴趣爱好", false, 4, isModify));
        // The eleventh row, at index 10, holds the head portrait path and has no hint text.
        addChildrenModels.add(new AddChildrenModel("添加图片", studentListRowsBean == null ? "" : studentListRowsBean.getHead_portrait(), "", false, 2, isModify));
        return addChildrenModels;
    }

    /**
     * 修改孩子信息（仅在本地更新头像路径）
     */
    public void updateStudentInfo(String angelFilePath, Map<String, String> studentMap) {
        // The record's portrait is replaced only when the path is non-empty and a file exists
        // there; otherwise it is left as it was. Both branches read studentListRowsBean, so a
        // record must have been set first.
        if (!TextUtils.isEmpty(angelFilePath)) {
            File oldAngelFile = new File(angelFilePath);
            if (oldAngelFile.exists()) {
                studentListRowsBean.setHead_portrait(angelFilePath);
            }
        } else {
            studentListRowsBean.getHead_portrait();
        }
    }

    /**
     * 添加孩子信息
     *
     * @param studentMap    学生信息
     * @param angelFilePath 展示图片地址
     */
    public void insertStudentInfo(Map<String, String> studentMap, String angelFilePath) {
        // Exactly ten entries are required, one per key that getItemKey can return; a map with
        // nine entries shows the "complete the child info" toast and sends nothing. The image path
        // is checked separately because it is not one of those keys.
        if (studentMap.size() != 10) {
            ToastUtils.showToast("请补全孩子信息");
        } else if (TextUtils.isEmpty(angelFilePath)) {
            ToastUtils.showToast("请选择孩子图片");
        } else {
            // Passes the top activity's fragment manager and a "submitting" text to the observer
            // along with the form map and image path.
            HttpUtils.insertStudentInfo(studentMap, angelFilePath, new BaseObserver<BaseModel>(AppManager.get().getTopActivity().getFragmentManager(), "正在提交...") {
                @Override
                public void onNext(BaseModel baseModel) {
                    // A response whose state is false produces no callback, so the view hears only
                    // about successes.
                    if (baseModel.isState()) {
                        com.evdelia.education.trusteeship.base.mvp.Message message = Message.obtain(iView);
                        message.what = ADD_CHILD_SUCCESS;
                        iView.handlePresenterCallback(message);
                    }
                }
            });
        }
    }

    /**
     * Loads one dictionary by type, such as "sex" or "grade_type". On success it replaces the
     * matching static list in Constants. Any other type is fetched and converted but then
     * discarded.
     */
    public void getDictByType(final String type) {
        HttpUtils.getDictByType(type, new BaseObserver<BaseModel<List<ValueLabelModel>>>() {
            @Override
            public void onNext(BaseModel<List<ValueLabelModel>> baseModel) {
                if (baseModel.isState()) {
                    List<ValueLabelModel> rdList = baseModel.getData();
                    ArrayList<SpinnerModel> rdSm = new ArrayList<SpinnerModel>();
                    for (ValueLabelModel vlm : rdList) {
                        // The dictionary value becomes the SpinnerModel key, which is what a
                        // picker later submits. The label is the text shown to the user.
                        rdSm.add(new SpinnerModel(vlm.getValue(), vlm.getLabel()));
                    }
                    if ("relationship_type".equals(type)) {//关系类型
                        Constants.setRelateList(rdSm);

                    } else if ("sex".equals(type)) {//性别
                        Constants.setSexList(rdSm);

                    } else if ("grade_type".equals(type)) {//年级
                        Constants.setGradeList(rdSm);

                    }
                }
            }
        });
    }

    /**
     * Replaces Constants' school list with the server's schools, using each school's id as the key
     * and its name as the label.
     */
    public void getSchoolList() {
        HttpUtils.getSchoolList(new BaseObserver<BaseModel<List<SchoolModel.SchoolListRowsBean>>>() {
            @Override
            public void onNext(BaseModel<List<SchoolModel.SchoolListRowsBean>> baseModel) {
                if (baseModel.isState()) {
                    List<SchoolModel.SchoolListRowsBean> list = baseModel.getData();
                    ArrayList<SpinnerModel> rdSm = new ArrayList<SpinnerModel>();
                    for (SchoolModel.SchoolListRowsBean vlm : list) {
                        rdSm.add(new SpinnerModel(vlm.getV_id(), vlm.getV_name()));
                    }
                    Constants.setSchoolList(rdSm);
                }
            }
        });
    }
}
