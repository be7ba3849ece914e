/*
 * Static navigation helpers that open screens from the activity AppManager reports as topmost.
 * Most entries first run a guard. checkClassSelect needs a selected class for the current user in
 * ClassTable. checkSelectStudent needs both a selected student id and that student's class id from
 * CommentConstant. A failed guard shows a toast and the method returns without navigating. Web
 * pages open in WebActivity or MyClassActivity with the extras show_title, URL and translate_data.
 * toSupervisorWeb picks its guard from the page path.
 */
package com.evdelia.education.trusteeship.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll.AuditEnrollActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook.CookbookActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.familydelayed.FamilyDelayedActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall.GloryWallActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.HomeWorkInfoActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent.HomeWorkAndScoreActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.myclass.MyClassActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.mytask.MyTaskActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.review.SuperviseReviewActivityNew;
import com.evdelia.education.trusteeship.business.fragment.stewardship.sign.ChooseSignActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework.TodayHomeWorkActivityNew;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.model.ClassModel;

/***
 * @Description:页面跳转类
 */
public class IntentUtils {

    /**
     * HTML5界面跳转（逻辑不可滥加）
     *
     * @param URL
     * @param isShowTitle：是否显示滴滴滴标题
     * @param isTranslateDate：是否翻译页面上的data标签
     * @param TITLE
     */
    public static void toCommonWeb(String URL, boolean isShowTitle, boolean isTranslateDate, String TITLE) {
        // Runs no guard, unlike most methods here. The top activity is both the intent's context
        // and the activity that starts it, so it must be non-null.
        Activity topActivity = AppManager.get().getTopActivity();
        Intent intent = new Intent(topActivity, WebActivity.class);
        intent.putExtra("show_title", isShowTitle);
        intent.putExtra("URL", URL);
        intent.putExtra("translate_data", isTranslateDate);
        intent.putExtra("TITLE", TITLE);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转管家相关myClass界面（逻辑不可滥加）
     *
     * @param URL
     */
    public static void toSupervisorWeb(String URL, String calssId) {
        Activity topActivity = AppManager.get().getTopActivity();
        // These six pages are class-scoped: they need a selected class and also receive classId.
        // Any other path, such as Html5/view/parents/GrowthRecord.html, goes to the else branch
        // instead, where only the pages listed in isNeedSelectedStudent are checked.
        if ("Html5/view/supervisor/TeachersList.html".equals(URL) || "Html5/view/supervisor/environmentRview.html".equals(URL) || "Html5/view/supervisor/s_ReleaseTask.html".equals(URL)
                || "Html5/view/supervisor/waitAccomplish.html".equals(URL) || "Html5/view/supervisor/s_myClass.html".equals(URL)
                || "Html5/view/Community/c_ToBeConfirmed.html".equals(URL)) {
            if (!checkClassSelect())
                return;

            Intent intent = new Intent(topActivity, WebActivity.class);
            intent.putExtra("show_title", false);
            intent.putExtra("URL", URL);
            intent.putExtra("translate_data", true);
            // A null or empty classId is sent as an empty string, which is what commentTeacher,
            // reviewEnvironment and superviseClass pass.
            intent.putExtra("classId", StringUtils.isStringEmptyInit(calssId));
            topActivity.startActivity(intent);
        } else {
            // isNeedSelectedStudent returns true when navigation must stop, the reverse of what
            // checkClassSelect and checkSelectStudent return.
            if (isNeedSelectedStudent(URL))
                return;

            Intent intent = new Intent(topActivity, WebActivity.class);
            intent.putExtra("show_title", false);
            intent.putExtra("URL", URL);
            intent.putExtra("translate_data", true);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 跳转签卡
     */
    public static void signCard() {
        // signCard needs a class; familySignout opens the same activity but needs a student.
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        topActivity.startActivity(new Intent(topActivity, ChooseSignActivity.class));
    }

    /**
     * 跳转食谱(家长)
     */
    public static void familyDishes() {
        // The parent variant checks for a selected student rather than a class.
        if (!checkSelectStudent())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        String typeStr = CommentConstant.getUserType();
        // Defaults to 0 here but to 1 in dailyFood. A user type that is empty or not an integer,
        // such as "abc", keeps the default because the parse exception is swallowed. "2" gives 2.
        int type = 0;
        try {
            if (StringUtils.isStringNotEmpty(typeStr))
                type = Integer.parseInt(typeStr);
        } catch (Exception e) {
        }
        topActivity.startActivity(new Intent(topActivity, CookbookActivity.class).putExtra("type", type));
    }

    /**
     * 跳转食谱
     */
    public static void dailyFood() {
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        String typeStr = CommentConstant.getUserType();
        // Same parsing as familyDishes, but the fallback type is 1 and the guard is the class
        // check.
        int type = 1;
        try {
            if (StringUtils.isStringNotEmpty(typeStr))
                type = Integer.parseInt(typeStr);
        } catch (Exception e) {
        }
        topActivity.startActivity(new Intent(topActivity, CookbookActivity.class).putExtra("type", type));
    }

    /**
     * 运营情况
     */
    public static void operationSituation() {
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        // MyClassActivity gets type 2 here, type 3 from growthRecord, monthReport and
        // periodicalReport, and no type from myClass.
        topActivity.startActivity(new Intent(topActivity, MyClassActivity.class).putExtra("type", 2));
    }

    /**
     * 成长记录
     */
    public static void growthRecord(String classId) {
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        Intent intent = new Intent(topActivity, MyClassActivity.class);
        // Type 3 is sent together with the web extras, so MyClassActivity receives a page URL as
        // well. classId is passed as given, with no empty-string fallback as in toSupervisorWeb.
        intent.putExtra("type", 3);
        intent.putExtra("show_title", false);
        intent.putExtra("URL", "Html5/view/Teachers/DailyReview.html");
        intent.putExtra("translate_data", true);
        intent.putExtra("classId", classId);
        topActivity.startActivity(intent);
    }

    /**
     * 我的班级
     */
    public static void myClass() {
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        topActivity.startActivity(new Intent(topActivity, MyClassActivity.class));
    }

    /**
     * 督教回顾
     *
     * @param postion
     */
    public static void supervisionReview(int postion) {
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        Intent intent = new Intent(topActivity, SuperviseReviewActivityNew.class);
        // The caller's position is forwarded as selectPosition, unchanged and unchecked.
        intent.putExtra("selectPosition", postion);
        topActivity.startActivity(intent);
    }

    /**
     * 我的任务(管家)
     */
    public static void myTask() {
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        topActivity.startActivity(new Intent(topActivity, MyTaskActivity.class));
    }

    /**
     * 评价教师
     */
    public static void commentTeacher() {
        // Goes through the class-scoped branch of toSupervisorWeb with an empty classId.
        toSupervisorWeb("Html5/view/supervisor/TeachersList.html", "");
    }

    /**
     * 环境回顾
     */
    public static void reviewEnvironment() {
        toSupervisorWeb("Html5/view/supervisor/environmentRview.html", "");
    }

    /**
     * 任务安排
     */
    public static void taskArrangement(String calssId) {
        // Class-scoped page; the caller's class id is forwarded, with null turned into an empty
        // string.
        toSupervisorWeb("Html5/view/supervisor/s_ReleaseTask.html", calssId);
    }

    /**
     * 任务反馈
     */
    public static void taskFeedback(String calssId) {
        toSupervisorWeb("Html5/view/supervisor/waitAccomplish.html", calssId);
    }

    /**
     * 托管班级
     */
    public static void superviseClass() {
        // Class-scoped page opened without a class id.
        toSupervisorWeb("Html5/view/supervisor/s_myClass.html", "");
    }

    /**
     * 审核招生（班级）
     */
    public static void auditEnroll() {
        // Guarded by the class check, with no extras.
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        topActivity.startActivity(new Intent(topActivity, AuditEnrollActivity.class));
    }

    /**
     * 跳转家庭作业
     */
    public static void familyHomework() {
        if (!checkSelectStudent())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        // Sends the selected student's id as student_id.
        topActivity.startActivity(new Intent(topActivity, HomeWorkInfoActivity.class).putExtra("student_id", CommentConstant.getSelectStudentId()));
    }

    /**
     * 跳转家庭荣耀
     */
    public static void familyGlory() {
        if (!checkSelectStudent())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        Intent intent = new Intent(topActivity, GloryWallActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 跳转家庭晚归
     */
    public static void familyDelayed() {
        if (!checkSelectStudent())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        // Here the student_id extra carries getSelectStudentClassId(), the selected student's
        // class id, whereas familyHomework sends the student id under the same key.
        topActivity.startActivity(new Intent(topActivity, FamilyDelayedActivity.class).putExtra("student_id", CommentConstant.getSelectStudentClassId()));
    }

    /**
     * 跳转离园签卡
     */
    public static void familySignout() {
        if (!checkSelectStudent())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        Intent intent = new Intent(topActivity, ChooseSignActivity.class);
        // fromType 1 tells ChooseSignActivity this came from the student flow; signCard sends no
        // fromType.
        intent.putExtra("fromType", 1);
        topActivity.startActivity(intent);
    }

    /**
     * 作业上传
     */
    public static void familyJobupload() {
        if (!checkSelectStudent())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        // Passes no student id; only the student guard runs before opening.
        Intent intent = new Intent(topActivity, HomeWorkAndScoreActivity.class);
        topActivity.startActivity(intent);
    }

    /**
     * 今日作业
     */
    public static void todayHomework() {
        // Guarded by the class check, not the student check, even though it is homework-related.
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        Intent intent = new Intent(topActivity, TodayHomeWorkActivityNew.class);
        topActivity.startActivity(intent);
    }

    /**
     * 月度精彩
     */
    public static void monthReport() {
        if (!checkClassSelect())
            return;

        Activity topActivity = AppManager.get().getTopActivity();
        Intent intent = new Intent(topActivity, MyClassActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("show_title", false);
        intent.putExtra("URL", "Html5/view/parents/gloryWall.html");
        intent.putExtra("translate_data", true);
        // urlType 1 is set here and in periodicalReport but not in growthRecord.
        intent.putExtra("urlType", 1);
        topActivity.startActivity(intent);
    }

    /**
     * 学生期报
     */
    public static void periodicalReport() {
        if (!checkClassSelect())
            return;
        Activity topActivity = AppManager.get().getTopActivity();
        Intent intent = new Intent(topActivity, MyClassActivity.class);
        intent.putExtra("type", 3);
        // Unlike the other MyClassActivity web entries, this one shows a title. The title goes
        // under the lowercase key title, whereas toCommonWeb uses TITLE.
        intent.putExtra("show_title", true);
        intent.putExtra("URL", "Html5/view/parents/periodical.html");
        intent.putExtra("translate_data", true);
        intent.putExtra("urlType", 1);
        intent.putExtra("title", "学生期报");
        topActivity.startActivity(intent);
    }

    /**
     * 学生验证
     */
    public static boolean checkSelectStudent() {
        // At most one toast is shown. With no student id the toast asks the user to select a
        // student. If a student is selected but has no class id, the toast says no service has
        // been ordered and the result is reset to false. Only when both ids are non-empty does the
        // method return true.
        boolean isSelectStudent = false;
        if (!TextUtils.isEmpty(CommentConstant.getSelectStudentId())) {
            isSelectStudent = true;
        }
        if (!isSelectStudent) {
            ToastUtils.showToast("请先选择学生");
        } else {
            if (TextUtils.isEmpty(CommentConstant.getSelectStudentClassId())) {
                ToastUtils.showToast("该学生还没有订购服务");
                isSelectStudent = false;
            }
        }
        return isSelectStudent;
    }

    /**
     * 班级验证
     */
    public static boolean checkClassSelect() {
        boolean isClassSelect;

        // Opens a new ClassTable on the top activity on every call and looks up the selected class
        // for the current user id. Any non-null model counts as selected.
        Activity topActivity = AppManager.get().getTopActivity();
        ClassTable classTable = new ClassTable(topActivity);
        ClassModel cm = classTable.getSelectClass(CommentConstant.getUserId());
        isClassSelect = (cm == null) ? false : true;
        if (!isClassSelect)
            ToastUtils.showToast("请先选择班级");
        return isClassSelect;
    }

    public static boolean isNeedSelectedStudent(String URL) {
        boolean returnBoolean = false;

        // Only these two parent pages need a student. For any other URL, including null, the
        // method returns false with no toast.
        if ("Html5/view/parents/SignCardRecords.html".equals(URL) || "Html5/view/parents/GrowthRecord.html".equals(URL)) {
            String selectStudentId = CommentConstant.getSelectStudentId();
            if (TextUtils.isEmpty(selectStudentId)) {
                returnBoolean = true;
                ToastUtils.showToast("请先选择学生");
            } else {
                // Same two-step check and messages as checkSelectStudent, but true here means
                // navigation is blocked.
                String selectStudentClassId = CommentConstant.getSelectStudentClassId();
                if (TextUtils.isEmpty(selectStudentClassId)) {
                    returnBoolean = true;
                    ToastUtils.showToast("该学生还没有订购服务");
                }
            }
        }

        return returnBoolean;
    }
}
