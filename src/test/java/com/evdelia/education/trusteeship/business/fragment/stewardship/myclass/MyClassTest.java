/*
 * Checks the three ways MyClassActivity is opened and where a tapped student leads, all through
 * tapFirst. With no type it is the class list, and a tap opens the student record. Type 2 leads to
 * homework and type 3 to a web report. Two students in different classes are seeded so each case
 * can show a single student.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.me.info.children.AddChildrenActivity;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.HomeWorkInfoActivity;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Teacher: the class's students; a student's record, homework, or report page (for the class of a to-do). */
@RunWith(RobolectricTestRunner.class)
public class MyClassTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void studentsOpenRecordHomeworkAndReport() throws Exception {
        Stew.login(Stew.TEACHER);
        // Chosen class c01 is what the untyped and type 2 lists show, so each finds only st01.
        Stew.chooseClass("c01", "一年级午托班", "ts01");
        Stew.addChild(backend.store(), "st01", "小明", "c01", "ts01");
        Stew.addChild(backend.store(), "st02", "小红", "c02", "ts01");

        Intent record = tapFirst(new Intent(), "我的班级");
        assertEquals(AddChildrenActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("小明", ((FamilyInfoModel.StudentListRowsBean) record.getSerializableExtra("CHILD_MODEL")).getName());

        Intent homework = tapFirst(new Intent().putExtra("type", 2), "选择学生");
        assertEquals(HomeWorkInfoActivity.class.getName(), homework.getComponent().getClassName());
        assertEquals("st01", homework.getStringExtra("student_id"));

        // The classId extra c02 replaces the chosen class here, so the list holds st02 alone. The
        // URL and classId extras are passed on to the web screen.
        Intent report = tapFirst(new Intent().putExtra("type", 3).putExtra("URL", "Html5/view/Teachers/DailyReview.html")
                .putExtra("classId", "c02"), "选择学生");
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("st02", report.getStringExtra("student_id"));
        assertEquals("c02", report.getStringExtra("classId"));
        assertEquals("Html5/view/Teachers/DailyReview.html", report.getStringExtra("URL"));
    }

    /**
     * Starts the screen and checks its title. It waits for exactly one student, which also shows
     * the list is limited to one class, then returns the intent that tapping that student starts.
     */
    private Intent tapFirst(Intent intent, String title) throws InterruptedException {
        MyClassActivity students = Stew.start(MyClassActivity.class, intent);
        assertEquals(title, ((TextView) students.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = students.findViewById(R.id.recycle_view);
        TestBackend.idleUntil(() -> Stew.rows(list) == 1);
        Stew.tapRow(list, 0);
        return Stew.nextStarted(students);
    }
}
