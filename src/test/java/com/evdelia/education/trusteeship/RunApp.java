package com.evdelia.education.trusteeship;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import com.evdelia.education.trusteeship.business.startpage.GuideActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: the launcher activity named in AndroidManifest.xml, then each
 * activity it goes on to, printing every screen's view tree and writing a PNG of the last one.
 * Not part of `mvn test` (the name does not match *Test); run it with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /** The app talks to the backend replacement (stubs/server) on this machine. */
    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for (location for the nearest school).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> cls =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // The start page waits 2 s before it goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("Screen " + cls.getName());
            dump(activity.getWindow().getDecorView(), "  ");
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && activity instanceof GuideActivity) {
                // A first run shows the guide: swipe to its last page and enter the app.
                ViewPager pager = activity.findViewById(R.id.guide_vp);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                shadowOf(Looper.getMainLooper()).idle();
                activity.findViewById(R.id.btn_next).performClick();
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("app.launchShot", "launch.png"));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Last screen " + bitmap.getWidth() + "x" + bitmap.getHeight() + " written to " + out);
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id without a name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
