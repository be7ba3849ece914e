/*
 * Checks the parent's side of homework in HomeWorkAndScoreActivity. One test uploads school
 * homework text with photos, the other uploads wrong-question counts with scores. parent() runs
 * before each test: it sets up the parent session and student st1 and builds a fresh activity into
 * a, so the tests share no screen state. Each test opens an add screen, keeps the request intent
 * and saves. It then checks the rows in the Store and answers the request with 200 so the page
 * reloads and shows the new row.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** A parent's upload of the child's school homework and scores (the "family_jobUpload" menu). */
@RunWith(RobolectricTestRunner.class)
public class ParentHomeWorkTest {

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Rebuilt in parent() before every test; it is both the list screen and the starter of the add
     * screens.
     */
    private HomeWorkAndScoreActivity a;

    @Before
    public void parent() {
        Steward.parent();
        Steward.student(backend.store(), "st1", "小明");
        a = Robolectric.buildActivity(HomeWorkAndScoreActivity.class).setup().get();
    }

    @Test
    public void uploadsSchoolHomeworkAndSeesItWithPhotos() throws Exception {
        RecyclerView list = page(a, R.id.home_work_vp, 0);
        // The list's parent is hidden when nothing loads, which marks the first load as finished
        // before add_tv is pressed.
        TestBackend.idleUntil(() -> ((View) list.getParent()).getVisibility() == View.GONE);
        a.findViewById(R.id.add_tv).performClick();
        SaveHomeWorkActivity w = open(a, SaveHomeWorkActivity.class);
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ((TextView) w.findViewById(R.id.home_work_desc)).setText("默写第三课");
        ((RecyclerView) w.findViewById(R.id.add_img_rv)).getChildAt(0).performClick();
        // Both photos come from one pick started at the first cell of add_img_rv, which is the
        // add-photo cell on a fresh screen.
        pick(w, photo(tmp.getRoot(), "a.jpg"), photo(tmp.getRoot(), "b.jpg"));
        w.findViewById(R.id.ahwa_submit_btn).performClick();
        TestBackend.idleUntil(w::isFinishing);
        assertEquals("添加成功!", toast());
        assertEquals(200, shadowOf(w).getResultCode());
        // Class c01 and family p001 are never typed on the screen, so they come from the session
        // and student set up in parent().
        assertEquals("c01", Store.get(backend.store().rows("schoolhomework").get(0), "v_classid"));
        assertEquals("p001", Store.get(backend.store().rows("schoolhomework").get(0), "v_family_id"));

        // Answering the kept request with 200 makes page 0 reload. The new row then shows the
        // text, the child's name and both photos.
        shadowOf(a).receiveResult(request, 200, null);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        View r = row(list, 0);
        assertEquals("默写第三课", text(r, R.id.teacher_comment_tv));
        assertEquals("小明", text(r, R.id.teacher_name_tv));
        assertEquals(2, tapPhoto(a, r, R.id.home_work_img_rv).size());
    }

    @Test
    public void uploadsScoresAndSeesThemWithPhotos() throws Exception {
        // Selecting the second radio button first makes add_tv open the score screen.
        a.findViewById(R.id.wrong_record_rb).performClick();
        Steward.idle();
        a.findViewById(R.id.add_tv).performClick();
        SaveHomeWorkScoreActivity w = open(a, SaveHomeWorkScoreActivity.class);
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ((TextView) w.findViewById(R.id.add_math_record_count)).setText("3");
        ((TextView) w.findViewById(R.id.add_math_score)).setText("90");
        // The title follows the typed count: 3 gives 数学错题(3).
        assertEquals("数学错题(3)", ((TextView) w.findViewById(R.id.add_math_title)).getText().toString());
        ((RecyclerView) w.findViewById(R.id.add_math_rv)).getChildAt(0).performClick();
        pick(w, photo(tmp.getRoot(), "m.jpg"));
        w.findViewById(R.id.ahwa_submit_btn).performClick();
        TestBackend.idleUntil(w::isFinishing);
        assertEquals("添加成功!", toast());
        Store s = backend.store();
        // Parent uploads land in errorhomework with v_user_type 0, while a teacher's wrong record
        // in HomeWorkTest writes 1.
        assertEquals("0", Store.get(s.rows("errorhomework").get(0), "v_user_type"));
        assertEquals("c01", Store.get(s.rows("errorhomework").get(0), "v_classid"));

        shadowOf(a).receiveResult(request, 200, null);
        RecyclerView scores = page(a, R.id.home_work_vp, 1);
        TestBackend.idleUntil(() -> scores.getAdapter().getItemCount() == 1);
        View r = row(scores, 0);
        // The row text joins count and score: 3 and 90 give 数学错题 3 题  成绩 90 分, with two spaces
        // before 成绩.
        assertEquals("数学错题 3 题  成绩 90 分", text(r, R.id.math_record_num));
        // The photo URL is expected under the test server's upload path.
        assertTrue(tapPhoto(a, r, R.id.math_record_img_rv).get(0).startsWith(backend.server().url() + "upload/"));
    }
}
