/*
 * Checks both review pages of SuperviseReviewActivityNew: first the environment reviews on page 1,
 * opened as a message would open them, then the supervision reviews on page 0. Each review row
 * starts folded, and its stretch button unfolds the item list whose grades are then read.
 * Environment items show pass or fail, with fail drawn in red. Supervision items show a numeric
 * grade and a notice.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.page;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.row;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Steward;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The class's supervision and environment reviews (the "supervision_review" menu and messages). */
@RunWith(RobolectricTestRunner.class)
public class SuperviseReviewTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void environmentAndSupervisionReviewsOpenWithTheirItems() throws Exception {
        Steward.login("t001");
        // as the "environmental_review" message opens it
        SuperviseReviewActivityNew a = Robolectric.buildActivity(SuperviseReviewActivityNew.class,
                new Intent().putExtra("selectPosition", 1)).setup().get();
        // The selectPosition extra of 1 is expected to open the screen on page 1, so the
        // environment list is read first.
        RecyclerView env = page(a, R.id.review_vp, 1);
        TestBackend.idleUntil(() -> env.getAdapter().getItemCount() == 1);
        View r = row(env, 0);
        assertEquals("李督导", text(r, R.id.teacher_name_tv));
        RecyclerView items = r.findViewById(R.id.review_recycle_view);
        // The row's items stay hidden until stretch_btn is clicked.
        assertEquals(View.GONE, items.getVisibility());
        r.findViewById(R.id.stretch_btn).performClick();
        // The row and its item list are looked up again after the click, so the checks read the
        // view now shown. The button then reads 收起.
        r = row(env, 0);
        items = r.findViewById(R.id.review_recycle_view);
        assertEquals("收起", text(r, R.id.stretch_btn));
        // The unfolded item list is given a chance to lay out before its children are read.
        Steward.idle();
        assertEquals("教室整洁", text(items.getChildAt(0), R.id.content));
        assertEquals("合格", text(items.getChildAt(0), R.id.grade));
        TextView refused = items.getChildAt(1).findViewById(R.id.grade);
        assertEquals("不合格", refused.getText().toString());
        // A failing grade is drawn in pure red, #FF0000.
        assertEquals(Color.parseColor("#FF0000"), refused.getCurrentTextColor());

        a.findViewById(R.id.review_rb).performClick();
        RecyclerView reviews = page(a, R.id.review_vp, 0);
        TestBackend.idleUntil(() -> reviews.getAdapter().getItemCount() == 1);
        row(reviews, 0).findViewById(R.id.stretch_btn).performClick();
        items = row(reviews, 0).findViewById(R.id.review_recycle_view);
        Steward.idle();
        // The supervision review carries two items. The first is graded with the number 9, and its
        // notice text is prefixed with 须知：.
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("9", text(items.getChildAt(0), R.id.grade));
        assertEquals("须知：秩序良好", text(items.getChildAt(0), R.id.notice));
    }
}
