/*
 * Drives the sign-in and sign-out screens under Robolectric against a TestBackend whose Store the
 * tests seed beforehand and read afterwards. Each test logs in as teacher or parent through
 * Steward, opens ChooseSignActivity, SignActivity or SignOutActivity with the intent extras a menu
 * or message would send, and waits on the fake server with TestBackend.idleUntil. It then checks
 * on-screen text, toasts and the "sign" rows the server wrote. The @Before seeds the two students
 * every test counts on, and choose, signWithPhoto and day factor out opening the chooser, the
 * tick-photo-confirm sequence and dates relative to today.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.idle;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.photo;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.pick;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.row;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.text;
import static com.evdelia.education.trusteeship.business.fragment.stewardship.Steward.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.fragment.stewardship.Steward;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** Signing in and out: the teacher with a photo (the "signCard" menu), the parent once a day (the "family_signOut" menu). */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @Rule
    public TestBackend backend = new TestBackend();
    /**
     * Holds the image files photo() creates for the picker, so no test leaves pictures behind.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void students() {
        // Both rows are what the teacher screens list: the tests wait for exactly two items, and
        // the confirm button's "(2)" count comes from them.
        Steward.student(backend.store(), "st1", "小明");
        Steward.student(backend.store(), "st2", "小红");
    }

    /** ChooseSignActivity as the menu opens it, with the row tapped; returns what that row starts. */
    private Intent choose(int fromType, int rowId) {
        // fromType decides which rows the chooser shows: 0 opens it as the teacher's sign-in menu,
        // 1 as the parent's sign-out menu, where the noon sign-in row is gone.
        ChooseSignActivity c = Robolectric.buildActivity(ChooseSignActivity.class,
                new Intent().putExtra("fromType", fromType)).setup().get();
        c.findViewById(rowId).performClick();
        // getNextStartedActivity removes the recorded intent, so this returns only what the tap
        // just started.
        return shadowOf(c).getNextStartedActivity();
    }

    /**
     * Opens SignActivity with the given intent, waits for its student list, unticks the row at
     * untick unless it is negative, attaches a photo and confirms. It returns without waiting, so
     * the caller decides whether to wait for the screen to finish or for a refusal toast.
     */
    private SignActivity signWithPhoto(Intent intent, int untick) throws Exception {
        SignActivity a = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.student_rv);
        // Waits for any rows rather than a fixed number, because the class-c02 intent lists one
        // student and the whole class lists two.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        if (untick >= 0) {
            row(list, untick).performClick();
        }
        // The photo has to be attached before confirming; without one the screen only toasts a
        // request for a photo, as the last test shows.
        a.findViewById(R.id.sign_img).performClick();
        pick(a, photo(tmp.getRoot(), "sign.jpg"));
        a.findViewById(R.id.sign_number_tv).performClick();
        return a;
    }

    /**
     * Shifts today by offset days and formats it in the default locale; Calendar.add carries
     * across month ends, so on the 2nd an offset of -3 gives the 30th or 29th of the previous
     * month with "dd".
     */
    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }

    @Test
    public void teacherSignsStudentsInWithAPhotoAndASecondSignIsRefused() throws Exception {
        Steward.login("t001");
        // Tapping the noon sign-in row of the teacher's menu returns the intent used below and
        // again for the repeat sign-in.
        Intent noonIn = choose(0, R.id.af_sign_in_view);
        assertEquals(SignActivity.class.getName(), noonIn.getComponent().getClassName());
        SignActivity a = Robolectric.buildActivity(SignActivity.class, noonIn).setup().get();
        RecyclerView list = a.findViewById(R.id.student_rv);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("学生签到", text(a.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("确认签到(2)", text(a.getWindow().getDecorView(), R.id.sign_number_tv));
        // Tapping a ticked row unticks it, leaving one of two selected, so only st1 is sent.
        row(list, 1).performClick();
        assertEquals("(1/2)", text(a.getWindow().getDecorView(), R.id.sign_student_number));
        a.findViewById(R.id.sign_img).performClick();
        pick(a, photo(tmp.getRoot(), "in.jpg"));
        a.findViewById(R.id.sign_number_tv).performClick();
        // The screen finishes once the server accepts; waiting on that keeps the store checks from
        // running before the upload lands.
        TestBackend.idleUntil(a::isFinishing);
        assertEquals("签到成功!", toast());
        Store s = backend.store();
        assertEquals(1, s.rows("sign").size());
        assertEquals("st1", Store.get(s.rows("sign").get(0), "v_studentid"));
        // The seeded sign-outs in the last test carry v_type "2", so "1" here marks this row as a
        // sign-in; trusteeshiptype "2" matches the intent the noon row produced.
        assertEquals("1", Store.get(s.rows("sign").get(0), "v_type"));
        assertEquals("2", Store.get(s.rows("sign").get(0), "v_trusteeshiptype"));
        // The attached photo is stored as a file row with biztype signPic.
        assertFalse(s.find("file", f -> Store.get(f, "v_biztype").equals("signPic")).isEmpty());

        // a "signatnoon" message of another class lists and signs that class's students
        s.add("student", Store.row("v_fid", "st3", "v_name", "小刚", "v_classid", "c02", "v_familyid", "p001"));
        // Built as a message's intent would be: classId picks class c02, and -1 keeps every row
        // ticked.
        SignActivity other = signWithPhoto(new Intent().putExtra("isSignOut", false).putExtra("trusteeshipType", "2")
                .putExtra("classId", "c02"), -1);
        TestBackend.idleUntil(other::isFinishing);
        // The new row takes its class from the intent's classId, not from the teacher's own class.
        assertEquals("c02", Store.get(s.first("sign", "v_studentid", "st3"), "v_classid"));

        // the whole class again: 小明 is in already, so the server refuses and says why
        SignActivity again = signWithPhoto(noonIn, -1);
        // The refused screen stays open, so the test waits on the toast instead of on finishing.
        TestBackend.idleUntil(() -> "小明今天已签到".equals(toast()));
        assertFalse(again.isFinishing());
        // Still two rows: st2 was not signed in before, yet nothing was added for it, so the
        // refusal drops the whole batch.
        assertEquals(2, s.rows("sign").size());
    }

    @Test
    public void parentSignsTheChildOutOnceADay() throws Exception {
        // Logged in as the parent; st1, seeded in class c01, is the child being signed out.
        Steward.parent();
        ChooseSignActivity c = Robolectric.buildActivity(ChooseSignActivity.class, new Intent().putExtra("fromType", 1)).setup().get();
        assertEquals(View.GONE, c.findViewById(R.id.af_sign_in_view).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.night_sign_out_view).getVisibility());
        Intent out = choose(1, R.id.night_sign_out_view);
        assertEquals(SignOutActivity.class.getName(), out.getComponent().getClassName());

        SignOutActivity a = Robolectric.buildActivity(SignOutActivity.class, out).setup().get();
        // The sign-out button is only tapped once rl_sign_out shows, that is, once the screen has
        // loaded.
        TestBackend.idleUntil(() -> a.findViewById(R.id.rl_sign_out).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.sign_out_img).performClick();
        TestBackend.idleUntil(() -> "签退成功！".equals(toast()));
        assertEquals("签退成功", text(a.getWindow().getDecorView(), R.id.tv_sign_out_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.web_img).getVisibility());
        // After success the progress bar is hidden and today's slot, web_img, is marked.
        assertEquals(View.GONE, a.findViewById(R.id.sign_out_progress_bar).getVisibility());
        Store s = backend.store();
        assertEquals(1, s.rows("sign").size());
        // A parent's sign-out row carries user type "0" and the child's class c01.
        assertEquals("0", Store.get(s.rows("sign").get(0), "v_signCard_user_type"));
        assertEquals("c01", Store.get(s.rows("sign").get(0), "v_classid"));
        // Lets pending work settle so the next toast read belongs to the second tap.
        idle();
        a.findViewById(R.id.sign_out_img).performClick();
        assertEquals("您已经签退过了~", toast());

        // coming back later the same day: the history says so
        SignOutActivity later = Robolectric.buildActivity(SignOutActivity.class, out).setup().get();
        TestBackend.idleUntil(() -> later.findViewById(R.id.rl_sign_out).getVisibility() == View.VISIBLE);
        // A fresh screen marks today from the server's history alone, and a tap on it is refused
        // the same way without adding a row.
        assertEquals(View.VISIBLE, later.findViewById(R.id.web_img).getVisibility());
        later.findViewById(R.id.sign_out_img).performClick();
        idle();
        assertEquals("您已经签退过了~", toast());
        assertEquals(1, s.rows("sign").size());
    }

    /** The strip runs from three days ago to three days on, today in the middle; only today's sign-out of the same session refuses. */
    @Test
    public void signOutWeekStripAndRefusalRules() throws Exception {
        Steward.parent();
        Store s = backend.store();
        // An earlier sign-out, three days ago at 17:30, in session "3", the one this screen signs
        // out of.
        s.add("sign", Store.row("v_studentid", "st1", "v_signtime", day(-3, "yyyyMMdd") + "173000", "v_type", "2",
                "v_trusteeshiptype", "3", "v_signCard_user_type", "0"));
        // Today's 12:30 sign-out is in session "2", so it must not block today's session "3"
        // sign-out.
        s.add("sign", Store.row("v_studentid", "st1", "v_signtime", day(0, "yyyyMMdd") + "123000", "v_type", "2",
                "v_trusteeshiptype", "2", "v_signCard_user_type", "0"));
        SignOutActivity a = Robolectric.buildActivity(SignOutActivity.class,
                new Intent().putExtra("isSignOut", true).putExtra("trusteeshipType", "3")).setup().get();
        View v = a.getWindow().getDecorView();
        // The strip views have fixed ids: sum_day_tv always shows three days ago, web_day_tv today
        // and sat_day_tv three days on, whatever the weekdays are.
        assertEquals(day(-3, "dd"), text(v, R.id.sum_day_tv));
        assertEquals(day(0, "dd"), text(v, R.id.web_day_tv));
        assertEquals(day(3, "dd"), text(v, R.id.sat_day_tv));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the -1; a Wednesday gives 4
        // and picks index 3.
        assertEquals(new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1],
                text(v, R.id.web_tv));
        TestBackend.idleUntil(() -> a.findViewById(R.id.rl_sign_out).getVisibility() == View.VISIBLE);
        // Three days ago and today have sign-outs and are marked; two days ago (mon_img) has none
        // and its mark is hidden but keeps its space.
        assertEquals(View.VISIBLE, a.findViewById(R.id.sum_img).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.mon_img).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.web_img).getVisibility());
        // today's noon sign-out does not stop the evening one
        a.findViewById(R.id.sign_out_img).performClick();
        TestBackend.idleUntil(() -> "签退成功！".equals(toast()));
        // Two seeded rows plus the new evening one.
        assertEquals(3, s.rows("sign").size());

        // the teacher's screen wants ticked students, then a photo
        Steward.login("t001");
        // The teacher's SignActivity with the same sign-out extras lists both seeded students, all
        // ticked.
        SignActivity t = Robolectric.buildActivity(SignActivity.class,
                new Intent().putExtra("isSignOut", true).putExtra("trusteeshipType", "3")).setup().get();
        RecyclerView list = t.findViewById(R.id.student_rv);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        t.findViewById(R.id.sign_number_tv).performClick();
        // With students ticked but no photo, confirm asks for the photo first.
        assertEquals("请先添加学生签退照片!", toast());
        row(list, 0).performClick();
        row(list, 1).performClick();
        // With nobody ticked and still no photo the message asks for students, so an empty
        // selection is checked before the photo.
        t.findViewById(R.id.sign_number_tv).performClick();
        assertEquals("请先选择学生!", toast());
        // Neither refused confirm wrote a row.
        assertEquals(3, s.rows("sign").size());
    }
}
