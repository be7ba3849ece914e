/*
 * Checks that completing an open task moves it to the done list. MyTaskActivity holds two list
 * fragments told apart by their isComplete argument, which list() uses to find each RecyclerView.
 * After the finish dialog is confirmed, the open list is expected to empty and the done list to
 * grow from one to two. The task row k01 is then expected to carry state 2.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.mytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Store;

/** Teacher: the supervisor's tasks, open and done; marking the open one complete moves it over. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void markATaskComplete() throws Exception {
        Stew.login(Stew.TEACHER);
        Stew.chooseClass("c01", "一年级午托班", "ts01");
        MyTaskActivity tasks = Stew.start(MyTaskActivity.class, new Intent());
        RecyclerView open = list(tasks, false), done = list(tasks, true);
        TestBackend.idleUntil(() -> Stew.rows(open) == 1 && Stew.rows(done) == 1);

        // A row counted by the adapter may not be laid out yet, so the test waits for its view
        // holder before clicking its finish button.
        TestBackend.idleUntil(() -> open.findViewHolderForAdapterPosition(0) != null);
        open.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imt_finish).performClick();
        // The finish button opens a confirmation dialog, and its positive button is pressed to
        // send the change.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> Stew.rows(open) == 0 && Stew.rows(done) == 2);
        assertEquals("处理成功!", Stew.toast());
        assertEquals("2", Store.get(backend.store().first("task", "taskid", "k01"), "state"));
        // The empty-list view sits two levels above the open RecyclerView and shows once the last
        // open task has moved.
        assertTrue(((View) open.getParent().getParent()).findViewById(R.id.rl_list_empty).isShown());
    }

    /**
     * Reads each fragment's arguments without a null check, so every fragment in the manager has
     * to carry arguments. Returns null when no fragment matches.
     */
    private static RecyclerView list(MyTaskActivity tasks, boolean complete) {
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getBoolean("isComplete") == complete) {
                return f.getView().findViewById(R.id.task_recycle_view);
            }
        }
        return null;
    }
}
