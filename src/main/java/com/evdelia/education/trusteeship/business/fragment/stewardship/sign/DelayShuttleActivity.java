/*
 * Lets a teacher record a delayed pickup for students of one class. On refresh, the class roster
 * is loaded through MyClassPresenter and arrives as message 2000; tapping a row toggles its check
 * flag and recounts the selection. The teacher picks an hour and minute, which is kept as a Date
 * in the time label's tag, and chooses whether the student has dinner. Submitting joins the
 * checked students' ids and sends them with the formatted time and the dinner key. Result 4000
 * closes the screen, and 4004 only shows a toast.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.stewardship.myclass.MyClassPresenter;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerModel;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description: 延迟接送
 */
public class DelayShuttleActivity extends BaseActivity<MyClassPresenter> implements IModel {

    @BindView(R.id.student_rv)
    RecyclerView recyclerView;
    @BindView(R.id.student_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.sign_student_number)
    TextView signNumberTv;
    @BindView(R.id.sign_number_tv)
    TextView submitBtn;
    @BindView(R.id.ads_time_picker)
    TextView timePickerTv;
    @BindView(R.id.ads_has_dinner_sv)
    SpinnerView hasDinnerSv;


    private StudentSelectAdapter studentSelectAdapter;

    private String trusteeshipType;
    /**
     * Comes from the classId extra or, when that is empty, from the class stored in ClassTable.
     */
    private String mClassId;

    @Override
    public MyClassPresenter createPresenter() {
        return new MyClassPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_delay_shuttle;
    }

    @Override
    public void initData() {
        trusteeshipType = getIntent().getStringExtra("trusteeshipType");
        mClassId = getIntent().getStringExtra("classId");
        if (StringUtils.isEmpty(mClassId)) {
            mClassId = ClassTable.getClassId(this);
        }
        studentSelectAdapter = new StudentSelectAdapter(this);
        recyclerView.setAdapter(studentSelectAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        studentSelectAdapter.setOnItemClickListener(new StudentSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current list, so the row's bean is flipped in
                // place and no copy is kept here.
                List<FamilyInfoModel.StudentListRowsBean> datas = studentSelectAdapter.getmDatas();
                FamilyInfoModel.StudentListRowsBean data = datas.get(position);
                boolean lastestCheck = data.isCheck();
                data.setCheck(!lastestCheck);
                studentSelectAdapter.notifyDataSetChanged();

                //统计一下学生选中的数量
                statisticsStu(studentSelectAdapter.getmDatas());
            }
        });

        //是否用餐是spinner

        hasDinnerSv.setMyData(Constants.masterType());
        // The dinner choice starts as key "0", so submitting without touching the spinner sends
        // "0".
        hasDinnerSv.setSpinnerModel(new SpinnerModel("0", "否"));
        hasDinnerSv.setMBackgroundResource(0);
        hasDinnerSv.setRightIcon(R.mipmap.btn_push_down);
    }

    @Override
    public void initViews() {
        setCustomTitle("延迟到接", true, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        // getStuListByClass takes no page, so the whole roster comes in one response and load-more
        // stays off.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                getPresenter().getStuListByClass(mClassId);
            }
        });
        //切换时间
        timePickerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTime();
            }
        });

        //提交
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSign(studentSelectAdapter.getmDatas());
            }
        });
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Messages can arrive after the screen has started closing; returning early keeps the list
        // and refresh layout from being touched then.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            case 2000: {
                // The unchecked cast relies on the presenter putting a student list in obj for
                // code 2000.
                List<FamilyInfoModel.StudentListRowsBean> data = (List<FamilyInfoModel.StudentListRowsBean>) message.obj;
                studentSelectAdapter.setmDatas(data);
                refreshLayout.finishRefreshing();
                statisticsStu(data);
            }
            break;
            case 2004: {
                refreshLayout.finishRefreshing();
            }
            break;
            case 4000: {
                // Success closes the screen; failure leaves it open with the selection intact so
                // it can be submitted again.
                ToastUtils.showToast("延迟到接成功！");
                finish();
            }
            break;
            case 4004: {
                ToastUtils.showToast("延迟到接失败！");
            }
            break;
        }
    }

    /**
     * Expects a non-null list. Example: 3 checked out of 10 shows "(3/10)" and a button reading
     * "确认签退(3)". An empty list skips the loop and shows "(0/0)".
     */
    private void statisticsStu(List<FamilyInfoModel.StudentListRowsBean> students) {
        int total = students.size();
        int select = 0;
        if (total > 0) {
            for (FamilyInfoModel.StudentListRowsBean stu : students) {
                if (stu.isCheck()) {
                    select++;
                }
            }
        }
        signNumberTv.setText("(" + select + "/" + total + ")");
        submitBtn.setText("确认签退(" + select + ")");
    }

    private void pickTime() {
        // The picker is attached to the top activity from AppManager rather than to this instance.
        TimePickerView pvTime = new TimePickerView.Builder(AppManager.get().getTopActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timePickerTv.setText(CommonUtils.getTime(date, "HH:mm"));
                // The tag holds the full Date for submitSign; the text shows only HH:mm.
                timePickerTv.setTag(date);
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setContentSize(16)
                .build();
        // Opens at the current time each time it is shown, not at the last choice.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 签卡
     */
    private void submitSign(List<FamilyInfoModel.StudentListRowsBean> datas) {
        // Builds a comma-separated id list. Checked fids 12 and 15 give "12,15,", which the
        // trailing-comma trim below turns into "12,15".
        StringBuilder sb = new StringBuilder();
        for (FamilyInfoModel.StudentListRowsBean data : datas) {
            if (data.isCheck()) {
                sb.append(data.getFid());
                sb.append(",");
            }
        }

        String ids = sb.toString();
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        // When no student is checked the string is empty, so nothing is sent.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showToast("请先选择学生!");
        } else {
            //选择时间
            Object obj = timePickerTv.getTag();
            if (obj == null) {
                ToastUtils.showToast("请选择实际接送时间");
            } else {
                // Only pickTime sets this tag, and always to a Date, so the cast holds. The time
                // is sent in yyyyMMddHHmmss form along with the spinner's current key.
                Date date = (Date) obj;
                //选择的时间
                getPresenter().delaySignOutByTeacher(ids, CommonUtils.getTime(date, "yyyyMMddHHmmss"), hasDinnerSv.getSpinnerModel().key);
            }
        }
    }


}
