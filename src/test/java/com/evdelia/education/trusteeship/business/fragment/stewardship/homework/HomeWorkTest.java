/*
 * Exercises the teacher's homework screen for one student. It covers viewing seeded homework and
 * wrong-question records, adding each through its add screen, and the input checks each add screen
 * makes before sending. teacher() runs before every test, logging in as t001 and adding student
 * st1. Each add test starts the add screen from HomeWorkInfoActivity and keeps the request intent.
 * After the save it hands result 200 back through receiveResult so the list reloads. Saved rows
 * are read back from the Store to check what reached the server.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.choose;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.idle;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.open;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.page;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.photo;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.pick;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.row;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.tapPhoto;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.text;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Steward;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent.SaveHomeWorkActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent.SaveHomeWorkScoreActivity;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A teacher's view of a student's homework and wrong questions, and adding both (the "operation_situation" menu). */
@RunWith(RobolectricTestRunner.class)
public class HomeWorkTest {

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void teacher() {
        Steward.login("t001");
        Steward.student(backend.store(), "st1", "小明");
    }

    /** As MyClassActivity opens it for a tapped student. */
    private HomeWorkInfoActivity info() {
        // student_id selects whose records load; can_add is passed as true for every test that
        // uses this helper.
        return Robolectric.buildActivity(HomeWorkInfoActivity.class,
                new Intent().putExtra("student_id", "st1").putExtra("can_add", true)).setup().get();
    }

    @Test
    public void homeworkAndWrongRecordsWithPhotosFullScreen() throws Exception {
        Store s = backend.store();
        s.add("homework", Store.row("v_id", "h1", "v_studentid", "st1", "v_classid", "c01", "v_techerid", "t001",
                "v_record_date", "2024-09-05 18:00:00"));
        // Subjects "2" is expected to fill the math section and hide the Chinese one. iscompletion
        // "0" shows 未完成, homework_time 40 shows as "40分", and incomplete_desc fills the unfinished
        // text.
        s.add("homeworkdetail", Store.row("id", "d1", "homeworkid", "h1", "subjects", "2", "iscompletion", "0",
                "homework_time", "40", "comment", "认真", "incomplete_desc", "口算第二页"));
        // This file row, with biztype completeHomework_pic2, is tied to detail d1. Its path is
        // expected back as HOST_URL plus upload/d1.png when the photo is tapped.
        Steward.file(s, "completeHomework_pic2", "d1", "upload/d1.png");
        // The header lists subjects 1,2,3, but only subject 1 gets a detail row, so the check
        // reads the Chinese section: 2 wrong questions and remark 拼音.
        s.add("errorhomework", Store.row("v_id", "e1", "v_student_id", "st1", "v_classid", "c01", "v_record_user_id", "t001",
                "v_user_type", "1", "v_record_date", "2024-09-05 18:10:00", "v_subjects", "1,2,3"));
        s.add("errordetail", Store.row("v_id", "ed1", "v_error_id", "e1", "v_subjects", "1", "v_error_count", "2", "v_remark", "拼音"));
        // Tied to detail ed1, this is the one photo the Chinese record is expected to show.
        Steward.file(s, "errorHomework_pic_1", "ed1", "upload/ed1.png");

        HomeWorkInfoActivity a = info();
        // page() returns the RecyclerView on page 0 of home_work_vp, and its adapter count is
        // polled until the seeded record has loaded.
        RecyclerView homework = page(a, R.id.home_work_vp, 0);
        TestBackend.idleUntil(() -> homework.getAdapter().getItemCount() == 1);
        View r = row(homework, 0);
        assertEquals("小明", text(r, R.id.teacher_name_tv));
        assertEquals(View.GONE, r.findViewById(R.id.hw_chinese_view).getVisibility());
        assertEquals("未完成", text(r, R.id.math_finish_info_tv));
        assertEquals("40分", text(r, R.id.math_finish_time_tv));
        assertEquals("口算第二页", text(r, R.id.math_un_finish_tv));
        assertEquals(Collections.singletonList(HttpUtils.HOST_URL + "upload/d1.png"), tapPhoto(a, r, R.id.math_home_work_img_rv));

        // The wrong record radio button moves to page 1, whose list loads on its own and is polled
        // in the same way.
        a.findViewById(R.id.wrong_record_rb).performClick();
        RecyclerView wrong = page(a, R.id.home_work_vp, 1);
        TestBackend.idleUntil(() -> wrong.getAdapter().getItemCount() == 1);
        r = row(wrong, 0);
        assertEquals("语文错题 2 题", text(r, R.id.chinese_record_num));
        assertEquals("拼音", text(r, R.id.chinese_teacher_comment_tv));
        assertEquals(Collections.singletonList(HttpUtils.HOST_URL + "upload/ed1.png"), tapPhoto(a, r, R.id.chinese_record_img_rv));
    }

