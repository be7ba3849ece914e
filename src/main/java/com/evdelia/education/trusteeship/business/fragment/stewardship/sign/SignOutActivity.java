/*
 * Runs a one-tap sign-out screen for the selected student, drawn around a seven-day strip.
 * initViews fills the strip from CommonUtils.getWeekDateNew, and initData starts a running clock
 * and asks SignPresenter for the sign-out records in the range from CommonUtils.getRangeTime.
 * handlePresenterCallback takes that reply (code 2000) and turns it into a mark under each
 * matching day. The same reply sets mIsShowSignOutButton, the flag that gates the sign-out tap.
 * The tap sends a request without a photo, and its result (3000 or 3004) updates the marks, the
 * flag and the clock. weekModels is shared by initViews, displaySignOut and signSuccessAddTag, so
 * the strip must be built before any reply is handled.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.SignOutDateModel;
import com.evdelia.education.trusteeship.model.WeekModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;

import java.util.List;

/**
 * The selected student's ids come from CommentConstant, and only the service type comes from the
 * intent.
 */
public class SignOutActivity extends BaseActivity<SignPresenter> implements IModel {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.sum_tv)
    TextView sumTv;
    @BindView(R.id.sum_day_tv)
    TextView sumDayTv;
    @BindView(R.id.mon_tv)
    TextView monTv;
    @BindView(R.id.mon_day_tv)
    TextView monDayTv;
    @BindView(R.id.tue_tv)
    TextView tueTv;
    @BindView(R.id.tue_day_tv)
    TextView tueDayTv;
    @BindView(R.id.web_tv)
    TextView webTv;
    @BindView(R.id.web_day_tv)
    TextView webDayTv;
    @BindView(R.id.thu_tv)
    TextView thuTv;
    @BindView(R.id.thu_day_tv)
    TextView thuDayTv;
    @BindView(R.id.fri_tv)
    TextView friTv;
    @BindView(R.id.fri_day_tv)
    TextView friDayTv;
    @BindView(R.id.sat_tv)
    TextView satTv;
    @BindView(R.id.sat_day_tv)
    TextView satDayTv;
    @BindView(R.id.sum_img)
    ImageView sumImg;
    @BindView(R.id.mon_img)
    ImageView monImg;
    @BindView(R.id.tue_img)
    ImageView tueImg;
    @BindView(R.id.web_img)
    ImageView webImg;
    @BindView(R.id.thu_img)
    ImageView thuImg;
    @BindView(R.id.fri_img)
    ImageView friImg;
    @BindView(R.id.sat_img)
    ImageView satImg;
    @BindView(R.id.sign_out_progress_bar)
    ProgressBar signOutProgressBar;
    @BindView(R.id.time_chronometer)
    Chronometer timeChronometer;
    @BindView(R.id.rl_sign_out)
    RelativeLayout mRlSignOut;
    @BindView(R.id.tv_sign_out_text)
    TextView mTvSignOutText;

    // 用于标记当前是否可以签退
    private boolean mIsShowSignOutButton = false;
    //画日历-因为还有服务安排的成功标记要展示
    private List<WeekModel> weekModels;
    /**
     * Compared with each record's v_trusteeshiptype; isStringEmptyInit is used so that the equals
     * call in displaySignOut has a non-null receiver.
     */
    private String mTrusteeshipType;

    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_sign_out;
    }

    @Override
    public void initData() {
        timeChronometer.setFormat("%s");
        // Backdates the base by CommonUtils.getTime() treated as seconds, so the clock opens
        // already showing that much time. A value of 90, for example, makes it start at 01:30.
        timeChronometer.setBase(SystemClock.elapsedRealtime() - CommonUtils.getTime() * 1000L);
        timeChronometer.start();

        List<String> dateList = CommonUtils.getRangeTime();
        // The request is sent only when the range has exactly a begin and an end. Otherwise no
        // reply comes, and the sign-out flag stays false.
        if (!CommonUtils.isListEmpty(dateList) && dateList.size() == 2) {
            String beginTime = dateList.get(0);
            String endTime = dateList.get(1);
            String studentId = CommentConstant.getSelectStudentId();
            // This screen queries as user type 0, the same user type that signOut sends.
            int userType = 0;

            getPresenter().getSignOutDateListInfo(beginTime, endTime, studentId, userType, getFragmentManager());
        }
    }

    @Override
    public void initViews() {

        setCustomTitle("签退", true, true);
        CommonUtils.getWeekDateNew();
        //服务类型
        mTrusteeshipType = StringUtils.isStringEmptyInit(getIntent().getStringExtra
                ("trusteeshipType"));
        //根据当前日期获取对应的周
        weekModels = CommonUtils.getWeekDateNew();
        // Each index i maps to one fixed column, from sum at 0 to sat at 6. Entries beyond index 6
        // are ignored, and fewer entries leave the last columns blank.
        for (int i = 0; i < weekModels.size(); i++) {
            WeekModel weekModel = weekModels.get(i);
            switch (i) {
                case 0:
                    sumTv.setText(weekModel.week);
                    sumDayTv.setText(weekModel.day);
                    break;
                case 1:
                    monTv.setText(weekModel.week);
                    monDayTv.setText(weekModel.day);
                    break;
                case 2:
                    tueTv.setText(weekModel.week);
                    tueDayTv.setText(weekModel.day);
                    break;
                case 3:
                    webTv.setText(weekModel.week);
                    webDayTv.setText(weekModel.day);
                    break;
                case 4:
                    thuTv.setText(weekModel.week);
                    thuDayTv.setText(weekModel.day);
                    break;
                case 5:
                    friTv.setText(weekModel.week);
                    friDayTv.setText(weekModel.day);
                    break;
                case 6:
                    satTv.setText(weekModel.week);
                    satDayTv.setText(weekModel.day);
                    break;
            }

        }
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.sign_out_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sign_out_img:
                // The flag is false until the date reply arrives and again after a successful
                // sign-out. A tap in either state only shows the "already signed out" toast.
                if (mIsShowSignOutButton) {
                    signOutProgressBar.setVisibility(View.VISIBLE);
                    // Freezes the clock while the request runs; a failure (3004) restarts it.
                    timeChronometer.stop();
                    signOut();
                } else {
                    ToastUtils.showToast("您已经签退过了~");
                }

                break;
        }
    }

    /**
     * 签退
     */
    private void signOut() {
        //1代表签到，2代表签退
        String type = "2";
        // Sends the student id where SignActivity sends its comma-joined list, and passes no photo
        // path, so this sign-out needs no picture.
        String trusteeshipId = CommentConstant.getSelectStudentTrusteeshipId();
        String trusteeshipType = mTrusteeshipType;
        String classId = CommentConstant.getSelectStudentClassId();
        String userType = "0";
        String studentId = CommentConstant.getSelectStudentId();
        getPresenter().signStuByTeacher(studentId, type, trusteeshipId,
                classId, trusteeshipType, userType, null, "正在签退...");
    }

    @Override
    public void handlePresenterCallback(Message message) {
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            case 2000:
                if (!isFinishing()) {
                    List<SignOutDateModel> dateList = (List< SignOutDateModel >) message.obj;
                    // With no records in the range, sign-out is allowed and the panel is shown
                    // without any day marks.
                    if (CommonUtils.isListEmpty(dateList)) {
                        mIsShowSignOutButton = true;
                        mRlSignOut.setVisibility(View.VISIBLE);
                    } else {
                        displaySignOut(dateList);
                    }
                }
                break;
            case 3000:
                ToastUtils.showToast("签退成功！");
                // Marks today by its two-digit day of month. It only shows if that day string
                // equals one of the strip's day values.
                String dayStr = CommonUtils.getDate("dd");
                if (StringUtils.isStringNotEmpty(dayStr)) {
                    signSuccessAddTag(dayStr);
                }
                signOutProgressBar.setVisibility(View.GONE);
                // Blocks a second tap on this screen after success; the panel text changes to
                // confirm it.
                mIsShowSignOutButton = false;
                mTvSignOutText.setText("签退成功");
                break;
            case 3004:
                // The flag is left true on failure, so the user can tap again.
                ToastUtils.showToast("签退失败！");
                signOutProgressBar.setVisibility(View.GONE);
                timeChronometer.start();
                break;
        }
    }

    /**
     * Marks every strip day that has a matching record and decides whether sign-out is still
     * allowed. Records are matched on characters 6–7 of v_signtime, the day of month in a yyyymmdd
     * value. They are compared as strings with WeekModel.day, so both must use the same zero
     * padding. Only index 3 can turn the flag off. That happens when a record for that day has the
     * same service type as mTrusteeshipType. Once off, later records for index 3 cannot turn it
     * back on, because the check requires the flag to be true. Records on other days only add
     * marks.
     */
    private void displaySignOut(List<SignOutDateModel> dateList) {
        mIsShowSignOutButton = true;
        for (int j = 0; j < weekModels.size(); j++) {
            WeekModel weekModel = weekModels.get(j);
            // Compares every record with every strip day, so a record whose day of month appears
            // twice in the strip marks both days.
            for (int k = 0; k < dateList.size(); k++) {
                SignOutDateModel signOutDateModel = dateList.get(k);
                //开始时间 yyyymmdd
                String dateTime = signOutDateModel.getV_signtime().substring(6, 8);
                if (StringUtils.isStringNotEmpty(dateTime)) {
                    //获取后台返回的天数
                    if (dateTime.equals(weekModel.day)) {
                        //显示标记-天数对应的日期
                        setDaySignOut(j);

                        //根据TrusteeshipType判断是否已有该服务类型的签退
                        //周三单独签到,判断服务类型
                        if (j == 3 && mIsShowSignOutButton) {
                            String vTrusteeshiptype = signOutDateModel.getV_trusteeshiptype();
                            if (StringUtils.isStringNotEmpty(vTrusteeshiptype) && mTrusteeshipType.equals(vTrusteeshiptype)) {
                                mIsShowSignOutButton = false;
                            } else {
                                mIsShowSignOutButton = true;
                            }
                        }

                    }
                }
            }
        }
        // The panel is shown whatever the flag ends up as; the flag only decides what a tap does.
        mRlSignOut.setVisibility(View.VISIBLE);
    }

    /**
     * 设置日期已签退
     */
    private void setDaySignOut(int position) {
        // The positions match the column order set in initViews; any value outside 0–6 changes
        // nothing.
        switch (position) {
            case 0:
                sumImg.setVisibility(View.VISIBLE);
                break;
            case 1:
                monImg.setVisibility(View.VISIBLE);
                break;
            case 2:
                tueImg.setVisibility(View.VISIBLE);
                break;
            case 3:
                webImg.setVisibility(View.VISIBLE);
                break;
            case 4:
                thuImg.setVisibility(View.VISIBLE);
                break;
            case 5:
                friImg.setVisibility(View.VISIBLE);
                break;
            case 6:
                satImg.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 签退成功后对应日期标记
     *
     * @param day
     */
    private void signSuccessAddTag(String day) {
        // Marks every strip position whose day string equals day; if none matches, nothing
        // changes.
        for (int j = 0; j < weekModels.size(); j++) {
            WeekModel weekModel = weekModels.get(j);
            if (day.equals(weekModel.day)) {
                //显示标记-天数对应的日期
                setDaySignOut(j);
            }
        }
    }
}
