/*
 * Runs MainActivity with its home tab against the backend while logged out, with a Baidu location
 * fix set before each start. It checks the school title, menu, banner, articles and ads, the
 * screens they open, and the search screen for schools and centres. The title first shows the
 * school near a fixed point, then switches to the nearest school once the device fix is read. Each
 * school shown is stored in preferences and announced by a broadcast that shareTold counts.
 * Several tests also feed the tab replies directly through handlePresenterCallback, without the
 * network.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.account.LoginActivity;
import com.evdelia.education.trusteeship.business.agency.TrusteeshipAgencyDetailActivity;
import com.evdelia.education.trusteeship.business.fragment.home.guideassistant.GuideAssistantActivity;
import com.evdelia.education.trusteeship.business.fragment.home.monthstar.MonthStarActivity;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.evdelia.education.trusteeship.model.TruteeshipModel;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** The home tab inside the main screen, and the search screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private MainActivity main;
    private View home;

    @Before
    public void loggedOutAtTheFirstSchool() {
        // Makes sure the home tab starts logged out; the login test at the end depends on it.
        ConstantManager.getInstance().signOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A fix near the first school, so the nearest-school switch keeps 天河第一小学 unless a test
        // sets another point.
        locateAt(23.1367, 113.3245);
    }

    private static void locateAt(double latitude, double longitude) {
        // Only latitude and longitude are set on the fix; TestBackend.freshStart clears it in the
        // same way, with null.
        BDLocation fix = new BDLocation();
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationClient.setLocation(fix);
    }

    @After
    public void defaultFix() {
        // Robolectric keeps static fields between tests, so the fix is dropped here as well.
        LocationClient.setLocation(null);
    }

    /** The main screen: the school near a fixed point first, then, once the device has a fix, the nearest one. */
    private void start() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = homeOf(main);
        // The first title comes from the backend and does not depend on the device fix, so the
        // test waits for it.
        schoolShown("天河第一小学");
        // One simulated second lets the location fix arrive and the nearest-school request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The home tab in the main screen. */
    private static HomeFragment homeTabOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        // Returns null if no home tab exists, in which case homeOf throws a NullPointerException.
        return null;
    }

    /** The home tab's view in the main screen. */
    public static View homeOf(MainActivity main) {
        return homeTabOf(main).getView();
    }

    private TextView text(int id) {
        return home.findViewById(id);
    }

    private static Intent started(Class<? extends Activity> screen) {
        // Reads from the application's shadow, so it catches screens started by the activity, its
        // fragments or its views. It also removes the intent from the queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String pref(String key) {
        // Uses the app's own preferences helper with a "" default, so an unset key reads as an
        // empty string.
        return (String) SharedPreferencesUtils.getSharedPreferences(RuntimeEnvironment.getApplication(), key, "");
    }

    private void schoolShown(String name) throws InterruptedException {
        // Polls until the title matches, failing after 15 s if it never does.
        TestBackend.idleUntil(() -> name.equals(text(R.id.home_title_school_tv).getText().toString()));
    }

    @Test
    public void homePageShowsItsContentAndOpensTargets() throws Exception {
        start();
        RecyclerView menu = home.findViewById(R.id.recycle_view);
        // The menu is loaded asynchronously; the test waits until all four items are laid out.
        TestBackend.idleUntil(() -> menu.getChildCount() == 4);
        assertEquals("辅导助手", ((TextView) menu.getChildAt(1).findViewById(R.id.introduce_tv)).getText().toString());
        BGABanner banner = home.findViewById(R.id.banner_guide_content);
        assertEquals(2, banner.getItemCount());
        assertEquals("科学午休", text(R.id.home_bottom_left_title_tv).getText().toString());
        assertEquals("养成独立完成作业的习惯", text(R.id.new_two_tv).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_advertise_layout).getVisibility());

        banner.getItemView(0).performClick();
        Intent web = started(WebActivity.class);
        // The URL extra is a path relative to the host, not a full address.
        assertEquals("Html5/view/activity/summer.html", web.getStringExtra("URL"));
        assertEquals("暑期托管报名", web.getStringExtra("TITLE"));
        home.findViewById(R.id.new_top_right_layout).performClick();
        assertEquals("Html5/view/article/2.html", started(WebActivity.class).getStringExtra("URL"));
        menu.getChildAt(2).performClick();
        assertEquals("托管须知", started(WebActivity.class).getStringExtra("TITLE"));
        menu.getChildAt(1).performClick();
        started(GuideAssistantActivity.class);
        // month stars are the current school's
        schoolShown("天河第一小学");
        menu.getChildAt(0).performClick();
        // The month-star screen receives the current school's id, sc01.
        assertEquals("sc01", started(MonthStarActivity.class).getStringExtra("schoolId"));
    }

    @Test
    public void nearestSchoolByLocationIsShownAndStored() throws Exception {
        // This fix is nearest to sc03, so after start's one-second idle the title moves from
        // 天河第一小学 to 越秀实验小学.
        locateAt(23.1301, 113.2801);
        start();
        schoolShown("越秀实验小学");
        assertEquals("sc03", pref("selectedSchoolId"));
        assertEquals("越秀实验小学", pref("selectedSchoolName"));
        // The coordinates are stored as strings with four decimals.
        assertEquals("23.1300", pref("selectedSchoolLatitude"));
        assertEquals("113.2800", pref("selectedSchoolLongitude"));
        // One broadcast goes out for each school shown: the first for the fixed point, the second
        // for the nearest school.
        assertEquals("the school near the fixed point, then the nearest", 2, shareTold());
    }

    @Test
    public void schoolChosenByHandIsStoredAndTheShareTabIsTold() throws Exception {
        start();
        schoolShown("天河第一小学");
        text(R.id.home_title_school_tv).performClick();
        // The title tap starts the search for a result; the request is kept so the result can be
        // routed back to it.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        SearchTrusteeshipActivity search = Robolectric.buildActivity(SearchTrusteeshipActivity.class,
                request.intent).setup().get();
        RecyclerView list = search.findViewById(R.id.search_recycle_view);
        // Unfiltered, the school search lists three schools.
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.search_ed)).setText("越秀");
        // Filtering takes effect asynchronously, so the test waits until one row remains.
        TestBackend.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());

        // Counted before the result is delivered, so the next check isolates the broadcast caused
        // by the manual choice.
        int told = shareTold();
        // Hands the search screen's result back to the main screen, which updates the title, the
        // preferences and the share tab.
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("越秀实验小学", text(R.id.home_title_school_tv).getText().toString());
        assertEquals("sc03", pref("selectedSchoolId"));
        assertEquals("越秀实验小学", pref("selectedSchoolName"));
        assertEquals(told + 1, shareTold());
    }

    /** A menu without ads hides their block; a reply that comes after the main screen closed is dropped. */
    @Test
    public void menuWithoutAdsAndRepliesAfterClosing() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        home = homeOf(main);
        schoolShown("天河第一小学");
        HomeFragment fragment = homeTabOf(main);
        Message menu = Message.obtain(fragment);
        menu.what = 200;
        // An empty MenuModel has no ads, so handling it hides the ad block.
        menu.obj = new MenuModel();
        fragment.handlePresenterCallback(menu);
        assertEquals(View.GONE, home.findViewById(R.id.home_advertise_layout).getVisibility());

        // Takes the main screen through pause, stop and destroy before the late reply is
        // delivered.
        screen.pause().stop().destroy();
        Message near = Message.obtain(fragment);
        near.what = 1;
        near.obj = new Gson().fromJson("{\"rows\":[{\"id\":\"sc03\",\"name\":\"越秀实验小学\"}]}", NearSchoolModel.class);
        fragment.handlePresenterCallback(near);
        // The selected school is still sc01, which shows the reply delivered after destruction was
        // ignored.
        assertEquals("sc01", pref("selectedSchoolId"));
    }

    /** How often the share tab was told of a new school. */
    private static int shareTold() {
        int told = 0;
        // The shadow keeps every broadcast sent during the test, so the count includes earlier
        // starts as well.
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            told += "com.evdelia.education.shareupdateshcool".equals(b.getAction()) ? 1 : 0;
        }
        return told;
    }

    @Test
    public void centresOfTheSchoolAreFilteredAndOpenedWhenLoggedIn() throws Exception {
        // Adds a second centre to sc01 with no afternoon care, night care and an evaluate value of
        // 7.
        backend.store().add("trusteeship", Store.row("v_id", "ts09", "v_name", "星星托管", "v_schoolids", "sc01",
                "v_address", "体育西路1号", "v_isafternoon_care", "0", "v_isnight_care", "1", "evaluate", "7"));
        start();
        schoolShown("天河第一小学");
        home.findViewById(R.id.home_search_ed).performClick();
        SearchTrusteeshipActivity search = Robolectric.buildActivity(SearchTrusteeshipActivity.class,
                started(SearchTrusteeshipActivity.class)).setup().get();
        RecyclerView list = search.findViewById(R.id.search_recycle_view);
        // sc01 now has two centres, and the added one is listed second.
        TestBackend.idleUntil(() -> list.getChildCount() == 2);
        View second = list.getChildAt(1);
        assertEquals("星星托管", ((TextView) second.findViewById(R.id.school_name_tv)).getText().toString());
        // Each care flag decides whether its label is shown: "0" hides it and "1" shows it.
        assertEquals(View.GONE, second.findViewById(R.id.afternoon_tv).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.night_tv).getVisibility());
        // 7 half stars: three stars and a half
        assertEquals(4, ((android.view.ViewGroup) second.findViewById(R.id.ll_trusteeship_star)).getChildCount());

        ((EditText) search.findViewById(R.id.search_ed)).setText("星星");
        TestBackend.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // While logged out, a tap on a centre shows this toast and opens the login screen instead
        // of the detail page.
        assertEquals("您还未登录，请先登录", ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);

        // Setting is_login alone is enough for the next tap to open the centre's page.
        new SharedPreferencesUtils<String>().putSharedPreference(CommentConstant.IS_LOGIN, "yes");
        list.getChildAt(0).performClick();
        TruteeshipModel.TruteeshipListRowsBean centre = (TruteeshipModel.TruteeshipListRowsBean)
                started(TrusteeshipAgencyDetailActivity.class).getSerializableExtra("TRUSTEESHIP_MODEL");
        // The detail screen receives the tapped centre, ts09, under TRUSTEESHIP_MODEL.
        assertEquals("ts09", centre.getId());
    }
}
