/*
 * Tests the screens row 0 of the me tab opens: a teacher's own profile and a parent's family page,
 * plus adding, editing and deleting a family member. Each test logs in with MeKit.loginAs, opens
 * the screen through openMeTab and openRow, waits for the backend reply with until, then edits
 * fields, picks spinner items and a picture, submits and reads the changed row back from the
 * store. Sub-screens are built with next, and their results are handed back to the family page
 * with returnResult, after which its member list shows the change.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import android.support.v7.widget.RecyclerView;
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
        // User type 1 makes row 0 open the teacher profile; the parent tests log in with type 0.
        loginAs("t001", "1", "13800000001");
        TeacherPersonInfoActivity a = openRow(openMeTab(), 0);
        until(() -> "王老师".equals(a.userNameEt.getText().toString()));
        assertEquals("女", a.sexTv.getText().toString());
        TextView toggle = a.findViewById(R.id.toolbar_right);
        assertEquals("修改信息", toggle.getText().toString());

        // Entering edit mode flips the toggle's label; it flips back once the save reply arrives.
        tap(toggle);
        assertEquals("取消", toggle.getText().toString());
        a.workEt.setText("班主任");
        pick(a.sexSv, "男");
        tap(a.enterWorkTimeTv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the field shows 2018-03-05.
        date.updateDate(2018, 2, 5);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2018-03-05", a.enterWorkTimeTv.getText().toString());
        tap(a.parentImg);
        // pickPicture answers the picker opened by the last tap, so it must follow the avatar tap
        // directly.
        pickPicture(a);
        tap(a.submitBtn);

        // The row's fields are asserted only after until sees the save complete.
        JsonObject row = backend.store().first("teacher", "v_fid", "t001");
        until(() -> "修改信息".equals(toggle.getText().toString()));
        assertEquals("班主任", Store.get(row, "v_title"));
        // Picking 男 is stored as v_sex 1.
        assertEquals("1", Store.get(row, "v_sex"));
        assertEquals("2018-03-05", Store.get(row, "v_entry_time"));
        // The uploaded photo is stored under an upload/ path.
        assertTrue(Store.get(row, "v_head_portrait").startsWith("upload/"));
        // The name field was not edited, so the stored name is unchanged.
        assertEquals("王老师", Store.get(row, "v_name"));
        a.finish();
        // Finishing after a save reports result code 200 to the caller.
        assertEquals(200, shadowOf(a).getResultCode());
    }

    @Test
    public void parentViewsFamilyAndEditsMainGuardian() throws Exception {
        loginAs("p001", "0", "13800000003");
        // One child and one extra family member for p001, so each list below shows one row.
        backend.store().add("student", Store.row("v_fid", "st1", "v_name", "小明", "v_familyid", "p001",
                "v_school", "sc01", "v_grade", "1", "v_class", "一班"));
        backend.store().add("family", Store.row("v_fid", "f2", "v_pid", "p001", "v_name", "张妈妈", "v_relationship", "2"));
        ParentInfoActivity a = openRow(openMeTab(), 0);
        until(() -> a.addChildrenRv.getAdapter().getItemCount() == 1 && a.addParentRv.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("张家长", a.parentNameEt.getText().toString());
        assertEquals("父亲", a.spinner.getTxt());
        assertEquals("13800000003", a.parentPhoneEt.getText().toString());
        // The child row joins the school's name with grade and class, so v_school sc01 and v_grade
        // 1 appear as display names.
        assertEquals("天河第一小学 一年级一班", text(a.addChildrenRv, R.id.teacher_type_tv));
        assertEquals("张妈妈", text(a.addParentRv, R.id.teacher_name_tv));
        // f2's v_relationship 2 is shown as 母亲.
        assertEquals("母亲", text(a.addParentRv, R.id.teacher_type_tv));

        tap(a.findViewById(R.id.toolbar_right));
        a.parentNameEt.setText("张爸爸");
        a.parentAddressEt.setText("天河区体育东路2号");
        // 爷爷 is stored as v_relationship 3, as checked below.
        pick(a.spinner, "爷爷");
        tap(a.parentHeadRl);
        pickPicture(a);
        tap(a.confirmRl);
        // Saving finishes the screen, so waiting on isFinishing waits for the save reply.
        until(a::isFinishing);
        assertEquals(200, shadowOf(a).getResultCode());
        // The main guardian's own family row has the user id p001 as its v_fid.
        JsonObject row = backend.store().first("family", "v_fid", "p001");
        assertEquals("张爸爸", Store.get(row, "v_name"));
        assertEquals("天河区体育东路2号", Store.get(row, "v_address"));
        assertEquals("3", Store.get(row, "v_relationship"));
        assertTrue(Store.get(row, "v_head_portrait").startsWith("upload/"));
    }

    @Test
    public void parentAddsEditsAndDeletesFamilyMember() throws Exception {
        loginAs("p001", "0", "13800000003");
        ParentInfoActivity family = openRow(openMeTab(), 0);
        until(() -> "张家长".equals(family.parentNameEt.getText().toString()));
        tap(family.addParentInfoTv);
        // next builds the add screen from the intent the family page started.
        AddParentActivity add = next(family);
        add.parentNameEt.setText("张奶奶");
        pick(add.spinnerIdOne, "奶奶");
        add.parentNameEtTwo.setText("13900000004");
        // 否 keeps this member from being main guardian, read back below as v_ismaster_guardians 0.
        pick(add.spinnerId, "否");
        add.parentNameEtThree.setText("退休");
        add.parentNameEtFour.setText("天河区");
        tap(add.confirmRl);
        toastSays("添加成功");
        // Handing the add screen's result back makes the family page reload its list.
        returnResult(add, family);
        until(() -> family.addParentRv.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("奶奶", text(family.addParentRv, R.id.teacher_type_tv));

        tap(family.addParentRv.getLayoutManager().findViewByPosition(0));
        AddParentActivity member = next(family);
        assertEquals("13900000004", member.parentNameEtTwo.getText().toString());
        // An existing member opens with fields disabled until the toolbar toggle is tapped.
        assertFalse(member.parentNameEtThree.isEnabled());
        tap(member.findViewById(R.id.toolbar_right));
        member.parentNameEtThree.setText("社区志愿者");
        tap(member.confirmRl);
        toastSays("修改成功");
        // Only v_jobtype changed; the main-guardian flag stays as added.
        JsonObject row = backend.store().first("family", "v_name", "张奶奶");
        assertEquals("社区志愿者", Store.get(row, "v_jobtype"));
        assertEquals("0", Store.get(row, "v_ismaster_guardians"));
        member.finish();
        returnResult(member, family);

        // Each member row has a delete icon that asks for confirmation, answered with 是的.
        tap(family.addParentRv.getLayoutManager().findViewByPosition(0).findViewById(R.id.del_img));
        confirm("是的");
        until(() -> family.addParentRv.getAdapter().getItemCount() == 0);
        // Deleting removes the store row, not only the list item.
        assertNull(backend.store().first("family", "v_name", "张奶奶"));
    }

    /**
     * Reads a view's text in the first row; the row must already be laid out, hence the waits and
     * idles before each use.
     */
    private static String text(RecyclerView rv, int id) {
        return ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(id)).getText().toString();
    }
}
