/*
 * Seeds one student with a school homework entry from a family and an error-homework record with
 * one scored subject, each with a picture, then opens TodayHomeWorkActivityNew as the teacher. Its
 * ViewPager has a homework page and a score page; the test reads each page's list through
 * Steward.page and row, switching pages with the score radio button. Steward.tapPhoto taps a row's
 * picture strip and returns the URLs the full-screen viewer receives, which are the stored
 * relative paths with HttpUtils.HOST_URL in front.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework;

import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.page;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.row;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.tapPhoto;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Steward;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The class's homework and scores that families entered (the "today_Homework" menu). */
@RunWith(RobolectricTestRunner.class)
public class TodayHomeWorkTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void familiesHomeworkAndScoresOfTheClassWithPhotosFullScreen() throws Exception {
        Steward.login("t001");
        Store s = backend.store();
        Steward.student(s, "st1", "小明");
        // Homework dates are stored compact, as yyyyMMddHHmmss, while error records use
        // "yyyy-MM-dd HH:mm:ss"; each table keeps the format its screen reads.
        s.add("schoolhomework", Store.row("v_id", "sh1", "v_studentid", "st1", "v_classid", "c01", "v_family_id", "p001",
                "v_record_date", "20240905190000", "v_comment", "背诵古诗"));
        // Ties the picture to sh1 by biztype and id; the path is relative, and the screen adds
        // HttpUtils.HOST_URL.
        Steward.file(s, "schoolHomework_pic", "sh1", "upload/sh1.png");
        // Three subjects are listed, but only subject "2" gets a detail row, and the score row
        // shows just that one.
        s.add("errorhomework", Store.row("v_id", "e1", "v_student_id", "st1", "v_classid", "c01", "v_record_user_id", "p001",
                "v_user_type", "0", "v_record_date", "2024-09-05 19:10:00", "v_subjects", "1,2,3"));
        s.add("errordetail", Store.row("v_id", "ed2", "v_error_id", "e1", "v_subjects", "2", "v_error_count", "1", "v_score", "88"));
        // The biztype ends in the subject number, so this picture belongs to ed2's subject "2".
        Steward.file(s, "errorHomework_pic_2", "ed2", "upload/ed2.png");

        TodayHomeWorkActivityNew a = Robolectric.buildActivity(TodayHomeWorkActivityNew.class).setup().get();
        RecyclerView homework = page(a, R.id.homework_vp, 0);
        TestBackend.idleUntil(() -> homework.getAdapter().getItemCount() == 1);
        View r = row(homework, 0);
        assertEquals("小明", text(r, R.id.teacher_name_tv));
        assertEquals("背诵古诗", text(r, R.id.teacher_comment_tv));
        assertEquals(Collections.singletonList(HttpUtils.HOST_URL + "upload/sh1.png"), tapPhoto(a, r, R.id.home_work_img_rv));

        // Switching pages by the radio button loads page 1 on its own; its list fills only after
        // the server answers.
        a.findViewById(R.id.score_rb).performClick();
        RecyclerView scores = page(a, R.id.homework_vp, 1);
        TestBackend.idleUntil(() -> scores.getAdapter().getItemCount() == 1);
        r = row(scores, 0);
        // Subject "2" is shown on the math line, with ed2's error count 1 and score 88 built into
        // one string.
        assertEquals("数学错题 1 题  成绩 88 分", text(r, R.id.math_record_num));
        assertEquals(Collections.singletonList(HttpUtils.HOST_URL + "upload/ed2.png"), tapPhoto(a, r, R.id.math_record_img_rv));
    }
}
