/*
 * Binds one MenuRowsBean to a grid cell and, on tap, routes on the row's menu_url to an
 * IntentUtils method. setData puts the row on itemRl as a tag and registers the holder as its own
 * click listener. onClick reads the row back from the clicked view's tag.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.utils.IntentUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;

/**
 * 首页功能
 * 更多-
 */

public class MoreFunctionHolder extends BaseHolder<MenuModel.MenuRowsBean> implements BaseHolder.OnClickListener {
    @BindView(R.id.introduce_img)
    ImageView introduceImg;
    @BindView(R.id.introduce_tv)
    TextView introduceTv;
    @BindView(R.id.item_rl)
    LinearLayout itemRl;
    public MoreFunctionHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MenuModel.MenuRowsBean data, int position) {
        introduceTv.setText(data.getMenu_name());
        ImageUtils.loadImg(data.getMenu_icon(),introduceImg, R.drawable.icon_default_loading);
        // The row travels on the view as a tag, so onClick can recover it without a field.
        itemRl.setTag(data);
        setOnClickListener(this);
    }

    @Override
    public void onRelease() {
    }


    @Override
    public void onClick(View view, int position) {
        // A view carrying no tag yields null, and the tap does nothing.
        MenuModel.MenuRowsBean data= (MenuModel.MenuRowsBean) view.getTag();
        if(data!=null){
            // Exact, case-sensitive comparisons are tried in order; a URL matching no branch is
            // ignored.
            String type = StringUtils.isStringEmptyInit(data.getMenu_url());
            // The prefix test runs before every exact match: a URL such as "Html5abc" opens
            // toSupervisorWeb with the whole string and an empty second argument.
            if(type.startsWith("Html5")){
                IntentUtils.toSupervisorWeb(type,"");
            }else if("signCard".equals(type)){//签卡
                IntentUtils.signCard();
            }else if ("daily_food".equals(type)) {//日常膳食
                IntentUtils.dailyFood();
            }else if("operation_situation".equals(type)) {//运营情况
                IntentUtils.operationSituation();
            }else if ("growth_record".equals(type)) {//成长档案
                // Some routes get fixed arguments here: growthRecord, taskArrangement and
                // taskFeedback receive an empty string, and supervisionReview receives 0.
                IntentUtils.growthRecord("");
            }else if("myClass".equals(type)) {//我的班级

                IntentUtils.myClass();
            }else if ("supervision_review".equals(type)) {//监督回顾
                IntentUtils.supervisionReview(0);

            }else if ("my_task".equals(type)) {//我的任务
                IntentUtils.myTask();
            }else if("comment_teacher".equals(type)) {//星级评比
                IntentUtils.commentTeacher();
            }else if("review_environment".equals(type)) {//环境评比
                IntentUtils.reviewEnvironment();

            }else if ("task_arrangement".equals(type)) {//任务安排
                IntentUtils.taskArrangement("");
            }else if ("task_feedback".equals(type)) {//任务反馈
                IntentUtils.taskFeedback("");
            }else if ("superviseclass".equals(type)) {//督导任务安排
                IntentUtils.superviseClass();
            }else if ("audit_enroll".equals(type)) {//招生审批
                IntentUtils.auditEnroll();
            }else if ("family_homework".equals(type)) {//今日作业
                IntentUtils.familyHomework();
            }else if ("family_glory".equals(type)) {//家园荣光
                IntentUtils.familyGlory();
            }else if ("family_dishes".equals(type)) {//今日菜谱
                IntentUtils.familyDishes();
            }else if ("family_delayed".equals(type)) {//延时接送
                IntentUtils.familyDelayed();
            }else if ("family_signOut".equals(type)) {//我要签退
                IntentUtils.familySignout();
            }else if ("family_jobUpload".equals(type)) {//作业上传
                IntentUtils.familyJobupload();
            }else if ("today_Homework".equals(type)) {//今日作业
                IntentUtils.todayHomework();
            }else if ("teacher_monthlyReport".equals(type)||"supervisor_monthlyReport".equals(type)) {//月报
                IntentUtils.monthReport();

            }else if ("teacher_termReport".equals(type)||"supervisor_termReport".equals(type)) {//期报
                IntentUtils.periodicalReport();
            }
        }

    }


}
