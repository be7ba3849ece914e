/*
 * Exercises the me tab for the parent p001, logged in before every test through MeKit.loginAs.
 * openMeTab starts the main screen and switches to the tab, openRow taps a menu row and builds the
 * activity it started, and tap idles the main looper after each click. Row positions are fixed: 0
 * starts a screen with RESULT_CODE 0, 1 to 5 the ordered services, integral web page, gift,
 * payment and feedback screens. Backend writes are checked by reading the store's feedback rows.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.OrderedServiceActivity;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.MinePayActivity;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.IntegralGiftActivity;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.business.account.LoginActivity;
import android.widget.TextView;
import android.view.View;
import android.app.Activity;
import static com.evdelia.education.trusteeship.business.fragment.me.MeKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The me tab: account header, menu, logout and feedback against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void logIn() {
        loginAs("p001", "0", "13800000003");
    }

    @Test
    public void sendsFeedback() throws Exception {
        // Row 5 is the feedback entry.
        ProblemFeedbackActivity a = openRow(openMeTab(), 5);
        a.contentEt.setText("希望增加晚托时段");
        tap(a, R.id.confirm_rl);
        // toastSays waits for the reply, so the row is in the store before the assertions read it.
        toastSays("反馈成功!");
        assertTrue(a.isFinishing());
        // The typed text is stored in v_content and the logged-in user id in v_create_id.
        JsonObject row = backend.store().rows("feedback").get(0);
        assertEquals("希望增加晚托时段", Store.get(row, "v_content"));
        assertEquals("p001", Store.get(row, "v_create_id"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        // Built directly, not through the tab, since the empty-text check needs no backend data.
        ProblemFeedbackActivity a = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        tap(a, R.id.confirm_rl);
        assertEquals("请输入反馈的内容", toast());
        // Sleeping then idling gives any stray request time to reach the store before checking
        // that none did.
        Thread.sleep(200);
        idle();
        assertTrue(backend.store().rows("feedback").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void accountHeaderAndMenuEntries() throws Exception {
        MeFragment me = openMeTab();
        // Position 0 is the header showing the seeded name and phone of p001.
        View head = me.meRv.getLayoutManager().findViewByPosition(0);
        assertEquals("张家长", ((TextView) head.findViewById(R.id.me_name_tv)).getText().toString());
        assertEquals("13800000003", ((TextView) head.findViewById(R.id.me_name)).getText().toString());
        assertEquals("问题反馈", ((TextView) me.meRv.getLayoutManager().findViewByPosition(5).findViewById(R.id.item_name_tv)).getText().toString());

        // The -1 default separates a missing extra from the expected RESULT_CODE 0.
        assertEquals(0, openRow(me, 0).getIntent().getIntExtra("RESULT_CODE", -1));
        assertTrue(openRow(me, 1) instanceof OrderedServiceActivity);
        Activity web = openRow(me, 2);
        assertTrue(web instanceof WebActivity);
        // The integral row passes a relative page path, without HOST_URL.
        assertEquals("Html5/view/mine/integral.html", web.getIntent().getStringExtra("URL"));
        assertTrue(openRow(me, 3) instanceof IntegralGiftActivity);
        assertTrue(openRow(me, 4) instanceof MinePayActivity);
        assertTrue(openRow(me, 5) instanceof ProblemFeedbackActivity);
    }

    @Test
    public void logOutClearsTheLoginAndReturnsToLogin() throws Exception {
        MeFragment me = openMeTab();
        // The toolbar's right view opens a confirm dialog, and confirm taps its 确定 button.
        tap(me.toolbarRight);
        confirm("确定");
        assertFalse(CommentConstant.getIsLogin());
        assertEquals("", SharedPreferencesUtils.getSharedPreferences(me.getActivity(), "user_id", "x"));
        assertEquals("", SharedPreferencesUtils.getSharedPreferences(me.getActivity(), "pwd", "x"));
        // Logout starts the login screen and finishes the main activity.
        assertTrue(next(me.getActivity()) instanceof LoginActivity);
        assertTrue(me.getActivity().isFinishing());
    }
}
