/*
 * Covers three rows of the me tab for a logged-in parent. The first is ordered services, with
 * paging, a detail screen and an evaluation. The second is coupons split into unused and used
 * tabs, with an exchange that moves one coupon across. The third is wallet trades, with paging and
 * recharge attempts that never complete a payment. Each test seeds the TestBackend store, drives
 * the screens, then checks both what the views show and which store rows changed. logIn runs
 * before every test, so each one starts as the same parent account.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import static org.junit.Assert.assertFalse;
import org.robolectric.shadows.ShadowToast;
import android.widget.Toast;
import static com.evdelia.education.trusteeship.business.fragment.me.MeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The parent's ordered services, wallet and coupons against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyPayJobsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void logIn() {
        loginAs("p001", "0", "13800000003");
    }

    /**
     * Counts adapter items, so it includes items loaded but not yet laid out.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersPageDetailAndEvaluation() throws Exception {
        // Twelve orders are more than one page: the list first shows 10 and loads the other 2 when
        // scrolled to the end. Each order's time is ten plus i minutes past the hour, so order 11
        // is the newest.
        for (int i = 0; i < 12; i++) {
            JsonArray goods = new JsonArray();
            goods.add(Store.row("goodid", "g01", "good_price", "1200"));
            backend.store().add("orders", Store.row("v_id", "o" + i, "v_ordersno", "NO" + i, "v_order_userid", "p001",
                    "v_trusteeshipid", "ts01", "v_amount", "1200", "v_state", "2", "v_orderdate", "2024-09-01 10:" + (10 + i) + ":00",
                    "v_goods", goods));
        }
        OrderedServiceActivity list = openRow(openMeTab(), 1);
        until(() -> rows(list.recyclerView) == 10);
        list.recyclerView.scrollBy(0, 100000);
        until(() -> rows(list.recyclerView) == 12);
        // Scrolling back and idling lays out the top rows, so getChildAt(0) is the first item, the
        // newest order NO11.
        list.recyclerView.scrollToPosition(0);
        idle();

        View first = list.recyclerView.getChildAt(0);
        // The package and centre names shown are not seeded here; they come from data the backend
        // already holds for ts01 and g01.
        assertEquals("午托套餐", text(first, R.id.trusteeship_package_tv));
        assertEquals("待评价", text(first, R.id.evaluate));
        tap(first);
        OrderServiceDetailActivity detail = next(list);
        assertEquals("NO11", ((TextView) detail.findViewById(R.id.order_no_tv)).getText().toString());
        assertEquals("阳光托管中心", ((TextView) detail.findViewById(R.id.school_name_tv)).getText().toString());

        tap(detail, R.id.confirm_rl);
        EvaluateActivity evaluate = next(detail);
        // A rating of 4.5 ends up stored as v_fraction "9", twice the star value in this case.
        evaluate.ratingBar.setRating(4.5f);
        evaluate.problemEt.setText("老师很耐心");
        tap(evaluate, R.id.confirm_rl);
        toastSays("评价成功!");
        assertTrue(evaluate.isFinishing());
        assertEquals("9", Store.get(backend.store().rows("evaluation").get(0), "v_fraction"));
        assertEquals("o11", Store.get(backend.store().rows("evaluation").get(0), "v_orderid"));
        // After the evaluation the list reloads from its first page, back to 10 rows, with the
        // first order now marked evaluated and offering a follow-up comment.
        until(() -> rows(list.recyclerView) == 10 && "已评价".equals(text(list.recyclerView.getChildAt(0), R.id.evaluate)));
        assertEquals("追加评论", text(list.recyclerView.getChildAt(0), R.id.evaluate_tv));
    }

    @Test
    public void couponListsDetailAndExchange() throws Exception {
        // Row 3 of the me tab opens the coupons screen, whose first tab lists the unused coupons.
        IntegralGiftActivity gift = openRow(openMeTab(), 3);
        RecyclerView unused = gift.findViewById(R.id.fragment_content).findViewById(R.id.recycle_view);
        until(() -> rows(unused) == 2);
        tap(gift, R.id.wrong_record_rb);
        // The second fragment backs the used tab; its recyclerView stays null until the tab's view
        // exists, hence the null check inside the wait.
        UnusedIntegralFragment usedTab = (UnusedIntegralFragment) gift.getSupportFragmentManager().getFragments().get(1);
        until(() -> usedTab.recyclerView != null && rows(usedTab.recyclerView) == 1);
        assertEquals(View.VISIBLE, usedTab.recyclerView.getChildAt(0).findViewById(R.id.ticket_out_date_icon).getVisibility());

        tap(gift, R.id.home_work_rb);
        View voucher = find(unused, "文具代金券");
        // The detail button sits two parents above the coupon's name text.
        tap(((View) voucher.getParent().getParent()).findViewById(R.id.detail_btn));
        TicketDetailActivity detail = next(gift);
        assertTrue(((TextView) detail.findViewById(R.id.content_view)).getText().toString().contains("到托管中心兑换文具"));
        tap(detail, R.id.tv_exchage_coupons);
        toastSays("兑换成功，请到对应托管所领取");
        assertTrue(detail.isFinishing());
        // The exchanged coupon moves from the unused list, 2 down to 1, to the used list, 1 up to
        // 2.
        until(() -> rows(unused) == 1 && rows(usedTab.recyclerView) == 2);
    }

    /**
     * Reads the text of a toast built with a custom view. It returns null when no toast was shown
     * or the latest one has no custom view, which the plain toast() helper cannot read.
     */
    private static String diyToast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    @Test
    public void walletTradesAndRechargeLeftUnpaid() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Trades carry amounts from 10 to 21. Only the last, i = 11, has TYPE "2", and as the
            // newest it heads the list.
            backend.store().add("wallettrade", Store.row("WALLETTRADE_ID", "t" + i, "USERID", "p001", "TYPE", i == 11 ? "2" : "1",
                    "PAY_TYPE", i == 11 ? "4" : "1", "MONEY", 10 + i, "REMARK", "充值", "PAY_TIME", "2024-09-01 10:" + (10 + i) + ":00"));
        }
        MinePayActivity pay = openRow(openMeTab(), 4);
        until(() -> rows(pay.recyclerView) == 10);
        // The balance of 2000.0 is not the sum of these trades, which comes to 186 for 10 through
        // 21. It comes from the wallet row, which the final assertion shows unchanged.
        assertEquals("2000.0", pay.totalPriceTv.getText().toString());
        idle();
        View first = pay.recyclerView.getChildAt(0);
        assertEquals("余额 支付", text(first, R.id.item_content_tv));
        // The newest trade, amount 21, is shown as negative, a payment from the balance.
        assertEquals("-21.0", text(first, R.id.item_price_tv));
        assertEquals("2024-09-01 10:21:00", text(first, R.id.item_time_tv));
        pay.recyclerView.scrollBy(0, 100000);
        until(() -> rows(pay.recyclerView) == 12);

        tap(pay.findViewById(R.id.toolbar_right));
        RechargeActivity recharge = next(pay);
        // Submitting with no amount chosen is refused before any payment starts.
        tap(recharge, R.id.submit_btn);
        assertEquals("请先选择充值的金额!", toast());
        tap(recharge, R.id.recharge_50);
        tap(recharge, R.id.pay_order_alipay);
        tap(recharge, R.id.submit_btn);
        // The payment ends cancelled in this environment, yet a recharge row for 50 has already
        // been recorded.
        until(() -> "支付取消".equals(diyToast()));
        tap(recharge, R.id.recharge_120);
        // Choosing 120 leaves group A with no checked button, since -1 is RadioGroup's value for
        // none, so the earlier 50 is no longer chosen.
        assertEquals(-1, recharge.choiceRechargeRgA.getCheckedRadioButtonId());
        tap(recharge, R.id.pay_order_we_chat);
        tap(recharge, R.id.submit_btn);
        until(() -> "未安装微信或微信版本过低".equals(diyToast()));
        assertFalse(recharge.isFinishing());
        // Each attempt recorded its own recharge row, in order. The second row is left in state
        // "0" because no payment went through, and the wallet balance stays as it was.
        assertEquals("50.0", Store.get(backend.store().rows("recharge").get(0), "v_amount"));
        assertEquals("120.0", Store.get(backend.store().rows("recharge").get(1), "v_amount"));
        assertEquals("0", Store.get(backend.store().rows("recharge").get(1), "v_state"));
        assertEquals("2000.0", Store.get(backend.store().first("wallet", "USERID", "p001"), "MONEY"));
    }
}
