package com.evdelia.education.trusteeship.business.fragment.me.info;

import static com.evdelia.education.trusteeship.business.fragment.me.MeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The own profile (teacher, supervisor) and the family (parent) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void teacherViewsAndEditsProfileWithNewPhoto() throws Exception {
        loginAs("t001", "1", "13800000001");
        TeacherPersonInfoActivity a = Robolectric.buildActivity(TeacherPersonInfoActivity.class).setup().get();
        until(() -> "王老师".equals(a.userNameEt.getText().toString()));
        assertEquals("女", a.sexTv.getText().toString());
        TextView toggle = a.findViewById(R.id.toolbar_right);
        assertEquals("修改信息", toggle.getText().toString());

        tap(toggle);
        assertEquals("取消", toggle.getText().toString());
        a.workEt.setText("班主任");
        pick(a.sexSv, "男");
        tap(a.enterWorkTimeTv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2018, 2, 5);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2018-03-05", a.enterWorkTimeTv.getText().toString());
        tap(a.parentImg);
        pickPicture(a);
        tap(a.submitBtn);

        JsonObject row = backend.store().first("teacher", "v_fid", "t001");
        until(() -> "修改信息".equals(toggle.getText().toString()));
        assertEquals("班主任", Store.get(row, "v_title"));
        assertEquals("1", Store.get(row, "v_sex"));
        assertEquals("2018-03-05", Store.get(row, "v_entry_time"));
        assertTrue(Store.get(row, "v_head_portrait").startsWith("upload/"));
        assertEquals("王老师", Store.get(row, "v_name"));
        a.finish();
        assertEquals(200, shadowOf(a).getResultCode());
    }
}
