/*
 * Drives the teacher's to-do list and message list against the test backend, checking both the
 * screens and the stored rows. Login and class choice come first, so the user and the chosen class
 * are stored before any screen is built. Robolectric only records the activities a screen starts
 * and never launches them, so each next screen is built by hand from the Intent the previous one
 * recorded, following the user's path step by step.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.message.MessageDetailActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.myclass.MyClassActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** Teacher: to-dos page by page; one opened is marked read (the counts reload), its detail, acting on it; the messages. */
@RunWith(RobolectricTestRunner.class)
public class TodoAndNewsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void browseOpenReadAndActOnATodo() throws Exception {
        Stew.login(Stew.TEACHER);
        Stew.chooseClass("c01", "一年级午托班", "ts01");
        // Eleven to-do rows addressed to t001 in class c01, more than the first page of ten can
        // hold.
        for (int i = 10; i < 21; i++) {
            backend.store().add("news", Store.row("newsid", "x" + i, "receive_userid", "t001", "isread", "1", "title", "菜谱" + i,
                    "createtime", "2024-09-" + i + " 08:00:00", "content", "", "class_id", "c01", "v_instanceurl", "teacherdaysdish"));
        }
        // TYPE 1 opens the same activity as the to-do list; the message part below uses TYPE 2.
        TodoAndNewsActivity todos = Stew.start(TodoAndNewsActivity.class, new Intent().putExtra("TYPE", 1));
        RecyclerView list = todos.findViewById(R.id.recycle_view);
        TestBackend.idleUntil(() -> Stew.rows(list) == 10);
        // Scrolling far past the end loads the next page, so the row count rises from 10 to the
        // expected 12.
        list.scrollBy(0, 100000);
        TestBackend.idleUntil(() -> Stew.rows(list) == 12);
        // Back to the top so row 0 has a view holder to tap.
        list.scrollToPosition(0);
        Stew.tapRow(list, 0);
        // Marking the to-do read goes through the backend, so the test polls the stored row n02
        // until isread becomes 1 instead of checking right after the tap.
        TestBackend.idleUntil(() -> "1".equals(Store.get(backend.store().first("news", "newsid", "n02"), "isread")));
        // The unread marker of row 0 is gone only after the list has updated, hence a second wait.
        TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.unread_img).getVisibility() == View.GONE);
        // Opening a to-do must also send the growth-steward refresh broadcast, found among the
        // application's sent broadcasts.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.evdelia.education.growthstewardrefresh".equals(i.getAction())));

        // The detail screen is built from the Intent the list recorded, since Robolectric does not
        // launch it.
        MessageDetailActivity detail = Stew.start(MessageDetailActivity.class, Stew.nextStarted(todos));
        assertEquals("待办：提交作业情况", ((TextView) detail.findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals("发布时间：2024-09-02 17:00:00", ((TextView) detail.findViewById(R.id.tv_message_time)).getText().toString());
        // Acting on the to-do opens MyClassActivity in its homework-view mode, passed as the int
        // extra named type.
        detail.findViewById(R.id.confirm_rl).performClick();
        Intent act = Stew.nextStarted(detail);
        assertEquals(MyClassActivity.class.getName(), act.getComponent().getClassName());
        assertEquals(MyClassActivity.Type_Next_Class_View_Home_Work, act.getIntExtra("type", 0));

        // TYPE 2 lists messages; one is expected, and its detail hides the confirm action that the
        // to-do detail shows.
        TodoAndNewsActivity news = Stew.start(TodoAndNewsActivity.class, new Intent().putExtra("TYPE", 2));
        RecyclerView messages = news.findViewById(R.id.recycle_view);
        TestBackend.idleUntil(() -> Stew.rows(messages) == 1);
        Stew.tapRow(messages, 0);
        detail = Stew.start(MessageDetailActivity.class, Stew.nextStarted(news));
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_rl).getVisibility());
    }
}
