package com.evdelia.education.trusteeship.business.account;

import static com.evdelia.education.trusteeship.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.constant.ConstantManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Issue 5: log in, register, reset the password and choose the role, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Before
    public void forgetEarlierLogin() {
        ConstantManager.getInstance().signOut();
    }

    static <T extends Activity> T start(Class<T> cls, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (type > 0) {
            intent.putExtra("TYPE", type);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks, then runs what the click posted (ButterKnife takes no second click before that). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for a validate code on a register screen and fills in everything else. */
    private RegisterActivity fillRegister(int type, String phone, String pwd) throws Exception {
        RegisterActivity a = start(RegisterActivity.class, type);
        type(a, R.id.register_phone_et, phone);
        click(a, R.id.register_code_tv);
        idleUntil(() -> "验证码已发送".equals(toast()));
        TextView codeTv = a.findViewById(R.id.register_code_tv);
        assertTrue(codeTv.getText().toString().startsWith("重新获取("));
        assertFalse(codeTv.isClickable());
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
        assertEquals("abc123", Store.get(backend.store().first("account", "phone", "13912345678"), "password"));
    }

    @Test
    public void registerChecksPasswordsAndRefusesAWrongCode() throws Exception {
        RegisterActivity a = fillRegister(1, "13912345678", "abc12");
        click(a, R.id.register_btn_tv);
        assertEquals("密码长度建议6-12位数字或字母", toast());
        type(a, R.id.register_pwd_et, "abc123");
        type(a, R.id.register_confirm_pwd_et, "abc124");
        click(a, R.id.register_btn_tv);
        assertEquals("密码和确认密码不一致", toast());
        type(a, R.id.register_confirm_pwd_et, "abc123");
        type(a, R.id.register_code_et, "000000".equals(backend.validateCode("13912345678")) ? "111111" : "000000");
        click(a, R.id.register_btn_tv);
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertNull(backend.store().first("account", "phone", "13912345678"));
    }
}
