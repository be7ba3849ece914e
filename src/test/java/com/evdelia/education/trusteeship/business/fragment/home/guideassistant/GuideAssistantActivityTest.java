/*
 * Checks the tutoring assistant screen: it loads a grade list from the backend, lets a grade tab
 * change the subject labels and underlines, and turns a subject tap into a WebActivity launch
 * whose URL carries the grade's plate id. The second test points HttpUtils.HOST_URL at an
 * unreachable address so the grade list never arrives, and checks that a subject tap then only
 * toasts. Idling the main looper around clicks lets posted work run before the started intent is
 * read.
 */
package com.evdelia.education.trusteeship.business.fragment.home.guideassistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.widget.dialog.LoadingDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideAssistantActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Reads a TextView's current text by id so assertions compare plain strings.
     */
    private static String text(GuideAssistantActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void gradeThenSubjectOpensTheTutoringPosts() throws Exception {
        GuideAssistantActivity activity = Robolectric.buildActivity(GuideAssistantActivity.class).setup().get();
        assertEquals("辅导助手", text(activity, R.id.toolbar_title));
        assertEquals("一年级语文", text(activity, R.id.tv_chinese));
        // Before a grade is picked the English entry is hidden but keeps its space (INVISIBLE, not
        // GONE); picking grade 3 below makes it visible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_english).getVisibility());
        // the grade list has come once the loading dialog is gone
        TestBackend.idleUntil(() -> activity.getFragmentManager().findFragmentByTag(LoadingDialog.TAG) == null);

        // Picking grade 3 relabels the subjects, moves the underline from grade 1 to grade 3 and
        // reveals English.
        activity.findViewById(R.id.rl_grade3).performClick();
        assertEquals("三年级数学", text(activity, R.id.tv_math));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_bottom_grade3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_bottom_grade1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_english).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_math).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL joins HOST_URL with the getpost path, the picked grade's plate id and the math
        // entry's post type; the title is the subject label.
        assertEquals(HttpUtils.HOST_URL + "appMenu/getpost?plateid=pl3&posttype=17", web.getStringExtra("URL"));
        assertEquals("三年级数学", web.getStringExtra("TITLE"));
    }

    @Test
    public void withoutTheGradeListASubjectOnlySaysSo() throws Exception {
        // Port 1 on loopback refuses the connection, so the grade request fails and the screen
        // shows its network toast.
        HttpUtils.HOST_URL = "http://127.0.0.1:1/";
        GuideAssistantActivity activity = Robolectric.buildActivity(GuideAssistantActivity.class).setup().get();
        TestBackend.idleUntil(() -> "网络不给力，请稍后再试...".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.ll_chinese).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no grade list the subject tap only toasts, and no screen is started.
        assertEquals("未获取到年级信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
