package com.evdelia.education.trusteeship.business.fragment.me.info.children;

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

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void teacherChatsWithStudentsFamily() throws Exception {
        loginAs("t001", "1", "13800000001");
        backend.store().add("student", Store.row("v_fid", "st1", "v_name", "小明", "v_familyid", "p001"));
        FamilyInfoModel.StudentListRowsBean student = new FamilyInfoModel.StudentListRowsBean();
        student.setFid("st1");
        student.setName("小明");
        AddChildrenActivity a = Robolectric.buildActivity(AddChildrenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddChildrenActivity.class).putExtra("TITLE", "个人信息")
                        .putExtra("IS_MODIFY", false).putExtra("TYPE", 1).putExtra("isHadChat", true)
                        .putExtra("CHILD_MODEL", student)).setup().get();
        assertEquals("发起聊天", a.mSubmitBtn.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.toolbar_right).getVisibility());
        tap(a, R.id.confirm_rl);
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("p001", chat.getStringExtra("account"));
    }
}
