/*
 * Shows six grade tabs and up to three subject buttons, and opens a web page of posts for the
 * chosen grade and subject. Choosing a tab moves the underline, relabels the subject buttons and
 * hides English for grades one and two. The grade list requested from the presenter comes back
 * through handlePresenterCallback with what 1000 and is stored. A subject click looks up the plate
 * id for the current grade in that list. Grade one is selected when the views are set up, so a
 * subject can be tapped before the list has arrived.
 */
package com.evdelia.education.trusteeship.business.fragment.home.guideassistant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.GuideGradeModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.IntentUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;

import java.util.List;

public class GuideAssistantActivity extends BaseActivity<GuideAssistantPresenter> implements IModel {

    @BindView(R.id.tv_grade1)
    TextView mTvGrade1;
    @BindView(R.id.tv_bottom_grade1)
    TextView mTvBottomGrade1;
    @BindView(R.id.rl_grade1)
    RelativeLayout mRlGrade1;
    @BindView(R.id.tv_grade2)
    TextView mTvGrade2;
    @BindView(R.id.tv_bottom_grade2)
    TextView mTvBottomGrade2;
    @BindView(R.id.rl_grade2)
    RelativeLayout mRlGrade2;
    @BindView(R.id.tv_grade3)
    TextView mTvGrade3;
    @BindView(R.id.tv_bottom_grade3)
    TextView mTvBottomGrade3;
    @BindView(R.id.rl_grade3)
    RelativeLayout mRlGrade3;
    @BindView(R.id.tv_grade4)
    TextView mTvGrade4;
    @BindView(R.id.tv_bottom_grade4)
    TextView mTvBottomGrade4;
    @BindView(R.id.rl_grade4)
    RelativeLayout mRlGrade4;
    @BindView(R.id.tv_grade5)
    TextView mTvGrade5;
    @BindView(R.id.tv_bottom_grade5)
    TextView mTvBottomGrade5;
    @BindView(R.id.rl_grade5)
    RelativeLayout mRlGrade5;
    @BindView(R.id.tv_grade6)
    TextView mTvGrade6;
    @BindView(R.id.tv_bottom_grade6)
    TextView mTvBottomGrade6;
    @BindView(R.id.rl_grade6)
    RelativeLayout mRlGrade6;
    @BindView(R.id.tv_chinese)
    TextView mTvChinese;
    @BindView(R.id.ll_chinese)
    LinearLayout mLlChinese;
    @BindView(R.id.tv_math)
    TextView mTvMath;
    @BindView(R.id.ll_math)
    LinearLayout mLlMath;
    @BindView(R.id.tv_english)
    TextView mTvEnglish;
    @BindView(R.id.ll_english)
    LinearLayout mLlEnglish;

    /**
     * mCurrentGrade holds 1 to 6 and is compared as text with each grade entry's masterid;
     * mCurrentGradeName is the Chinese numeral used in the subject labels and the page title.
     */
    private int mCurrentGrade; //当前年级
    private int mCurrentSubject; //当前科目
    /**
     * Stays null until the presenter's callback with what 1000 arrives; subjectSelect checks for
     * that.
     */
    private List<GuideGradeModel> mGuideGradeList; //年级信息
    private String mCurrentGradeName; //当前年级的名称

    @Override
    public GuideAssistantPresenter createPresenter() {
        return new GuideAssistantPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_guide_assistant;
    }

    /**
     * initData asks the presenter for the grade list with "5" and the fragment manager; the reply
     * is handled in handlePresenterCallback.
     */
    @Override
    public void initData() {
        // 网络请求，读取年级信息
        getPresenter().getGradeList("5", getFragmentManager());
    }

    @Override
    public void initViews() {
        setCustomTitle("辅导助手",true,true);
        // Grade one is the default tab, which also sets the subject labels before any data
        // arrives.
        gradeSelect(1);
    }

    @Override
    public void initEvents() {

    }

    /**
     * 年级点击换色函数
     * @param position 序号
     */
    private void gradeSelect(int position){
        // All six underlines are hidden first so that only the chosen tab's underline stays
        // visible.
        mCurrentGrade = position;
        mTvBottomGrade1.setVisibility(View.GONE);
        mTvBottomGrade2.setVisibility(View.GONE);
        mTvBottomGrade3.setVisibility(View.GONE);
        mTvBottomGrade4.setVisibility(View.GONE);
        mTvBottomGrade5.setVisibility(View.GONE);
        mTvBottomGrade6.setVisibility(View.GONE);
        // A position outside 1 to 6 leaves every underline hidden.
        switch (position){
            case 1:
                mTvBottomGrade1.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvBottomGrade2.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvBottomGrade3.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvBottomGrade4.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTvBottomGrade5.setVisibility(View.VISIBLE);
                break;
            case 6:
                mTvBottomGrade6.setVisibility(View.VISIBLE);
                break;
        }
        changeSubject(position);
    }

