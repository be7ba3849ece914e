/*
 * Checks a parent's order for a delayed pick-up: choosing a pick-up slot and dinner, seeing the
 * total follow, and paying it from the wallet. The shared setup logs in as the parent, selects
 * child st01 of class c01 at centre ts01, opens the screen and leaves it with slot 1 and dinner
 * chosen, a total of 25.0. One test pays and checks the wallet and the new delay row. The other
 * lowers the balance below the total and checks that nothing is written.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.familydelayed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;
import com.evdelia.education.trusteeship.constant.CommentConstant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** Parent: the centre's delayed pick-up fees, a slot and dinner (the total follows), paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDelayedTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Set by the setup and used by both tests.
     */
    private FamilyDelayedActivity screen;
    private TextView total;

    @Before
    public void openWithSlotAndDinner() throws Exception {
        Stew.login(Stew.PARENT);
        Stew.addChild(backend.store(), "st01", "小明", "c01", "ts01");
        CommentConstant.setSelectStudentId("st01", "c01", "ts01", "小明");
        screen = Stew.start(FamilyDelayedActivity.class, new Intent());
        TextView desc = screen.findViewById(R.id.tv_delayed_desc);
        // The fee description comes from the backend, so the test waits for it before tapping
        // anything.
        TestBackend.idleUntil(() -> "每半小时5元，晚餐另计".equals(desc.getText().toString()));
        total = screen.findViewById(R.id.tv_delayed_total);

        // Paying before a slot is chosen only shows a prompt toast.
        screen.findViewById(R.id.rl_delayed_bottom).performClick();
        Stew.idle();
        assertEquals("请选择到接时间", Stew.toast());

        // The slot spinner opens a popup window, and its list is reached through the application's
        // latest popup.
        screen.findViewById(R.id.spinner_id_rl).performClick();
        ListView slots = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        // Slot position 1 gives 10.0; dinner adds 15.0 to make 25.0, and choosing no dinner takes
        // it off again.
        slots.performItemClick(null, 1, 1);
        assertEquals("10.0", total.getText().toString());
        screen.findViewById(R.id.rb_has_dinner).performClick();
        assertEquals("25.0", total.getText().toString());
        screen.findViewById(R.id.rb_no_dinner).performClick();
        assertEquals("10.0", total.getText().toString());
        // Ending with dinner chosen leaves the total at 25.0 for both tests.
        screen.findViewById(R.id.rb_has_dinner).performClick();
    }

    @Test
    public void paysTheTotalFromTheWallet() throws Exception {
        screen.findViewById(R.id.rl_delayed_bottom).performClick();
        Stew.idle();
        // Payment goes ahead only after it is confirmed in the dialog.
        Stew.tapInDialog("确定支付");
        TestBackend.idleUntil(screen::isFinishing);
        assertEquals("支付成功", Stew.toast());
        Store store = backend.store();
        // The balance drops by the 25.0 total to 1975.0, and the delay row records slot 1 as
        // 17:30-18:00 with dinner.
        assertEquals(1975.0, store.first("wallet", "USERID", "p001").get("MONEY").getAsDouble(), 0.001);
        assertEquals("17:30-18:00", Store.get(store.first("delay", "v_studentid", "st01"), "v_estimate_time"));
        assertEquals("1", Store.get(store.first("delay", "v_studentid", "st01"), "v_ismeal"));
    }

    @Test
    public void aShortWalletIsRefusedAndTheScreenStays() throws Exception {
        // A balance of 20.0 is below the 25.0 total.
        backend.store().first("wallet", "USERID", "p001").addProperty("MONEY", 20.0);
        screen.findViewById(R.id.rl_delayed_bottom).performClick();
        Stew.idle();
        Stew.tapInDialog("确定支付");
        // The refusal appears as a toast; the screen stays open and no delay row is stored.
        TestBackend.idleUntil(() -> "余额不足".equals(Stew.toast()));
        assertFalse(screen.isFinishing());
        assertTrue(backend.store().find("delay", d -> true).isEmpty());
    }
}
