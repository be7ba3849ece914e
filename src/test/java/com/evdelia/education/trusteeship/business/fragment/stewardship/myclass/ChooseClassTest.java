/*
 * Checks that a teacher's class choice goes back to the caller. The list is expected to hold two
 * classes, and tapping the second finishes with result 200 and the chosen ClassModel in the "data"
 * extra.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;
import com.evdelia.education.trusteeship.model.ClassModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Teacher: the classes the teacher works in; the one tapped goes back to the growth tab. */
@RunWith(RobolectricTestRunner.class)
public class ChooseClassTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void chooseTheWorkingClass() throws Exception {
        Stew.login(Stew.TEACHER);
        ChooseClassActivity choose = Stew.start(ChooseClassActivity.class, new Intent());
        RecyclerView list = choose.findViewById(R.id.choose_class_recycle_view);
        TestBackend.idleUntil(() -> Stew.rows(list) == 2);
        // Index 1 is the second row, c02. Its id, name and trusteeship id ts01 are read back from
        // the serialized extra.
        Stew.tapRow(list, 1);
        assertEquals(200, shadowOf(choose).getResultCode());
        ClassModel chosen = (ClassModel) shadowOf(choose).getResultIntent().getSerializableExtra("data");
        assertEquals("c02", chosen.getId());
        assertEquals("二年级晚托班", chosen.getName());
        assertEquals("ts01", chosen.getTrusteeshipid());
    }
}