    @Test
    public void teacherAddsHomeworkWithPhotos() throws Exception {
        HomeWorkInfoActivity a = info();
        RecyclerView homework = page(a, R.id.home_work_vp, 0);
        // With nothing seeded, the list's parent is hidden once loading ends, which is the sign
        // used before add_tv is clicked.
        TestBackend.idleUntil(() -> ((View) homework.getParent()).getVisibility() == View.GONE);
        a.findViewById(R.id.add_tv).performClick();
        AddHomeWorkActivity w = open(a, AddHomeWorkActivity.class);
        // The request intent is kept so it can be answered with result 200 at the end, standing in
        // for the add screen's finish.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;

        // Spinner position 1 is expected to mean unfinished: it reveals the block whose reason
        // field is saved as incomplete_desc.
        choose(w.findViewById(R.id.math_spinner_id_situation), 1);
        assertEquals(View.VISIBLE, w.findViewById(R.id.add_math_un_finish_info_rl).getVisibility());
        ((TextView) w.findViewById(R.id.math_home_work_finish_time_et)).setText("30");
        ((TextView) w.findViewById(R.id.math_un_finish_reason_et)).setText("应用题");
        ((TextView) w.findViewById(R.id.math_home_work_desc)).setText("专心");
        RecyclerView grid = w.findViewById(R.id.add_math_rv);
        // On a fresh screen the first grid cell adds a photo. After one pick, that same first cell
        // holds the photo, and a tap opens it full screen.
        grid.getChildAt(0).performClick();
        pick(w, photo(tmp.getRoot(), "m.jpg"));
        // the picked photo opens full screen
        grid.getChildAt(0).performClick();
        assertTrue(shadowOf(w).getNextStartedActivity().getComponent().getClassName().endsWith("PictureExternalPreviewActivity"));
        idle();

        w.findViewById(R.id.ahwa_submit_btn).performClick();
        // Waiting for isFinishing covers the whole upload and save, after which the success toast
        // and result code 200 are checked.
        TestBackend.idleUntil(w::isFinishing);
        assertEquals("添加成功!", toast());
        assertEquals(200, shadowOf(w).getResultCode());
        Store s = backend.store();
        // Class c01 is never typed on this screen, so it comes from the student data set up in
        // teacher().
        assertEquals("c01", Store.get(s.rows("homework").get(0), "v_classid"));
        assertEquals(1, s.rows("homeworkdetail").size());
        assertEquals("应用题", Store.get(s.rows("homeworkdetail").get(0), "incomplete_desc"));
        // One file row with biztype completeHomework_pic matches the one picked photo.
        assertEquals(1, s.find("file", f -> Store.get(f, "v_biztype").equals("completeHomework_pic")).size());

        // Returning 200 to the list screen makes page 0 reload, where the typed 30 minutes shows
        // as "30分".
        shadowOf(a).receiveResult(request, 200, null);
        TestBackend.idleUntil(() -> homework.getAdapter().getItemCount() == 1);
        assertEquals("30分", text(row(homework, 0), R.id.math_finish_time_tv));
    }

    @Test
    public void teacherAddsWrongRecordWithPhotos() throws Exception {
        HomeWorkInfoActivity a = info();
        // The wrong record page is selected first so that add_tv opens AddWrongRecordActivity
        // rather than the homework add screen.
        a.findViewById(R.id.wrong_record_rb).performClick();
        idle();
        a.findViewById(R.id.add_tv).performClick();
        AddWrongRecordActivity w = open(a, AddWrongRecordActivity.class);
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;

        ((TextView) w.findViewById(R.id.add_chinese_record_count)).setText("3");
        // The Chinese title follows the count field as it is typed: 3 gives 语文错题(3).
        assertEquals("语文错题(3)", ((TextView) w.findViewById(R.id.add_chinese_title)).getText().toString());
        ((TextView) w.findViewById(R.id.add_chinese_remark)).setText("拼音");
        ((RecyclerView) w.findViewById(R.id.add_chinese_rv)).getChildAt(0).performClick();
        pick(w, photo(tmp.getRoot(), "a.jpg"), photo(tmp.getRoot(), "b.jpg"));
        // Two picked photos against a limit of 9 read 添加图片(2/9).
        assertEquals("添加图片(2/9)", ((TextView) w.findViewById(R.id.add_chinese_pic_count)).getText().toString());

        w.findViewById(R.id.ahwa_submit_btn).performClick();
        TestBackend.idleUntil(w::isFinishing);
        assertEquals("添加成功!", toast());
        Store s = backend.store();
        // A teacher's save writes v_user_type 1, while the parent score upload in
        // ParentHomeWorkTest writes 0 to the same table.
        assertEquals("1", Store.get(s.rows("errorhomework").get(0), "v_user_type"));
        // Both photos are stored under errorHomework_pic_1, the same biztype the seeded Chinese
        // detail uses.
        assertEquals(2, s.find("file", f -> Store.get(f, "v_biztype").equals("errorHomework_pic_1")).size());

        shadowOf(a).receiveResult(request, 200, null);
        RecyclerView wrong = page(a, R.id.home_work_vp, 1);
        TestBackend.idleUntil(() -> wrong.getAdapter().getItemCount() == 1);
        // After the result is handed back, the saved count 3 shows as 语文错题 3 题.
        assertEquals("语文错题 3 题", text(row(wrong, 0), R.id.chinese_record_num));
    }

