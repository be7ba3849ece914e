/*
 * Renders a header grid of up to eight menu tiles from a list of menu rows, and routes taps on
 * each tile to a screen. setData hides all eight tile containers and sets the dividers from the
 * row count. It then falls through a switch from the list size down to 1, so row i fills tile i
 * and stores itself as that tile's tag. Each container's click listener reads that tag back. It
 * dispatches on the row's isMore flag and menu_url to more(), to a web page, or to an IntentUtils
 * entry. more() opens MoreActivity with the full menu list given at construction. The view tag is
 * the only link between binding and click handling.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.utils.IntentUtils;

import java.io.Serializable;
import java.util.List;

public class GrowthHeaderHolder extends BaseHolder<List<MenuModel.MenuRowsBean>> {

    /**
     * lineViewOne and lineViewTwo are dividers; setData sets their visibility from the row count.
     */
    @BindView(R.id.line_view_one)
    View lineViewOne;
    @BindView(R.id.line_view_two)
    View lineViewTwo;
    @BindView(R.id.introduce_one_img)
    ImageView introduceOneImg;
    @BindView(R.id.introduce_one_tv)
    TextView introduceOneTv;
    /**
     * Each ...Ll container holds one slot's image and text, in this order: infoCardLl 1,
     * everyDayFoodLl 2, homeWordInfoLl 3, growInfoLl 4, myGradeLl 5, commentLl 6, myDutyLl 7,
     * moreLl 8. Which menu fills a slot comes only from the data order, not from the container's
     * name.
     */
    @BindView(R.id.info_card_ll)
    LinearLayout infoCardLl;
    @BindView(R.id.introduce_two_img)
    ImageView introduceTwoImg;
    @BindView(R.id.introduce_two_tv)
    TextView introduceTwoTv;
    @BindView(R.id.every_day_food_ll)
    LinearLayout everyDayFoodLl;
    @BindView(R.id.introduce_three_img)
    ImageView introduceThreeImg;
    @BindView(R.id.introduce_three_tv)
    TextView introduceThreeTv;
    @BindView(R.id.home_word_info_ll)
    LinearLayout homeWordInfoLl;
    @BindView(R.id.introduce_four_img)
    ImageView introduceFourImg;
    @BindView(R.id.introduce_four_tv)
    TextView introduceFourTv;
    @BindView(R.id.grow_info_ll)
    LinearLayout growInfoLl;
    @BindView(R.id.introduce_five_img)
    ImageView introduceFiveImg;
    @BindView(R.id.introduce_five_tv)
    TextView introduceFiveTv;
    @BindView(R.id.my_grade_ll)
    LinearLayout myGradeLl;
    @BindView(R.id.introduce_six_img)
    ImageView introduceSixImg;
    @BindView(R.id.introduce_six_tv)
    TextView introduceSixTv;
    @BindView(R.id.comment_ll)
    LinearLayout commentLl;
    @BindView(R.id.introduce_seven_img)
    ImageView introduceSevenImg;
    @BindView(R.id.introduce_seven_tv)
    TextView introduceSevenTv;
    @BindView(R.id.my_duty_ll)
    LinearLayout myDutyLl;
    @BindView(R.id.introduce_eight_img)
    ImageView introduceEightImg;
    @BindView(R.id.introduce_eight_tv)
    TextView introduceEightTv;
    @BindView(R.id.more_ll)
    LinearLayout moreLl;

    private List<MenuModel> menuDatas;
    /**
     * This is the full menu list that more() hands to MoreActivity. Only the first constructor
     * sets it, so with the second constructor more() puts null in the bundle.
     */
    private List<MenuModel.MenuRowsBean> mAllMenuRowsList;
    private String userType;

    /**
     * The adapter uses this constructor for its header view type.
     */
    public GrowthHeaderHolder(List<MenuModel.MenuRowsBean> allMenuRowsList, View itemView, String userType) {
        super(itemView);
        this.userType = userType;
        mAllMenuRowsList = allMenuRowsList;
    }

    public GrowthHeaderHolder(View itemView, List<MenuModel> menuDatas) {
        super(itemView);
        this.menuDatas = menuDatas;
    }

    @Override
    public void setData(List<MenuModel.MenuRowsBean> data, int position) {
        MenuModel.MenuRowsBean obj;

        // Null data counts as size 0. All tiles then stay invisible and both dividers are gone.
        int size = data == null ? 0 : data.size();
        // INVISIBLE keeps each tile's grid space, so the visible tiles keep their positions.
        // Resetting every container first also hides tiles left visible when this holder was last
        // bound with more rows.
        infoCardLl.setVisibility(View.INVISIBLE);
        everyDayFoodLl.setVisibility(View.INVISIBLE);
        homeWordInfoLl.setVisibility(View.INVISIBLE);
        growInfoLl.setVisibility(View.INVISIBLE);
        myGradeLl.setVisibility(View.INVISIBLE);
        commentLl.setVisibility(View.INVISIBLE);
        myDutyLl.setVisibility(View.INVISIBLE);
        moreLl.setVisibility(View.INVISIBLE);

        // Fewer than five items hides the second divider, and no items hides both. For example,
        // with 3 items lineViewTwo is gone and lineViewOne stays visible.
        lineViewOne.setVisibility(View.VISIBLE);
        lineViewTwo.setVisibility(View.VISIBLE);
        if (size < 5) {
            lineViewTwo.setVisibility(View.GONE);
            if (size == 0) {
                lineViewOne.setVisibility(View.GONE);
            }
        }

        // No case breaks until case 1, so entering at case n fills tiles n down to 1. For example,
        // size 3 enters case 3 and fills tile three from data.get(2), then tiles two and one.
        // Tiles four to eight stay invisible. A size above 8 matches no case, so every tile stays
        // invisible even though both dividers show.
        switch (size) {
            case 8:
                obj = data.get(7);
                // Only the eighth slot checks isMore when drawing. A row flagged as more in slots
                // one to seven shows its own icon and name, but tapping it still calls more(),
                // because the listener checks isMore for every tile.
                if (obj.isMore()) {//如果是更多
                    ImageUtils.loadImg("", introduceEightImg, R.mipmap.ic_more);
                    // The label here is a fixed string rather than the row's menu name.
                    introduceEightTv.setText("更多");
                } else {
                    ImageUtils.loadImg(obj.getMenu_icon(), introduceEightImg, R.drawable.icon_default_loading);
                    introduceEightTv.setText(obj.getMenu_name());
                }
                moreLl.setVisibility(View.VISIBLE);
                // The click listener reads this tag back, so tag and visibility must be set
                // together for each tile.
                moreLl.setTag(obj);
            case 7:
                obj = data.get(6);
                ImageUtils.loadImg(obj.getMenu_icon(), introduceSevenImg, R.drawable.icon_default_loading);
                introduceSevenTv.setText(obj.getMenu_name());
                myDutyLl.setVisibility(View.VISIBLE);
                myDutyLl.setTag(obj);
            case 6:
                obj = data.get(5);
                ImageUtils.loadImg(obj.getMenu_icon(), introduceSixImg, R.drawable.icon_default_loading);
                introduceSixTv.setText(obj.getMenu_name());
                commentLl.setVisibility(View.VISIBLE);
                commentLl.setTag(obj);
            case 5:
                obj = data.get(4);
                ImageUtils.loadImg(obj.getMenu_icon(), introduceFiveImg, R.drawable.icon_default_loading);
                introduceFiveTv.setText(obj.getMenu_name());
                myGradeLl.setVisibility(View.VISIBLE);
                myGradeLl.setTag(obj);
            case 4:
                obj = data.get(3);
                ImageUtils.loadImg(obj.getMenu_icon(), introduceFourImg, R.drawable.icon_default_loading);
                introduceFourTv.setText(obj.getMenu_name());
                growInfoLl.setVisibility(View.VISIBLE);
                growInfoLl.setTag(obj);
            case 3:
                obj = data.get(2);
                ImageUtils.loadImg(obj.getMenu_icon(), introduceThreeImg, R.drawable.icon_default_loading);
                introduceThreeTv.setText(obj.getMenu_name());
                homeWordInfoLl.setVisibility(View.VISIBLE);
                homeWordInfoLl.setTag(obj);
            case 2:
                obj = data.get(1);
                ImageUtils.loadImg(obj.getMenu_icon(), introduceTwoImg, R.drawable.icon_default_loading);
                introduceTwoTv.setText(obj.getMenu_name());
                everyDayFoodLl.setVisibility(View.VISIBLE);
                everyDayFoodLl.setTag(obj);
            case 1:
                obj = data.get(0);
                ImageUtils.loadImg(obj.getMenu_icon(), introduceOneImg, R.drawable.icon_default_loading);
                introduceOneTv.setText(obj.getMenu_name());
                infoCardLl.setVisibility(View.VISIBLE);
                infoCardLl.setTag(obj);
                break;
        }
        // Listeners are attached to all eight containers on every bind, including hidden ones. A
        // container that has never been given a tag ignores taps because of the null check in the
        // listener.
        onClickItem(infoCardLl);
        onClickItem(everyDayFoodLl);
        onClickItem(homeWordInfoLl);
        onClickItem(growInfoLl);
        onClickItem(myGradeLl);
        onClickItem(commentLl);
        onClickItem(myDutyLl);
        onClickItem(moreLl);
    }

    @Override
    public void onRelease() {

    }


    /**
     * A tap resolves in this order. isMore wins first. A null menu_url then does nothing. A value
     * starting with "Html5" is passed whole to toSupervisorWeb. Any other value must match one of
     * the keys exactly, and an unknown key does nothing. For example, "signCard" calls
     * IntentUtils.signCard().
     */
    private void onClickItem(LinearLayout linearLayout) {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    // The cast holds because setData only ever stores MenuRowsBean rows as tags on
                    // these containers.
                    MenuModel.MenuRowsBean data = (MenuModel.MenuRowsBean) obj;
                    String type = data.getMenu_url();
                    boolean isMore = data.isMore();
                    if (isMore) {//如果是更多
                        more();
                    } else if (type != null) {
                        // The prefix test runs before the exact keys, so any key beginning with
                        // "Html5" always goes to the web page.
                        if (type.startsWith("Html5")) {
                            IntentUtils.toSupervisorWeb(type, "");
                        } else if ("signCard".equals(type)) {//签到卡
                            IntentUtils.signCard();
                        } else if ("daily_food".equals(type)) {//每日食谱
                            IntentUtils.dailyFood();
                        } else if ("operation_situation".equals(type)) {//运营情况
                            IntentUtils.operationSituation();
                        } else if ("growth_record".equals(type)) {//成长记录
                            IntentUtils.growthRecord("");
                        }
                        else if ("myClass".equals(type)) {//我的班级
                            IntentUtils.myClass();
                        }
                        else if ("supervision_review".equals(type)) {//巡班评价
                            IntentUtils.supervisionReview(0);
                        }
                        else if ("my_task".equals(type)) {//我的任务
                            IntentUtils.myTask();
                        }
                        else if ("comment_teacher".equals(type)) {//评价教师
                            IntentUtils.commentTeacher();
                        }
                        else if ("review_environment".equals(type)) {//环境检查
                            IntentUtils.reviewEnvironment();
                        }
                        else if ("task_arrangement".equals(type)) {//任务安排
                            IntentUtils.taskArrangement("");
                        }
                        else if ("task_feedback".equals(type)) {//任务反馈
                            IntentUtils.taskFeedback("");
                        }
                        else if ("superviseclass".equals(type)) {//巡班记录
                            IntentUtils.superviseClass();
                        }
                        else if ("audit_enroll".equals(type)) {//报名审核
                            IntentUtils.auditEnroll();
                        }
                        else if ("family_homework".equals(type)) {//家庭作业
                            IntentUtils.familyHomework();
                        }
                        else if ("family_glory".equals(type)) {//家庭光采
                            IntentUtils.familyGlory();
                        }
                        else if ("family_dishes".equals(type)) {//家庭菜谱
                            IntentUtils.familyDishes();
                        }
                        else if ("family_delayed".equals(type)) {//家庭延时
                            IntentUtils.familyDelayed();
                        }
                        else if ("family_signOut".equals(type)) {//家庭签退
                            IntentUtils.familySignout();
                        }
                        else if ("family_jobUpload".equals(type)) {//家庭上传
                            IntentUtils.familyJobupload();
                        }
                        else if ("today_Homework".equals(type)) {//今天作业
                            IntentUtils.todayHomework();
                        }
                        else if ("teacher_monthlyReport".equals(type)||
                                "supervisor_monthlyReport".equals(type)) {//月报
                            IntentUtils.monthReport();
                        }
                        else if ("teacher_termReport".equals(type)||
                                "supervisor_termReport".equals(type)) {//学期报告
                            IntentUtils.periodicalReport();
                        }
                    }
                }
            }
        });
    }

    /**
     * The list is put under "allMenuRowsList" as a Serializable. The cast throws
     * ClassCastException if the list given to the constructor is not a Serializable
     * implementation.
     */
    private void more() {
        Activity activity = AppManager.get().getTopActivity();
        Intent intent = new Intent(activity, MoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("allMenuRowsList", (Serializable) mAllMenuRowsList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
