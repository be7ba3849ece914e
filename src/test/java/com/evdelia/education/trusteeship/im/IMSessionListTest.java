/*
 * Robolectric test of IMSessionListActivity with a NIM login set. With no sessions, the empty view
 * shows. After two P2P sessions are started, the list holds both rows. A click on a row starts
 * P2PMessageActivity for that row's account.
 */
package com.evdelia.education.trusteeship.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Stew;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/** Growth chat: the recent sessions, the empty view without any; a tap opens the session. */
@RunWith(RobolectricTestRunner.class)
public class IMSessionListTest {

    @Test
    public void recentSessionsOpenAgain() throws Exception {
        NIMClient.setLoginInfo(new LoginInfo("p001", "tk"));
        ActivityController<IMSessionListActivity> c = Robolectric.buildActivity(IMSessionListActivity.class, new Intent()).setup();
        IMSessionListActivity sessions = c.get();
        assertTrue(sessions.findViewById(R.id.rl_list_empty).isShown());

        NimUIKit.startP2PSession(RuntimeEnvironment.getApplication(), "t001");
        NimUIKit.startP2PSession(RuntimeEnvironment.getApplication(), "s001");
        // pause() then resume() runs onResume again, and only after that does the test expect the
        // list to show the two new sessions.
        c.pause().resume();
        ListView list = sessions.findViewById(R.id.session_list);
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getCount());

        shadowOf(list).performItemClick(1);
        Intent chat = Stew.nextStarted(sessions);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The adapter item at position 1, the second row, is compared with the "account" extra, so
        // the adapter's items are account strings.
        assertEquals(list.getAdapter().getItem(1), chat.getStringExtra("account"));
    }
}
