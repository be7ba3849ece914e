/*
 * Walks a teacher through approving one enrolment order: the list, the order's detail, the pass
 * button, and the refreshed list. The seeded order starts in state 2, which the row shows as
 * pending, and approval must move it to 6 in the backend. The list starts the detail for a result
 * with request code 100; Robolectric does not run that round trip, so the test builds the detail
 * from the recorded Intent and later hands result 200 back to the list itself.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.Store;

/** Teacher: the class's applications, one's detail, approve it; the list then shows it passed. */
@RunWith(RobolectricTestRunner.class)
public class AuditEnrollTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void approveAnApplicationOfTheClass() throws Exception {
        Stew.login(Stew.TEACHER);
        Stew.chooseClass("c01", "一年级午托班", "ts01");
        Store store = backend.store();
        // The child itself has no class or centre; the order below carries c01 and ts01.
        Stew.addChild(store, "st01", "小明", "", "");
        // v_goods is a JSON array of goods, here a single one priced 1200.
        JsonArray goods = new JsonArray();
        goods.add(Store.row("goodid", "g01", "good_price", "1200"));
        store.add("orders", Store.row("v_id", "o1", "v_type", "1", "v_studentid", "st01", "v_classid", "c01",
                "v_trusteeshipid", "ts01", "v_state", "2", "v_goods", goods));

        AuditEnrollActivity list = Stew.start(AuditEnrollActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.enroll_recycle_view);
        TestBackend.idleUntil(() -> Stew.rows(rows) == 1);
        // Right after the tap the row still reads pending; only the detail screen changes the
        // state.
        Stew.tapRow(rows, 0);
        TextView state = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state_tv);
        assertEquals("待审核", state.getText().toString());

        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(100, open.requestCode);
        EnrollDetailActivity detail = Stew.start(EnrollDetailActivity.class, open.intent);
        // The test waits for handle_view to show before reading the detail or tapping pass.
        TestBackend.idleUntil(() -> detail.findViewById(R.id.handle_view).getVisibility() == View.VISIBLE);
        assertEquals("小明  男", ((TextView) detail.findViewById(R.id.enroll_stu_name)).getText().toString());
        assertEquals("一年级午托班", ((TextView) detail.findViewById(R.id.enroll_grade)).getText().toString());

        // Approval finishes the detail with result code 200 and a success toast, and the stored
        // order moves to state 6.
        detail.findViewById(R.id.enroll_pass_btn).performClick();
        TestBackend.idleUntil(detail::isFinishing);
        assertEquals("处理成功!", Stew.toast());
        assertEquals(200, shadowOf(detail).getResultCode());
        assertEquals("6", Store.get(store.first("orders", "v_id", "o1"), "v_state"));

        // Delivering 200 to the list with the original request Intent makes it reload, after which
        // row 0 reads passed.
        shadowOf(list).receiveResult(open.intent, 200, null);
        TestBackend.idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && "已通过".equals(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.state_tv)).getText().toString()));
    }
}