    /** Every add screen refuses empty fields, first missing first, and sends nothing. */
    @Test
    public void emptyFieldsAreRefusedBeforeSaving() throws Exception {
        // Built directly with only student_id. Each submit below is expected to fail with the
        // toast for the first field still missing.
        AddHomeWorkActivity w = Robolectric.buildActivity(AddHomeWorkActivity.class,
                new Intent().putExtra("student_id", "st1")).setup().get();
        View submit = w.findViewById(R.id.ahwa_submit_btn);
        submit.performClick();
        // With nothing filled in, the first complaint is the finish time.
        assertEquals("请选择完成时间!", toast());
        ((TextView) w.findViewById(R.id.home_work_finish_time_et)).setText("20");
        idle();
        submit.performClick();
        // Once a time is given, the next complaint is the missing text about the day's
        // performance.
        assertEquals("请填写同学今天的表现!", toast());
        ((TextView) w.findViewById(R.id.home_work_desc)).setText("好");
        idle();
        submit.performClick();
        // Once time and text are given, a photo is still required.
        assertEquals("请添加图片!", toast());
        ((RecyclerView) w.findViewById(R.id.add_chinese_rv)).getChildAt(0).performClick();
        pick(w, photo(tmp.getRoot(), "c.jpg"));
        // a subject that was begun must be whole
        ((TextView) w.findViewById(R.id.english_home_work_desc)).setText("好");
        // Typing only the English description starts that subject, so its missing time is reported
        // even though the Chinese subject is complete.
        submit.performClick();
        assertEquals("请选择完成时间!", toast());
        ((TextView) w.findViewById(R.id.english_home_work_desc)).setText("");
        // Clearing the English text drops that subject again. Spinner position 1 marks the
        // homework unfinished, which then requires the unfinished-homework text.
        choose(w.findViewById(R.id.spinner_id_situation), 1);
        idle();
        submit.performClick();
        assertEquals("请填写未完成作业!", toast());

        AddWrongRecordActivity wr = Robolectric.buildActivity(AddWrongRecordActivity.class).setup().get();
        ((TextView) wr.findViewById(R.id.add_math_record_count)).setText("0");
        wr.findViewById(R.id.ahwa_submit_btn).performClick();
        // The wrong record screen rejects a count of 0 with a toast that names the 0.
        assertEquals("您当前添加的错题数为0!", toast());

        SaveHomeWorkScoreActivity sc = Robolectric.buildActivity(SaveHomeWorkScoreActivity.class).setup().get();
        ((TextView) sc.findViewById(R.id.add_math_score)).setText("95");
        sc.findViewById(R.id.ahwa_submit_btn).performClick();
        // The score screen with a score of 95 and no count still gets the zero-count toast, so a
        // score alone does not pass.
        assertEquals("您当前添加的错题数为0!", toast());

        SaveHomeWorkActivity sh = Robolectric.buildActivity(SaveHomeWorkActivity.class).setup().get();
        sh.findViewById(R.id.ahwa_submit_btn).performClick();
        // The school homework screen asks for the homework text first.
        assertEquals("请填写小孩的作业情况", toast());
        ((TextView) sh.findViewById(R.id.home_work_desc)).setText("  默写  ");
        idle();
        sh.findViewById(R.id.ahwa_submit_btn).performClick();
        // Text padded with spaces passes the text check, since the next complaint is the missing
        // photo.
        assertEquals("请添加图片!", toast());

        // This last idle lets any queued request run before the three tables are checked, so empty
        // tables show nothing was sent.
        idle();
        Store s = backend.store();
        assertTrue(s.rows("homework").isEmpty() && s.rows("errorhomework").isEmpty() && s.rows("schoolhomework").isEmpty());
    }
}
