/*
 * Drives the child-record screen, AddChildrenActivity, under Robolectric against a TestBackend
 * whose store the tests seed before acting and read back afterwards. The parent tests reach the
 * screen from the family screen and fill the add form through fill. They attach a picture and
 * submit, then reopen the saved row read-only, preview its picture, switch to edit and save a
 * change; other parent tests check the form's refusals and deletion from the family list. The
 * teacher test opens the same screen straight from an intent with chat extras and follows the chat
 * it starts. Each test logs in before building any screen.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info.children;

import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import org.robolectric.shadows.ShadowDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.google.gson.JsonObject;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.business.fragment.me.info.ParentInfoActivity;
import android.content.DialogInterface;
import android.app.DatePickerDialog;
import static com.evdelia.education.trusteeship.business.fragment.me.MeKit.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.netease.nim.uikit.api.P2PMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** A child's record: add, view, edit, picture, delete (parent); chat with the family (teacher). */
@RunWith(RobolectricTestRunner.class)
public class ChildJobsTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets its own
     * TestBackend and its own store rows.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void teacherChatsWithStudentsFamily() throws Exception {
        loginAs("t001", "1", "13800000001");
        // The family account exists only in this store row, not in the model passed below, so the
        // chat target checked at the end can only come from the screen looking the student up by
        // fid.
        backend.store().add("student", Store.row("v_fid", "st1", "v_name", "小明", "v_familyid", "p001"));
        FamilyInfoModel.StudentListRowsBean student = new FamilyInfoModel.StudentListRowsBean();
        student.setFid("st1");
        student.setName("小明");
        // These extras put the screen in its chat form: the assertions below expect a chat button
        // and no edit action in the toolbar.
        AddChildrenActivity a = Robolectric.buildActivity(AddChildrenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddChildrenActivity.class).putExtra("TITLE", "个人信息")
                        .putExtra("IS_MODIFY", false).putExtra("TYPE", 1).putExtra("isHadChat", true)
                        .putExtra("CHILD_MODEL", student)).setup().get();
        assertEquals("发起聊天", a.mSubmitBtn.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.toolbar_right).getVisibility());
        tap(a, R.id.confirm_rl);
        // The chat starts after a reply rather than during the tap, so the test waits using peek,
        // which leaves the intent queued for the next line to take.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("p001", chat.getStringExtra("account"));
    }

    private static RecyclerView children(ParentInfoActivity family) {
        return family.findViewById(R.id.add_children_rv);
    }

    /** The family screen as the me tab opens it for the logged-in parent, once its reply came. */
    private ParentInfoActivity family() throws Exception {
        // Opened directly with an empty FamilyInfoModel instead of through the me tab; the parent
        // name field filling in is taken as the sign that the family data has arrived.
        ParentInfoActivity a = Robolectric.buildActivity(ParentInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ParentInfoActivity.class).putExtra("RESULT_CODE", 0).putExtra("MODEL", new FamilyInfoModel())).setup().get();
        until(() -> "张家长".equals(((TextView) a.findViewById(R.id.parent_name_et)).getText().toString()));
        return a;
    }

    /** Fills the add form up to the hobby; the lists come from the replies the form asked for. */
    private static void fill(AddChildrenActivity a) throws Exception {
        // The grade and school pickers draw on lists held in Constants and filled from replies, so
        // picking before both exist would find no options; settle then lets the remaining work
        // finish.
        until(() -> Constants.gradeList() != null && Constants.schoolList() != null);
        settle();
        a.mUserNameEt.setText("小明");
        pick(a.mSexSv, "男");
        pick(a.mSchoolSv, "天河第一小学");
        pick(a.mGradeSv, "一年级");
        a.mClassEt.setText("一班");
        a.mTeacherNameEt.setText("陈老师");
        a.mTeacherPhoneEt.setText("13900000000");
        a.mAllergyEt.setText("无");
        // Tapping the birth field opens a DatePickerDialog; updateDate takes a zero-based month,
        // which is why the birth text asserted later shows a month one higher than the value
        // passed here.
        tap(a.mBirthSv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2015, 2, 8);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void parentAddsViewsAndEditsChildRecord() throws Exception {
        loginAs("p001", "0", "13800000003");
        // Row 0 of the me tab leads to the family screen, the same screen family() builds
        // directly.
        ParentInfoActivity family = openRow(openMeTab(), 0);
        until(() -> "张家长".equals(((TextView) family.findViewById(R.id.parent_name_et)).getText().toString()));
        tap(family, R.id.add_child_info_tv);
        AddChildrenActivity add = next(family);
        fill(add);
        add.mHobbyEt.setText("画画");
        // A picture is required: without pickPicture the save is refused, as
        // childRecordIsCheckedBeforeSaving shows.
        tap(add.mAddImg);
        pickPicture(add);
        tap(add, R.id.confirm_rl);
        toastSays("添加成功");
        // Handing the add screen's result back to the family screen makes it reload its list,
        // which then holds the one new child.
        returnResult(add, family);
        until(() -> children(family).getAdapter().getItemCount() == 1);
        // idle lets the list lay out, so findViewByPosition returns a view rather than null.
        idle();

        // Tapping the saved row opens AddChildrenActivity again, this time read-only: the fields
        // show the saved values and stay disabled until the toolbar action is tapped.
        tap(children(family).getLayoutManager().findViewByPosition(0));
        AddChildrenActivity child = next(family);
        assertEquals("小明", child.mUserNameEt.getText().toString());
        assertEquals("男", child.mSexTv.getText().toString());
        assertEquals("天河第一小学", child.mSchoolTv.getText().toString());
        assertEquals("一年级", child.mGradeTv.getText().toString());
        assertEquals("20150308", child.mBirthTv.getText().toString());
        assertFalse(child.mUserNameEt.isEnabled());
        JsonObject row = backend.store().first("student", "v_name", "小明");
        String pic = Store.get(row, "v_jobcard_pic");
        // The uploaded picture is stored as a path relative to the server, beginning with upload/.
        assertTrue(pic.startsWith("upload/"));
        tap(child.mAddImg);
        Intent big = shadowOf(child).getNextStartedActivity();
        assertEquals(PictureExternalPreviewActivity.class.getName(), big.getComponent().getClassName());
        // In view mode, tapping the picture opens a preview whose path is HOST_URL joined with the
        // stored relative path; a stored upload/a.jpg, for example, previews as HOST_URL +
        // "upload/a.jpg".
        assertEquals(HttpUtils.HOST_URL + pic, big.<LocalMedia>getParcelableArrayListExtra(PictureConfig.EXTRA_SELECT_LIST).get(0).getPath());

        // The toolbar action switches the screen to edit mode, enabling the fields.
        tap(child.findViewById(R.id.toolbar_right));
        assertTrue(child.mUserNameEt.isEnabled());
        child.mClassEt.setText("二班");
        tap(child, R.id.confirm_rl);
        toastSays("修改成功");
        // After a successful save the screen goes back to read-only.
        assertFalse(child.mUserNameEt.isEnabled());
        assertEquals("二班", Store.get(row, "v_class"));
        // The grade is stored as "1", not as the label shown on screen; an edit that touches only
        // the class keeps the grade and the picture path unchanged.
        assertEquals("1", Store.get(row, "v_grade"));
        assertEquals(pic, Store.get(row, "v_jobcard_pic"));
    }

    @Test
    public void childRecordIsCheckedBeforeSaving() throws Exception {
        loginAs("p001", "0", "13800000003");
        ParentInfoActivity family = family();
        tap(family, R.id.add_child_info_tv);
        AddChildrenActivity add = next(family);
        fill(add);
        // The checks run in a fixed order. With the hobby empty, the first tap fails on the
        // incomplete fields. Only after the hobby is filled does the second tap fail on the
        // missing picture.
        tap(add, R.id.confirm_rl);
        assertEquals("请补全孩子信息", toast());
        add.mHobbyEt.setText("画画");
        tap(add, R.id.confirm_rl);
        assertEquals("请选择孩子图片", toast());
        // settle lets any request a save might have sent finish before the test checks that the
        // store holds no student and that the screen is still open.
        settle();
        assertTrue(backend.store().rows("student").isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void deletedChildLeavesTheFamilyList() throws Exception {
        loginAs("p001", "0", "13800000003");
        // Two children of one family are seeded so the test can show that deleting one leaves the
        // other.
        backend.store().add("student", Store.row("v_fid", "st1", "v_name", "小明", "v_familyid", "p001"));
        backend.store().add("student", Store.row("v_fid", "st2", "v_name", "小红", "v_familyid", "p001"));
        ParentInfoActivity family = family();
        until(() -> children(family).getAdapter().getItemCount() == 2);
        idle();
        // find returns the view showing the name; the row's delete button sits two parents above
        // it.
        View ming = find(children(family), "小明");
        tap(((View) ming.getParent().getParent()).findViewById(R.id.del_img));
        // Deleting asks for confirmation first; the confirm button's label is what confirm is
        // given.
        confirm("是的");
        until(() -> children(family).getAdapter().getItemCount() == 1);
        idle();
        assertNull(find(children(family), "小明"));
        assertNotNull(find(children(family), "小红"));
        // The row is gone from the store as well as from the list.
        assertNull(backend.store().first("student", "v_fid", "st1"));
    }
}
