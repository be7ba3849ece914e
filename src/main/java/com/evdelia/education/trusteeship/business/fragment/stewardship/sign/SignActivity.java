/*
 * Runs a teacher's screen for signing a class's students in or out. It lists the students, lets
 * the teacher untick any of them, attaches one photo and submits them all in a single request.
 * Intent extras choose the mode, the class and the service type, and a pull-to-refresh asks
 * MyClassPresenter for the student list. The presenter replies through handlePresenterCallback
 * with a numeric code: 2000 and 2004 end a list load, and 3000 and 3004 end a submit. The check
 * flag on each row of the adapter's data is the shared state that both statisticsStu and
 * submitSign read, and signTips labels every title, button and toast.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.stewardship.myclass.MyClassPresenter;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.image.SelectorLocalPicture;
import com.evdelia.education.trusteeship.model.ClassModel;
import com.evdelia.education.trusteeship.model.FamilyInfoModel.StudentListRowsBean;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its data only from intent extras, ClassTable and the presenter callbacks below.
 */
public class SignActivity extends BaseActivity<MyClassPresenter> implements
        IModel {

    @BindView(R.id.student_rv)
    RecyclerView recyclerView;
    @BindView(R.id.student_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.sign_student_number)
    TextView signNumberTv;//签到统计
    @BindView(R.id.sign_tv)
    TextView signTipsTv;//提示
    @BindView(R.id.sign_img)
    ImageView signImg;
    @BindView(R.id.sign_number_tv)
    TextView submitBtn;
    /**
     * Holds the local path of the last picked photo. It stays null until onActivityResult runs,
     * and submitSign refuses to send while it is empty.
     */
    private String signImgPath;

    private StudentSelectAdapter studentSelectAdapter;
    /**
     * Passed through unchanged from the "trusteeshipType" extra to signStuByTeacher; it may be
     * null if the extra is absent.
     */
    private String trusteeshipType;

    private boolean isSignOut = false;//true为签退
    private String mClassId; //获取的班级id
    private String signTips; //签到或签退

    @Override
    public MyClassPresenter createPresenter() {
        return new MyClassPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initData() {

        // Sign-in is the default when the starter sends no "isSignOut" extra.
        this.isSignOut = getIntent().getBooleanExtra("isSignOut", false);
        mClassId = getIntent().getStringExtra("classId");
        // An empty or missing "classId" extra falls back to the class stored in ClassTable, so the
        // student list and the submit always use the same id.
        if (StringUtils.isEmpty(mClassId)) {
            mClassId  = ClassTable.getClassId(this);
        }
        trusteeshipType = getIntent().getStringExtra("trusteeshipType");

        if (isSignOut) {
            signTips = "签退";
            signTipsTv.setText("上传学生签退照片");
        } else {
            signTips = "签到";
            signTipsTv.setText("上传学生签到照片");
        }

        // Starts the counter at zero because no list has loaded yet; statisticsStu rewrites it
        // once rows arrive.
        submitBtn.setText("确认" + signTips + "(0)");

        studentSelectAdapter = new StudentSelectAdapter(this);
        recyclerView.setAdapter(studentSelectAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                OrientationHelper.VERTICAL));

        // Each tap flips one student's flag, redraws the list and recounts, so the button count
        // always matches the ticks.
        studentSelectAdapter.setOnItemClickListener(new StudentSelectAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The cast holds because handlePresenterCallback only ever gives the adapter a
                // list of StudentListRowsBean.
                StudentListRowsBean data = (StudentListRowsBean) studentSelectAdapter.getmDatas().get
                        (position);
                data.setCheck(!data.isCheck());

                studentSelectAdapter.notifyDataSetChanged();
                statisticsStu(studentSelectAdapter.getmDatas());
            }
        });
    }

    /**
     * 学生选择统计
     *
     * @param students
     */
    private void statisticsStu(List<StudentListRowsBean> students) {

        // Counts the ticked rows and writes "(ticked/total)" beside the header and the same ticked
        // count into the submit button. For example, 5 students with 3 ticked give "(3/5)" and
        // "确认签到(3)". An empty list gives "(0/0)" and a count of 0.
        int total = students.size();
        int select = 0;
        if (total > 0) {
            for (StudentListRowsBean stu : students) {
                if (stu.isCheck()) {
                    select++;
                }
            }
        }

        signNumberTv.setText("(" + select + "/" + total + ")");
        submitBtn.setText("确认" + signTips + "(" + select + ")");
    }

    @Override
    public void initViews() {

        // Builds the title from signTips, so initData must already have set it or the title would
        // end in "null".
        setCustomTitle("学生" + signTips, true, true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more is switched on, but the refresh listener always requests the whole list again
        // for mClassId.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {
        signImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the picture picker; its result comes back through onActivityResult with
                // PictureConfig.CHOOSE_REQUEST.
                SelectorLocalPicture.openLocalPicture(SignActivity.this, 1);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();

                // Each pull, including the one started by autoRefresh, asks for the complete
                // student list of mClassId; the reply arrives as code 2000 or 2004.
                getPresenter().getStuListByClass(mClassId);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitSign(studentSelectAdapter.getmDatas());

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A cancelled picker returns a result code other than RESULT_OK, which leaves any
        // previously chosen photo in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector
                            .obtainMultipleResult(data);
                    int size = selectList.size();
                    // When several images come back, each one overwrites signImgPath and the
                    // preview, so the last one is what gets submitted.
                    for (int i = 0; i < size; i++) {
                        LocalMedia media = selectList.get(i);
                        signImgPath = media.getPath();//获取图片路径

                        ImageUtils.loadLocalSignImg
                                (signImgPath, signImg);//加载
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Drops replies that arrive while the activity is closing, so no views or toasts are
        // touched after finish.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            case 2000:
                // Code 2000 carries the student list; a null list is treated as empty so the
                // counters still show "(0/0)".
                List<StudentListRowsBean> data = (List< StudentListRowsBean >) message.obj;

                if (data == null) {
                    data = new ArrayList <>();
                }
                // Every student starts ticked, so the teacher only has to untick the absent ones.
                for (int i = 0; i < data.size( ); i++) {
                    data.get(i).setCheck(true);//默认参加
                }

                // The adapter keeps this same list object, so the flags flipped by later taps are
                // the ones submitSign reads.
                studentSelectAdapter.setmDatas(data);

                refreshLayout.finishRefreshing();
                statisticsStu(data);
                break;
            // A failed load only stops the refresh spinner; the rows already on screen are kept.
            case 2004:

                refreshLayout.finishRefreshing();
                break;
            // After a successful submit the screen closes, which also discards the ticks and the
            // photo.
            case 3000:

                ToastUtils.showToast(signTips + "成功!");
                finish();
                break;
            // Submit refused: the server's reason (a network error was already told).
            case 3004:
                if (message.obj != null) {
                    ToastUtils.showToast((String) message.obj);
                }
                break;
        }
    }

    /**
     * 签到
     *
     * @param datas
     */
    private void submitSign(List<StudentListRowsBean> datas) {
        //最终提交的学生id以逗号隔开
        StringBuilder sb = new StringBuilder();
        // A null list does nothing at all, not even a toast.
        if (datas != null) {
            for (StudentListRowsBean data : datas) {
                if (data.isCheck()) {
                    sb.append(data.getFid());
                    sb.append(",");
                }
            }
            // Holds each ticked student's fid followed by a comma. For example, fids 7 and 9 give
            // "7,9,".
            String ids = sb.toString();


            // Strips the final comma, so the example becomes "7,9"; with nothing ticked the string
            // stays empty.
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length() - 1);
            }

            // Checks the students before the photo, so the teacher is asked to pick students
            // first.
            if (TextUtils.isEmpty(ids)) {
                ToastUtils.showToast("请先选择学生!");
            } else if (TextUtils.isEmpty(signImgPath)) {
                ToastUtils.showToast("请先添加学生" + signTips + "照片!");
            } else {//2为签退，1为签到
                String s;
                if (isSignOut) {
                    s = "2";
                } else {
                    s = "1";
                }

                // The trusteeship id comes from the user's selected class in ClassTable; the class
                // is the one whose students were listed.
                ClassModel cm = new ClassTable(this).getSelectClass(CommentConstant
                        .getUserId());

                // getSelectClass must return a class here for the current user, because its result
                // is used without a null check.
                String trusteeshipId = cm.getTrusteeshipid();
                String classId = mClassId;
                String userType = "1";//1老师0家长

                // Sends the ticked ids, the mode code, the ids, the service type, the teacher user
                // type and the photo path. The last argument is the progress text, such as
                // "正在签到...". The outcome returns as code 3000 or 3004.
                getPresenter().signStuByTeacher(ids, s, trusteeshipId,
                        classId, trusteeshipType, userType, signImgPath, "正在" +
                                signTips + "...");

            }
        }
    }
}
