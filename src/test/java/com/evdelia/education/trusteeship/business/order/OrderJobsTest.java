/*
 * Enrols a child at a centre from the parent's side, driving the screens through Centre's static
 * helpers: open the centre page, fill OrderBusinessActivity through CoursePackageActivity and two
 * drop-downs, then pick a coupon on PayOrderActivity. fillInTheOrder does all of this and sets the
 * centre and order fields, which the wallet test reads afterwards to check that every screen
 * closed. Screens started for a result are run by forResult, which hands their result back by hand
 * as Robolectric needs. The tests then pay from the wallet, meet a short balance, or try Alipay
 * and WeChat, and check the orders, wallet, student and class rows the fake server wrote.
 */
package com.evdelia.education.trusteeship.business.order;

import static com.evdelia.education.trusteeship.business.agency.Centre.idle;
import static com.evdelia.education.trusteeship.business.agency.Centre.next;
import static com.evdelia.education.trusteeship.business.agency.Centre.open;
import static com.evdelia.education.trusteeship.business.agency.Centre.parent;
import static com.evdelia.education.trusteeship.business.agency.Centre.tap;
import static com.evdelia.education.trusteeship.business.agency.Centre.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.agency.TrusteeshipAgencyDetailActivity;
import com.evdelia.education.trusteeship.business.fragment.me.coupons.SelectCouponsActivity;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.OrderedServiceActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Signing a child up at a centre: the order form, then paying from the wallet, by Alipay or by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Set by fillInTheOrder; null in any test that has not called it.
     */
    private TrusteeshipAgencyDetailActivity centre;
    private OrderBusinessActivity order;

    @Before
    public void parentWithAChild() throws Exception {
        parent("p001");
        // The parent's only child, so spinner item 0 picks st1.
        backend.store().add("student", Store.row("v_fid", "st1", "v_name", "小明", "v_familyid", "p001"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens a SpinnerView's drop-down once its entries came, and returns the list shown. */
    private static ListView dropDown(final Activity a, int spinner) throws Exception {
        final View head = a.findViewById(spinner).findViewById(R.id.spinner_id_rl);
        // The spinner's head gets its click listener only once its entries have arrived, so
        // tapping earlier would open nothing.
        TestBackend.idleUntil(head::hasOnClickListeners);
        tap(head);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
    }

    /** The row at a position of a list, laid out. */
    private static View row(RecyclerView list, int position) throws Exception {
        // findViewHolderForAdapterPosition returns null for rows not laid out yet, hence the wait
        // for the item and the idle before asking.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen a tap started for a result, shown; its result goes back to the caller. */
    private static <T extends Activity> T forResult(Activity from, Class<T> cls, Action<T> use) throws Exception {
        // peek leaves the intent in place for next() to start the screen, and keeps it here to
        // pair with the result.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        T screen = next(from, cls);
        use.run(screen);
        // use has to end by finishing the screen, or there is no result to return.
        assertTrue(screen.isFinishing());
        // Hands the screen's result code and data to the caller, as returning from a
        // startActivityForResult would.
        shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return screen;
    }

    /**
     * A lambda here may throw checked exceptions, which the helpers it calls declare.
     */
    interface Action<T> {
        void run(T screen) throws Exception;
    }

    /** From the centre's page: sign up, the child, the class, two packages, the ticket; the pay screen. */
    private PayOrderActivity fillInTheOrder() throws Exception {
        centre = open("sc01");
        tap(centre.findViewById(R.id.sign_up_rl));
        // The sign-up tap starts the order screen only after the centre's data loads.
        TestBackend.idleUntil(() -> shadowOf(centre).peekNextStartedActivity() != null);
        order = next(centre, OrderBusinessActivity.class);
        assertEquals("阳光托管中心", text(order, R.id.school_name_tv));

        // Each submit names the first missing field in order: package, then child, then grade.
        tap(order.findViewById(R.id.order_submit_btn));
        assertEquals("请选择课程套餐", toast());
        tap(order.findViewById(R.id.business_rl));
        forResult(order, CoursePackageActivity.class, packages -> {
            RecyclerView list = packages.findViewById(R.id.course_package_rv);
            // Packages 0 and 2 together give the 1800.0 total and two listed items.
            tap(row(list, 0));
            tap(row(list, 2));
            tap(packages.findViewById(R.id.acp_sure_btn));
        });
        assertEquals("1800.0", text(order, R.id.order_total_tv));
        assertEquals(2, ((RecyclerView) order.findViewById(R.id.business_rv)).getAdapter().getItemCount());

        tap(order.findViewById(R.id.order_submit_btn));
        assertEquals("请选择小孩", toast());
        dropDown(order, R.id.order_child_spinner).performItemClick(null, 0, 0);
        tap(order.findViewById(R.id.order_submit_btn));
        assertEquals("请选择托管年级", toast());
        ListView grades = dropDown(order, R.id.order_grade_spinner);
        assertEquals("only the class with places left", 1, grades.getAdapter().getCount());
        grades.performItemClick(null, 0, 0);
        tap(order.findViewById(R.id.order_submit_btn));
        PayOrderActivity pay = next(order, PayOrderActivity.class);
        assertEquals("1800.0", text(pay, R.id.total_price));

        tap(pay.findViewById(R.id.coupon_rl));
        forResult(pay, SelectCouponsActivity.class, coupons -> {
            View ticket = row(coupons.findViewById(R.id.recycle_view), 0);
            assertEquals("新生立减券", text(coupons, R.id.integral_name_tv));
            tap(ticket.findViewById(R.id.integral_rl));
        });
        assertEquals("新生立减券", text(pay, R.id.tv_coupon_name));
        // 1800.0 less the coupon is 1700.0, so this ticket takes off 100.
        assertEquals("1700.0", text(pay, R.id.tv_actual_pay));
        return pay;
    }

    private JsonObject theOrder() {
        return backend.store().first("orders", "v_studentid", "st1");
    }

    /**
     * Pay results use a toast with its own view, so the text is read from toast_tv.
     */
    private static String payToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    @Test
    public void payFromTheWalletEnrolsTheChild() throws Exception {
        PayOrderActivity pay = fillInTheOrder();
        tap(pay.findViewById(R.id.confirm_rl));
        TestBackend.idleUntil(pay::isFinishing);
        assertEquals(OrderedServiceActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("支付成功", payToast());
        assertTrue(order.isFinishing() && centre.isFinishing());

        Store s = backend.store();
        // The wallet keeps 300.0 after the 1700.0 charge.
        assertEquals(300.0, s.first("wallet", "USERID", "p001").get("MONEY").getAsDouble(), 0.001);
        assertEquals("1700.0", Store.get(theOrder(), "v_amount"));
        assertEquals("tk01", Store.get(theOrder(), "v_integralticket_id"));
        assertEquals("c01", Store.get(s.first("student", "v_fid", "st1"), "v_classid"));
        // Enrolling st1 moves the child into c01 and updates the class's new-persons count to
        // "13".
        assertEquals("13", Store.get(s.first("class", "v_id", "c01"), "v_newpersons"));
    }

    @Test
    public void walletRefusesWhenTheBalanceIsShort() throws Exception {
        // 1000.0 is below the 1700.0 due, so the server refuses and neither the order nor the
        // balance changes.
        backend.store().first("wallet", "USERID", "p001").addProperty("MONEY", 1000.0);
        PayOrderActivity pay = fillInTheOrder();
        tap(pay.findViewById(R.id.confirm_rl));
        TestBackend.idleUntil(() -> "余额不足".equals(toast()));
        assertFalse(pay.isFinishing());
        assertNull(theOrder());
        assertEquals(1000.0, backend.store().first("wallet", "USERID", "p001").get("MONEY").getAsDouble(), 0.001);
    }

    @Test
    public void alipayAndWeChatCreateTheOrderButLeaveItUnpaid() throws Exception {
        PayOrderActivity pay = fillInTheOrder();
        tap(pay.findViewById(R.id.pay_order_alipay));
        tap(pay.findViewById(R.id.confirm_rl));
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        assertEquals("支付取消", payToast());
        // State "0" and the still empty class id show an order created but unpaid, with the child
        // not enrolled.
        assertEquals("0", Store.get(theOrder(), "v_state"));
        assertEquals("", Store.get(backend.store().first("student", "v_fid", "st1"), "v_classid"));

        ShadowToast.reset();
        // Clearing the toast and the Alipay order lets the checks below see only the WeChat
        // attempt.
        backend.store().rows("orders").clear();
        tap(pay.findViewById(R.id.pay_order_we_chat));
        tap(pay.findViewById(R.id.confirm_rl));
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("未安装微信或微信版本过低", payToast());
        assertEquals("0", Store.get(theOrder(), "v_state"));
        assertFalse(pay.isFinishing());
    }
}
