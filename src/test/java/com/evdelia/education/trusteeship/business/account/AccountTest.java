/*
 * Drives the login, registration, password-reset and role-choice screens under Robolectric against
 * the local backend that the rule starts fresh for each test. Each test checks the toasts, the
 * login state in SharedPreferences and the next screen started. The public static helpers (start,
 * type, click, next, toast, logIn) hide the Robolectric steps, and other test classes can import
 * them. Validation codes come from backend.validateCode, and rows are checked through
 * backend.store(). The tests rely on the seed data holding accounts for 13800000001, 13800000003
 * and 13800000004, and none for 13912345678.
 */
package com.evdelia.education.trusteeship.business.account;

import static com.evdelia.education.trusteeship.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.main.MainActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.constant.ConstantManager;
import com.evdelia.education.trusteeship.im.DemoCache;
import com.evdelia.education.trusteeship.im.Preferences;
import com.evdelia.education.trusteeship.widget.ChronometerView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Log in, register, reset the password and choose the role, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Before each test the rule clears the app's static state, starts the backend with its seed
     * data and points HttpUtils.HOST_URL at it. After the test it stops the backend.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * A type of zero or less adds no TYPE extra. Registration passes 1 (title "注册") and password
     * recovery passes 2 (title "密码找回"). setup() takes the activity through create, start and
     * resume, so its views are ready on return.
     */
    public static <T extends Activity> T start(Class<T> cls, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (type > 0) {
            intent.putExtra("TYPE", type);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Sets the text directly, with no key events, so any watcher on the field sees a single
     * change.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks, then runs what the click posted (ButterKnife takes no second click before that). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle() runs only the tasks that are due now; delayed ones, such as countdown ticks, need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The file the app writes its login state to, so tests can read what a login stored.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(CommentConstant.SHARED_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The next screen the activity starts, once the replies have come. */
    public static Intent next(Activity a) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so the value from a poll must
        // be kept, not read a second time.
        AtomicReference<Intent> next = new AtomicReference<>();
        // Each poll stores whatever it took. The first clause sees the previous poll's value, and
        // the second ends the loop as soon as the current poll got an intent. If nothing starts
        // within 15 s, idleUntil throws.
        idleUntil(() -> next.getAndSet(shadowOf(a).getNextStartedActivity()) != null || next.get() != null);
        return next.get();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a validate code on a register screen and fills in everything else. */
    private RegisterActivity fillRegister(int type, String phone, String pwd) throws Exception {
        RegisterActivity a = start(RegisterActivity.class, type);
        type(a, R.id.register_phone_et, phone);
        click(a, R.id.register_code_tv);
        // The request runs asynchronously; this toast confirms that the server issued a code for
        // the phone.
        idleUntil(() -> "验证码已发送".equals(toast()));
        TextView codeTv = a.findViewById(R.id.register_code_tv);
        assertTrue(codeTv.getText().toString().startsWith("重新获取("));
        assertFalse(codeTv.isClickable());
        // This must come after the request above, because before it the backend holds no code for
        // this phone.
        type(a, R.id.register_code_et, backend.validateCode(phone));
        type(a, R.id.register_pwd_et, pwd);
        type(a, R.id.register_confirm_pwd_et, pwd);
        return a;
    }

    @Test
    public void registersANewAccount() throws Exception {
        RegisterActivity a = fillRegister(1, "13912345678", "abc123");
        assertEquals("注册", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        click(a, R.id.register_btn_tv);
        idleUntil(a::isFinishing);
        assertEquals("注册成功", toast());
        // The account row created for the phone holds exactly the password that was typed.
        assertEquals("abc123", Store.get(backend.store().first("account", "phone", "13912345678"), "password"));
    }

    @Test
    public void registerChecksPasswordsAndRefusesAWrongCode() throws Exception {
        // "abc12" has five characters. The toast asserted straight after the click shows the
        // length check runs locally, before the match check and the code check.
        RegisterActivity a = fillRegister(1, "13912345678", "abc12");
        click(a, R.id.register_btn_tv);
        assertEquals("密码长度建议6-12位数字或字母", toast());
        type(a, R.id.register_pwd_et, "abc123");
        type(a, R.id.register_confirm_pwd_et, "abc124");
        click(a, R.id.register_btn_tv);
        assertEquals("密码和确认密码不一致", toast());
        type(a, R.id.register_confirm_pwd_et, "abc123");
        type(a, R.id.register_code_et, "");
        click(a, R.id.register_btn_tv);
        assertEquals("验证码不能为空", toast());
        // Picks a six-digit code that cannot match the issued one: "111111" if the server issued
        // "000000", otherwise "000000".
        type(a, R.id.register_code_et, "000000".equals(backend.validateCode("13912345678")) ? "111111" : "000000");
        click(a, R.id.register_btn_tv);
        // Unlike the local checks, a wrong code is detected only by the server's reply, so the
        // test must wait for it.
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
        // A refused registration creates no account row.
        assertNull(backend.store().first("account", "phone", "13912345678"));
    }

    /**
     * In the default password mode, code_et holds the password. Nothing is awaited here; callers
     * wait through next() or idleUntil.
     */
    public static LoginActivity logIn(String phone, String pwd) {
        LoginActivity a = start(LoginActivity.class, 0);
        type(a, R.id.phone_et, phone);
        type(a, R.id.code_et, pwd);
        click(a, R.id.login_btn_tv);
        return a;
    }

    private String token(String phone) {
        return Store.get(backend.store().first("account", "phone", phone), "token");
    }

    @Test
    public void logsInWithPasswordAndGoesStraightOnWithOneRole() throws Exception {
        // This account has a single role, so login goes directly to MainActivity with no role
        // choice.
        LoginActivity a = logIn("13800000003", "123456");
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        SharedPreferences sp = prefs();
        assertEquals("yes", sp.getString("is_login", ""));
        assertEquals(token("13800000003"), sp.getString("token", ""));
        // and the requests after it carry that token
        assertEquals(token("13800000003"), ConstantManager.getInstance().getPostHeadModel().token);
        assertEquals("p001", sp.getString("user_id", ""));
        assertEquals("0", sp.getString("user_type", ""));
        assertEquals("pwd", sp.getString("login_type", ""));
        assertEquals("13800000003", sp.getString("loginMobile", ""));
        // the IM login with the token the backend made for the user
        idleUntil(() -> "p001".equals(Preferences.getUserAccount()));
        assertEquals(Store.get(backend.store().first("im", "v_userid", "p001"), "v_im_token"), Preferences.getUserToken());
        assertEquals("p001", DemoCache.getAccount());
        // the next login screen offers the number again
        LoginActivity again = start(LoginActivity.class, 0);
        // A fresh login screen is pre-filled with the number stored by the last login.
        assertEquals("13800000003", ((TextView) again.findViewById(R.id.phone_et)).getText().toString());
    }

    @Test
    public void logsInWithSmsCodeAfterACountdown() throws Exception {
        LoginActivity a = start(LoginActivity.class, 0);
        ChronometerView codeTv = a.findViewById(R.id.code_tv);
        // The code button is hidden in password mode. login_type_tv switches to code mode, which
        // shows it and hides the reset link.
        assertEquals(View.GONE, codeTv.getVisibility());
        click(a, R.id.login_type_tv);
        assertEquals(View.VISIBLE, codeTv.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.reset_pwd_tv).getVisibility());
        type(a, R.id.phone_et, "13800000001");
        click(a, R.id.code_tv);
        idleUntil(() -> "验证码已发送".equals(toast()));
        assertTrue(codeTv.getText().toString().startsWith("重新获取("));
        assertFalse(codeTv.isClickable());
        // Advances the paused looper's clock by 61 s so the delayed countdown ticks run; the
        // button then gets its label and clickability back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", codeTv.getText().toString());
        assertTrue(codeTv.isClickable());
        // The code issued before the countdown ended is still accepted afterwards.
        type(a, R.id.code_et, backend.validateCode("13800000001"));
        click(a, R.id.login_btn_tv);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("code", prefs().getString("login_type", ""));
        assertEquals("1", prefs().getString("user_type", ""));
        assertEquals(token("13800000001"), prefs().getString("token", ""));
    }

    @Test
    public void resetsAForgottenPasswordThenLogsInWithIt() throws Exception {
        // Type 2 reuses the registration screen for a reset on an account that already exists.
        RegisterActivity r = fillRegister(2, "13800000003", "654321");
        assertEquals("密码找回", ((TextView) r.findViewById(R.id.toolbar_title)).getText().toString());
        click(r, R.id.register_btn_tv);
        idleUntil(r::isFinishing);
        assertEquals("密码已重置", toast());
        // Logging in with the new password shows it replaced the seeded "123456".
        LoginActivity a = logIn("13800000003", "654321");
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void choosesTheRoleToUse() throws Exception {
        // This account has more than one role, so login starts ChoiceRoleActivity instead of the
        // main screen.
        Intent choice = next(logIn("13800000004", "123456"));
        assertEquals(ChoiceRoleActivity.class.getName(), choice.getComponent().getClassName());
        // Built from the captured intent so that the choice screen receives the extras the login
        // gave it.
        ChoiceRoleActivity c = Robolectric.buildActivity(ChoiceRoleActivity.class, choice).setup().get();
        assertEquals(View.VISIBLE, c.findViewById(R.id.parent_role_rl).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.teacher_role_rl).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.steering_role_rl).getVisibility());
        click(c, R.id.teacher_role_rl);
        assertEquals(MainActivity.class.getName(), next(c).getComponent().getClassName());
        // Choosing the teacher role stores user_type "1" and the teacher's id t004 in place of the
        // account's other id.
        assertEquals("1", prefs().getString("user_type", ""));
        assertEquals("t004", prefs().getString("user_id", ""));
        assertEquals("yes", prefs().getString("is_login", ""));
        idleUntil(() -> "t004".equals(Preferences.getUserAccount()));
    }

    @Test
    public void loginRefusesEmptyFieldsBadNumbersAndWrongPasswordsOrCodes() throws Exception {
        LoginActivity a = start(LoginActivity.class, 0);
        click(a, R.id.login_btn_tv);
        // The checks run in this order: empty phone, number format ("12…" is rejected), then empty
        // password. All three are local, so no wait is needed.
        assertEquals("电话号码不能为空", toast());
        type(a, R.id.phone_et, "12800000003");
        click(a, R.id.login_btn_tv);
        assertEquals("手机号格式不正确", toast());
        type(a, R.id.phone_et, "13800000003");
        click(a, R.id.login_btn_tv);
        assertEquals("密码不能为空", toast());
        type(a, R.id.code_et, "111111");
        click(a, R.id.login_btn_tv);
        // A wrong password is reported only by the server's reply.
        idleUntil(() -> "密码错误".equals(toast()));
        // code mode: the typed password is dropped
        click(a, R.id.login_type_tv);
        // Switching to code mode clears whatever was typed into the shared input field.
        assertEquals("", ((TextView) a.findViewById(R.id.code_et)).getText().toString());
        click(a, R.id.login_btn_tv);
        assertEquals("验证码不能为空", toast());
        type(a, R.id.phone_et, "");
        click(a, R.id.code_tv);
        // Asking for a code with no phone number is refused locally, before any request is sent.
        assertEquals("请输入手机号码", toast());
        type(a, R.id.phone_et, "13800000003");
        type(a, R.id.code_et, "000000");
        click(a, R.id.login_btn_tv);
        // No code was requested for this number in this test, so the server rejects "000000".
        idleUntil(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // After a failed login, is_login stays unset and the lookup falls back to the "" default.
        assertEquals("", prefs().getString("is_login", ""));
    }
}
