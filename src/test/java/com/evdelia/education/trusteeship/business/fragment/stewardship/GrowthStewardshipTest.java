/*
 * Opens the main screen's growth tab as a teacher, a supervisor and a parent, using the Stew
 * helpers to log in, seed data, start activities and tap rows, and checks what the tab shows and
 * starts. Menu slots that act for a class or a child refuse with a toast until one is chosen. The
 * teacher chooses a class through ChooseClassActivity, whose result the test carries back to the
 * main screen by hand, and the parent switches children from a picker. The tests also follow the
 * "more" slot to the full menu, and an article row to a web page.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll.AuditEnrollActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook.CookbookActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.familydelayed.FamilyDelayedActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.myclass.ChooseClassActivity;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.im.IMSessionListActivity;
import com.evdelia.education.trusteeship.model.MenuModel;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The growth tab of the main screen for each role: counts, menu slots, articles, the class or child it acts for, and the routing gates. */
@RunWith(RobolectricTestRunner.class)
public class GrowthStewardshipTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own backend.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    private MainActivity main;
    private View tab;

    /**
     * Selects the second indicator entry, takes fragment 1's view as the tab, and waits until its
     * list has rows before any test reads it.
     */
    private void openTab() throws InterruptedException {
        main = Stew.start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.main_indicator)).getChildAt(1).performClick();
        tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        TestBackend.idleUntil(() -> Stew.rows(list()) > 0);
        // The list filling is the sign the tab's replies arrived; idling then lets its rows lay
        // out.
        Stew.idle();
        // Drains every queued started intent, so later nextStarted calls see only what the test
        // itself caused.
        while (Stew.nextStarted(main) != null) {
            // the home tab's location permission request
        }
    }

    private RecyclerView list() {
        return tab.findViewById(R.id.recycle_view);
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** Taps the menu slot showing name; returns what it started (null: nothing). */
    private Intent tapSlot(String name) throws InterruptedException {
        // The menu sits in the list's first row, and the slot is found within it by the name it
        // shows.
        Stew.tapRow(list(), 0);
        Stew.tap(list().getChildAt(0), name);
        return Stew.nextStarted(main);
    }

    @Test
    public void teacherCountsSlotsClassGateAndMore() throws Exception {
        Stew.login(Stew.TEACHER);
        openTab();
        // With the teacher's data, each of the two message counters shows 1.
        assertEquals("1", text(R.id.msg_number_tv));
        assertEquals("1", text(R.id.msg_other_number_tv));
        // A teacher has no child, so the child picture is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.child_img).getVisibility());

        // With no class chosen, a slot acting for a class refuses with a toast, and the to-do
        // entry starts nothing.
        assertNull(tapSlot("每日菜谱"));
        assertEquals("请先选择班级", Stew.toast());
        tab.findViewById(R.id.my_to_do_rl).performClick();
        Stew.idle();
        assertNull(Stew.nextStarted(main));

        tab.findViewById(R.id.class_tv).performClick();
        Stew.idle();
        // The class chooser is started for a result. The test builds the chooser itself from that
        // intent, taps the first class, and returns the chooser's result code and intent to the
        // main screen.
        ShadowActivity.IntentForResult choose = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChooseClassActivity.class.getName(), choose.intent.getComponent().getClassName());
        ChooseClassActivity chooser = Stew.start(ChooseClassActivity.class, choose.intent);
        RecyclerView classes = chooser.findViewById(R.id.choose_class_recycle_view);
        TestBackend.idleUntil(() -> Stew.rows(classes) == 2);
        Stew.tapRow(classes, 0);
        shadowOf(main).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("一年级午托班", text(R.id.class_tv));
        // The choice is also stored, and ClassTable returns it.
        assertEquals("c01", ClassTable.getClassId(main));

        Intent cookbook = tapSlot("每日菜谱");
        assertEquals(CookbookActivity.class.getName(), cookbook.getComponent().getClassName());
        // The teacher's cookbook and to-do screens both start with 1 in their type extra.
        assertEquals(1, cookbook.getIntExtra("type", 0));
        tab.findViewById(R.id.my_to_do_rl).performClick();
        Stew.idle();
        Intent todo = Stew.nextStarted(main);
        assertEquals(TodoAndNewsActivity.class.getName(), todo.getComponent().getClassName());
        assertEquals(1, todo.getIntExtra("TYPE", 0));
        tab.findViewById(R.id.growth_chat).performClick();
        Stew.idle();
        assertEquals(IMSessionListActivity.class.getName(), Stew.nextStarted(main).getComponent().getClassName());

        Intent more = tapSlot("更多");
        // The more slot passes the whole menu, 9 entries, to MoreActivity, where grid entry 6
        // opens AuditEnrollActivity.
        List<MenuModel.MenuRowsBean> all = (List<MenuModel.MenuRowsBean>) more.getSerializableExtra("allMenuRowsList");
        assertEquals(9, all.size());
        MoreActivity moreScreen = Stew.start(MoreActivity.class, more);
        RecyclerView grid = moreScreen.findViewById(R.id.recycle_view);
        Stew.tapRow(grid, 6);
        assertEquals(AuditEnrollActivity.class.getName(), Stew.nextStarted(moreScreen).getComponent().getClassName());
    }

    @Test
    public void supervisorOpensASupervisorPageForTheClass() throws Exception {
        Stew.login(Stew.SUPERVISOR);
        // The class is chosen before the tab opens, and the tab shows it from the start.
        Stew.chooseClass("c02", "二年级晚托班", "ts01");
        openTab();
        assertEquals("二年级晚托班", text(R.id.class_tv));
        Intent page = tapSlot("点评老师");
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The slot opens a web page by a relative URL, with the title bar turned off.
        assertEquals("Html5/view/supervisor/TeachersList.html", page.getStringExtra("URL"));
        assertFalse(page.getBooleanExtra("show_title", true));
    }

    @Test
    public void parentsChildDrivesTheTabAndItsGates() throws Exception {
        Stew.login(Stew.PARENT);
        // The first child has no class or trusteeship ids; the second has both.
        Stew.addChild(backend.store(), "st01", "小明", "", "");
        Stew.addChild(backend.store(), "st02", "小红", "c01", "ts01");
        openTab();
        // The tab selects the first child by itself, and for that child the delayed-care slot
        // refuses with a toast.
        TestBackend.idleUntil(() -> "小明".equals(text(R.id.test_tv)));
        assertEquals("st01", CommentConstant.getSelectStudentId());
        assertNull(tapSlot("延时托管"));
        assertEquals("该学生还没有订购服务", Stew.toast());

        // Tapping the child name opens a picker inside the main screen; the row tapped holds the
        // second child, as the assertions below show.
        tab.findViewById(R.id.test_tv).performClick();
        Stew.idle();
        Stew.tapRow((RecyclerView) main.findViewById(R.id.main_rl).findViewById(R.id.recycle_view), 0);
        assertEquals("小红", text(R.id.test_tv));
        // Switching children also sets the selected class, and the same slot now opens
        // FamilyDelayedActivity.
        assertEquals("c01", CommentConstant.getSelectStudentClassId());
        assertEquals(FamilyDelayedActivity.class.getName(), tapSlot("延时托管").getComponent().getClassName());

        // The articles sit in row 1, and clicking its item opens a WebActivity carrying the
        // article's URL and title.
        Stew.tapRow(list(), 1);
        list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gsaic_item).performClick();
        Intent article = Stew.nextStarted(main);
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("Html5/view/article/3.html", article.getStringExtra("URL"));
        assertEquals("如何陪伴孩子阅读", article.getStringExtra("TITLE"));
    }
}