    /**
     * 切换当前年级科目
     * @param position 序号
     */
    private void changeSubject(int position){
        // English is reset to visible and then hidden only for grades one and two; INVISIBLE keeps
        // its space so the other buttons do not shift.
        mCurrentGradeName = "";
        mLlEnglish.setVisibility(View.VISIBLE);
        switch (position){
            case 1:
                mCurrentGradeName = "一";
                mLlEnglish.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mCurrentGradeName = "二";
                mLlEnglish.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mCurrentGradeName = "三";
                break;
            case 4:
                mCurrentGradeName = "四";
                break;
            case 5:
                mCurrentGradeName = "五";
                break;
            case 6:
                mCurrentGradeName = "六";
                break;
        }
        // For a position outside 1 to 6 the name stays empty and the labels read only "年级语文",
        // "年级数学" and "年级英语".
        mTvChinese.setText(mCurrentGradeName + "年级语文");
        mTvMath.setText(mCurrentGradeName + "年级数学");
        mTvEnglish.setText(mCurrentGradeName + "年级英语");
    }

    /**
     * 年级科目点击函数
     * @param position 序号
     */
    private void subjectSelect(int position){
        // Without the grade list there is no plate id, so a tap only shows a toast and opens
        // nothing.
        if(mGuideGradeList == null){
            ToastUtils.showToast("未获取到年级信息");
            return;
        }
        String subject;
        if(position == 1){
            subject = "语文";
        }else if(position == 2){
            subject = "数学";
        }else{
            subject = "英语";
        }
        String title = mCurrentGradeName + "年级" + subject;
        mCurrentSubject = position;
        String id = "";
        int posttype;
        // Subjects map to post types: Chinese 18, math 17, English 19, and any other position
        // falls to English.
        if(position == 1){
            posttype = 18;
        }else if(position == 2){
            posttype = 17;
        }else{
            posttype = 19;
        }
        // The loop has no break, so if several entries share the grade's masterid the last one
        // wins; with no match the id stays empty and the URL carries an empty plateid.
        for(GuideGradeModel guideGradeModel : mGuideGradeList){
            // For grade 3 and math this finds the entry whose masterid is "3", and the URL below
            // ends with its id and "&posttype=17", titled "三年级数学".
            if(("" + mCurrentGrade).equals(guideGradeModel.getMasterid())){
                id = StringUtils.isStringEmptyInit(guideGradeModel.getId());
            }
        }
        String url = HttpUtils.HOST_URL + "appMenu/getpost?plateid=" + id + "&posttype=" + posttype;
        IntentUtils.toCommonWeb(url,true,true, title);
    }

    @OnClick({R.id.ll_chinese, R.id.ll_math, R.id.ll_english,
            R.id.rl_grade1, R.id.rl_grade2, R.id.rl_grade3, R.id.rl_grade4,
            R.id.rl_grade5,R.id.rl_grade6,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_grade1:
                gradeSelect(1);
                break;
            case R.id.rl_grade2:
                gradeSelect(2);
                break;
            case R.id.rl_grade3:
                gradeSelect(3);
                break;
            case R.id.rl_grade4:
                gradeSelect(4);
                break;
            case R.id.rl_grade5:
                gradeSelect(5);
                break;
            case R.id.rl_grade6:
                gradeSelect(6);
                break;
            case R.id.ll_chinese:
                subjectSelect(1);
                break;
            case R.id.ll_math:
                subjectSelect(2);
                break;
            case R.id.ll_english:
                subjectSelect(3);
                break;
        }
    }

    @Override
    public void handlePresenterCallback(Message message) {
        super.handlePresenterCallback(message);
        // The base handler runs first; messages that arrive after the activity starts finishing
        // are then ignored so a closing screen is not updated.
        if(isFinishing()){
            return;
        }
        switch (message.what){
            case 1000:
                // The unchecked cast relies on the presenter sending a List of GuideGradeModel
                // under what 1000; a later message of the same kind replaces the earlier list.
                mGuideGradeList = (List<GuideGradeModel>)message.obj;
                break;
        }
    }
}
