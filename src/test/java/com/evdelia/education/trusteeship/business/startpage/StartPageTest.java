/*
 * Opens the app through StartPageActivity under Robolectric and checks where it leads after its
 * wait: to GuideActivity when the "appVersion" preference is missing or different, otherwise to
 * MainActivity. The looper's clock is advanced by hand, so the 2-second wait is checked from both
 * sides, and leaving early must start nothing. The last test swipes the guide, recreates it, and
 * presses its button to enter the app.
 */
package com.evdelia.education.trusteeship.business.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Opening the app: the start page's wait, the guide on a first run, and entering the app. */
@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    /**
     * Advances the clock 1900 ms and sees nothing started, then 200 ms more, crossing 2 s; the
     * start page must be finishing and have launched exactly one screen.
     */
    private Intent openApp() {
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull("waits 2 s", shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Reads the stored version straight from shared preferences; a guide run leaves "1" there.
     */
    private static String storedVersion() {
        return (String) SharedPreferencesUtils.getSharedPreferences(AppManager.get().getApplication(), "appVersion", "");
    }

    @Test
    public void firstRunShowsTheGuideAndStoresTheVersion_secondRunGoesStraightOn() {
        assertEquals(GuideActivity.class.getName(), openApp().getComponent().getClassName());
        assertEquals("1", storedVersion());

        // Preferences persist within the test, so the second launch finds "1" and goes to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), openApp().getComponent().getClassName());
    }

    @Test
    public void anotherStoredVersionShowsTheGuideAgain() {
        // A stored "0" differs from "1", so the guide shows and the value is overwritten.
        new SharedPreferencesUtils<String>().putSharedPreference("appVersion", "0");
        assertEquals(GuideActivity.class.getName(), openApp().getComponent().getClassName());
        assertEquals("1", storedVersion());
    }

    @Test
    public void leavingTheStartPageOpensNothingLater() {
        ActivityController<StartPageActivity> start = Robolectric.buildActivity(StartPageActivity.class).setup();
        // Destroyed before the 2 s wait runs out; 2100 ms of idling then proves the pending launch
        // does not fire.
        start.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }

    @Test
    public void swipeThroughTheGuideAndEnterTheApp() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.guide_vp);
        // Three guide pages; the button is pressed on the last one.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // turned on the last page: the pages come back restored, the last one still able to finish
        GuideActivity guide = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();

        guide.findViewById(R.id.btn_next).performClick();
        // ButterKnife blocks all clicks until the looper runs its reset; later tests need clicks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
