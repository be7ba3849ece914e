/*
 * Covers the cookbook screen: paging on the daily-dish tab, opening a post's photo full screen,
 * the weekly tab, and reloading after a new post. Each tab is a fragment found through the
 * fragment manager by its class, and each has its own cook_recycle_view. Adding a dish starts
 * AddDayCookActivity for a result. The test writes the new dish into the store itself and then
 * delivers RESULT_OK, which must reload the daily list from its first page.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;
import com.luck.picture.lib.PictureExternalPreviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.Store;

/** Teacher: the daily dish posts page by page, a photo full screen, the weekly menu, and a new post listed on return. */
@RunWith(RobolectricTestRunner.class)
public class CookbookTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void dailyPostsPagedWeeklyMenuAndPublish() throws Exception {
        Stew.login(Stew.TEACHER);
        Stew.chooseClass("c01", "一年级午托班", "ts01");
        Store store = backend.store();
        // Twelve posts, so the first page shows 10 and scrolling to the end brings in the other 2.
        for (int i = 10; i < 22; i++) {
            store.add("dish", Store.row("v_id", "d" + i, "v_class_id", "c01", "v_release_teacher_id", "t001",
                    "v_release_time", "2024-09-" + i + " 12:00:00", "v_release_content", "菜" + i));
        }
        // Only d21, the latest post, has a picture, so tapping row 0's photo below relies on the
        // list putting the newest post first.
        store.add("file", Store.row("v_id", "f1", "v_biztype", "dailydish_pic", "v_bizid", "d21", "v_url", "upload/d21.png"));
        CookbookActivity cook = Stew.start(CookbookActivity.class, new Intent().putExtra("type", 1));
        RecyclerView days = list(cook, DayCookFragment.class);
        TestBackend.idleUntil(() -> Stew.rows(days) == 10);
        days.scrollBy(0, 100000);
        TestBackend.idleUntil(() -> Stew.rows(days) == 12);

        // Back to the top so row 0 is laid out before its photo grid is read.
        days.scrollToPosition(0);
        TestBackend.idleUntil(() -> days.findViewHolderForAdapterPosition(0) != null);
        RecyclerView photos = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cook_img_rv);
        // The photo grid is itself a RecyclerView, and its first cell opens the library's
        // full-screen preview.
        Stew.tapRow(photos, 0);
        Intent preview = Stew.nextStarted(cook);
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // The weekly tab shows one row and hides the add button.
        cook.findViewById(R.id.week_cook_book_rb).performClick();
        RecyclerView weeks = list(cook, WeekCookFragment.class);
        TestBackend.idleUntil(() -> Stew.rows(weeks) == 1);
        assertEquals(View.GONE, cook.findViewById(R.id.add_tv).getVisibility());

        // On the daily tab the add button is shown again and can be tapped.
        cook.findViewById(R.id.day_cook_book_rb).performClick();
        cook.findViewById(R.id.add_tv).performClick();
        ShadowActivity.IntentForResult add = shadowOf(cook).getNextStartedActivityForResult();
        assertEquals(AddDayCookActivity.class.getName(), add.intent.getComponent().getClassName());
        // The new post is stored before the result arrives, so the reload that RESULT_OK triggers
        // finds it.
        store.add("dish", Store.row("v_id", "d30", "v_class_id", "c01", "v_release_teacher_id", "t001",
                "v_release_time", "2024-09-30 12:00:00", "v_release_content", "新菜"));
        shadowOf(cook).receiveResult(add.intent, Activity.RESULT_OK, null);
        // The reload starts over at one page of 10, with the new post first.
        TestBackend.idleUntil(() -> Stew.rows(days) == 10 && days.findViewHolderForAdapterPosition(0) != null);
        assertEquals("新菜", ((android.widget.TextView) days.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.content_tv)).getText().toString());
    }

    /**
     * Returns the list of the first attached fragment that is an instance of page, or null if none
     * is.
     */
    private static RecyclerView list(CookbookActivity cook, Class<?> page) {
        for (Fragment f : cook.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.cook_recycle_view);
            }
        }
        return null;
    }
}
