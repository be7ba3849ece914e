/*
 * Covers MainActivity's bottom tabs, the parent's child drawer and the back key, all under
 * Robolectric with a TestBackend behind the screens. Login state is written straight into shared
 * preferences by logIn before the activity is built, and @Before signs out first so each test
 * starts logged out. Tab taps go to children of the main_indicator group and are checked against
 * the custom ViewPager's page, the tab's selected state, started intents and toasts. The drawer
 * test also leans on static state: the Constants dictionaries, MainActivity.returnToRefresh and
 * CommentConstant's selected student.
 */
package com.evdelia.education.trusteeship.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.account.LoginActivity;
import com.evdelia.education.trusteeship.business.fragment.share.ShareFragment;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.widget.viewpager.ViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void loggedOutLocationAllowed() {
        // Clears the logged-in state ConstantManager keeps, and grants both location permissions
        // so the activity runs with them already held.
        ConstantManager.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Signs out, then writes the preferences the app reads for login: IS_LOGIN "yes", the user id,
     * and the user type, "1" for the teacher t001 and "0" for the parent p001 here. Every test
     * calls it before building the activity.
     */
    static void logIn(String userId, String userType) {
        ConstantManager.getInstance().signOut();
        SharedPreferencesUtils<String> prefs = new SharedPreferencesUtils<>();
        prefs.putSharedPreference(CommentConstant.IS_LOGIN, "yes");
        prefs.putSharedPreference(CommentConstant.USER_ID, userId);
        prefs.putSharedPreference(CommentConstant.USER_TYPE, userType);
    }

    private static void back(MainActivity activity) {
        // Only ACTION_DOWN is sent; the assertions below show the activity acts on the down event
        // alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void loggedOutOnlyTheHomeTabOpensTheOthersAskToLogIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        ViewGroup tabs = activity.findViewById(R.id.main_indicator);
        // Tabs 1 to 3 each stay on page 0, toast and start LoginActivity; getNextStartedActivity
        // consumes each intent, so every pass sees only its own.
        for (int tab = 1; tab < 4; tab++) {
            tabs.getChildAt(tab).performClick();
            assertEquals(0, pager.getCurrentItem());
            assertEquals("您还未登录，请先登录", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        tabs.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(tabs.getChildAt(0).isSelected());
    }

    @Test
    public void loggedInTabsSwitchPages() {
        logIn("t001", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        ViewGroup tabs = activity.findViewById(R.id.main_indicator);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Out of order, so each tap switches away from a different page, ending back on home.
        for (int tab : new int[] {3, 1, 2, 0}) {
            tabs.getChildAt(tab).performClick();
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(tabs.getChildAt(tab).isSelected());
            // the child drawer is a parent's alone
            assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.LEFT));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void parentChoosesTheChildFromTheDrawer() throws Exception {
        // Three children of p001 with empty class and trusteeship ids.
        for (String[] child : new String[][] {{"st1", "小明"}, {"st2", "小红"}, {"st3", "小刚"}}) {
            backend.store().add("student", Store.row("v_fid", child[0], "v_name", child[1], "v_familyid", "p001",
                    "v_school", "sc01", "v_grade", "3", "v_class", "2班", "v_classid", "", "v_trusteeshipid", ""));
        }
        logIn("p001", "0");
        // Nulling the cached dictionaries makes the wait below prove they reload at start; 6
        // grades and 4 relations are what the backend returns.
        Constants.setGradeList(null);
        Constants.setRelateList(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // the base dictionaries load at start
        TestBackend.idleUntil(() -> Constants.gradeList() != null && Constants.gradeList().size() == 6
                && Constants.relateList() != null && Constants.relateList().size() == 4);
        // back from adding a child on the me tab, the drawer reloads even before tab 1 was shown
        TextView name = activity.findViewById(R.id.child_name_tv);
        // returnToRefresh is read on resume; pause().resume() stands for coming back from the me
        // tab.
        MainActivity.returnToRefresh = true;
        controller.pause().resume();
        TestBackend.idleUntil(() -> "小明".equals(name.getText().toString()));
        // Blanking the name lets the next wait prove that opening tab 1 loads the drawer again.
        name.setText("");

        ((ViewGroup) activity.findViewById(R.id.main_indicator)).getChildAt(1).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // A parent on tab 1 gets the unlocked drawer, unlike the teacher in the previous test.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.LEFT));
        TestBackend.idleUntil(() -> "小明".equals(name.getText().toString()));
        // Built from the child's school sc01, grade "3" and class "2班".
        assertEquals("天河第一小学 三年级2班", ((TextView) activity.findViewById(R.id.child_grade)).getText().toString());
        assertEquals("st1", CommentConstant.getSelectStudentId());

        RecyclerView children = activity.findViewById(R.id.main_rl).findViewById(R.id.recycle_view);
        // Two of the three children are listed: the selected one is left out.
        TestBackend.idleUntil(() -> children.getChildCount() == 2);
        children.getChildAt(1).performClick();
        assertEquals("小刚", name.getText().toString());
        // Choosing a child makes it the selected student; the list then reloads and the first
        // child, no longer selected, takes that row.
        assertEquals("st3", CommentConstant.getSelectStudentId());
        TestBackend.idleUntil(() -> "小明".equals(((TextView) children.getChildAt(1)
                .findViewById(R.id.item_child_name_tv)).getText().toString()));
    }

    @Test
    public void backAsksBeforeLeavingAndFirstWalksTheSharePageHistory() {
        logIn("t001", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.main_indicator)).getChildAt(2).performClick();
        ShareFragment share = null;
        // Keeps the last ShareFragment found; tab 2 must have created it, otherwise share stays
        // null.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareFragment) {
                share = (ShareFragment) f;
            }
        }
        // While the share WebView has history, back steps through it once and shows no dialog.
        shadowOf(share.getShareWebView()).setCanGoBack(true);
        back(activity);
        assertEquals(1, shadowOf(share.getShareWebView()).getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(share.getShareWebView()).setCanGoBack(false);
        back(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("你确定要退出托父么?", shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the dialog; the app stays.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        back(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity is only checked as finishing after the main looper has run its pending
        // work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
