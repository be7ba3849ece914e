package com.evdelia.education.trusteeship.business.fragment.me;

import com.evdelia.education.trusteeship.business.main.MainActivity;
import android.support.v4.app.Fragment;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.constant.Constants;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.widget.spinner.SpinnerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the me tab's tests share: a logged-in user, screens started as the app starts them, taps. */
public class MeKit {

    /** The state a login leaves for this demo user of the seed (p001 parent, t001 teacher, s001 supervisor). */
    public static void loginAs(String userId, String userType, String phone) {
        ConstantManager.getInstance().signOut();
        Constants.setRelateList(null);
        Constants.setGradeList(null);
        Constants.setSchoolList(null);
        SharedPreferencesUtils<String> sp = new SharedPreferencesUtils<>();
        sp.putSharedPreference("is_login", "yes");
        sp.putSharedPreference("user_id", userId);
        sp.putSharedPreference("user_type", userType);
        sp.putSharedPreference("mobile", phone);
        sp.putSharedPreference("pwd", "123456");
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        TestBackend.idleUntil(done);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and lets ButterKnife's click guard reset. */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void toastSays(String text) throws InterruptedException {
        until(() -> text.equals(toast()));
    }

    /** The activity a started, made and shown; null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    public static void returnResult(Activity from, Activity to) {
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Picks the item with this label in a spinner's drop-down. */
    public static void pick(SpinnerView spinner, String label) {
        tap(spinner.findViewById(R.id.spinner_id_rl));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (label.equals(textOf(row))) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the spinner");
    }

    /** Answers the picture picker that the last tap opened with one new picture file. */
    public static File pickPicture(Activity a) throws Exception {
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(m)));
        idle();
        return f;
    }

    /** Taps the button with this text in the dialog on top. */
    public static void confirm(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), button);
        if (v == null) {
            throw new AssertionError("no " + button + " in the dialog");
        }
        tap(v);
    }

    /** The first view under root that shows this text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static String textOf(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = textOf(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The program's start for a logged-in user: the main screen, on its me tab once the account header came. */
    public static MeFragment openMeTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.findViewById(R.id.main_indicator)).getChildAt(3));
        MeFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = (MeFragment) f;
            }
        }
        final MeFragment tab = me;
        until(() -> tab.meRv.getAdapter().getItemCount() == 6);
        idle();
        return tab;
    }

    /** Taps row n of the me tab and shows the screen it starts. */
    public static <T extends Activity> T openRow(MeFragment me, int n) {
        tap(me.meRv.getLayoutManager().findViewByPosition(n));
        return next(me.getActivity());
    }

    /** Lets the replies of requests in flight arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(20);
        }
    }
}
