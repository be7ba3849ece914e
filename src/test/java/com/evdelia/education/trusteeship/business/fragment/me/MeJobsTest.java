package com.evdelia.education.trusteeship.business.fragment.me;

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
        ProblemFeedbackActivity a = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        a.contentEt.setText("希望增加晚托时段");
        tap(a, R.id.confirm_rl);
        toastSays("反馈成功!");
        assertTrue(a.isFinishing());
        JsonObject row = backend.store().rows("feedback").get(0);
        assertEquals("希望增加晚托时段", Store.get(row, "v_content"));
        assertEquals("p001", Store.get(row, "v_create_id"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        ProblemFeedbackActivity a = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        tap(a, R.id.confirm_rl);
        assertEquals("请输入反馈的内容", toast());
        Thread.sleep(200);
        idle();
        assertTrue(backend.store().rows("feedback").isEmpty());
        assertFalse(a.isFinishing());
    }
}
