package com.evdelia.education.trusteeship.network.httputil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdelia.education.trusteeship.TestBackend;
import com.evdelia.education.trusteeship.business.account.LoginModel;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.SchoolModel;
import com.evdelia.education.trusteeship.model.UserInfoModel;
import com.evdelia.education.trusteeship.model.parent.HomeWorkListModel;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** The client's requests (DES data, form and multipart) through the backend replacement and back. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void registerWithIssuedCodeThenLogIn() throws Exception {
        String phone = "13912345678";
        assertTrue(TestBackend.call(o -> HttpUtils.getValidateCodeByPhoneNo(phone, "0", o)).isState());
        BaseModel<Object> wrongCode = TestBackend.call(o -> HttpUtils.appRegister(phone, "pw1", "x", o));
        assertFalse(wrongCode.isState());
        assertTrue(TestBackend.call(o -> HttpUtils.appRegister(phone, "pw1", backend.validateCode(phone), o)).isState());

        BaseModel<LoginModel> wrongPassword = TestBackend.call(o -> HttpUtils.login(phone, "pw2", o));
        assertFalse(wrongPassword.isState());
        assertEquals("密码错误", wrongPassword.getMessage());

        BaseModel<LoginModel> login = TestBackend.call(o -> HttpUtils.login(phone, "pw1", o));
        assertTrue(login.isState());
        assertFalse(login.getData().getToken().isEmpty());
        BaseModel<List<UserInfoModel>> roles = TestBackend.call(o -> HttpUtils.getAllRoleInfo(phone, o));
        assertEquals(1, roles.getData().size());
        assertEquals("0", roles.getData().get(0).getV_usertype());
        assertEquals(login.getData().getUserId(), roles.getData().get(0).getV_user_id());
    }

    @Test
    public void selectsSchoolsByPartOfTheName() throws Exception {
        BaseModel<SchoolModel> reply = TestBackend.call(o -> HttpUtils.selectSchoolByName("新城", o));
        assertEquals(1, reply.getData().getSchoolListRows().size());
        assertEquals("珠江新城小学", reply.getData().getSchoolListRows().get(0).getV_name());
    }

    @Test
    public void uploadedPicturesAreStoredAndServedBack() throws Exception {
        File a = tmp.newFile("a.jpg");
        Files.write(a.toPath(), new byte[]{1, 2, 3, (byte) 0xff});
        File b = tmp.newFile("b.jpg");
        Files.write(b.toPath(), "二".getBytes("UTF-8"));
        assertTrue(TestBackend.call(o -> HttpUtils.uploadSchoolHomework("c01", "st9", "p001", "默写 第三课",
                new String[]{a.getPath(), b.getPath()}, o)).isState());

        BaseModel<List<HomeWorkListModel>> list = TestBackend.call(o -> HttpUtils.getSchoolHomeWorkList("st9", "1", o));
        HomeWorkListModel homework = list.getData().get(0);
        assertEquals("默写 第三课", homework.getShw_comment());
        assertEquals("张家长", homework.getUserName());
        assertEquals(2, homework.getSchoolHomeWorkPicRows().size());
        String url = homework.getSchoolHomeWorkPicRows().get(0).getV_url();
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(HttpUtils.HOST_URL + url).build())
                .execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(a.toPath()), served);
    }

    @Test
    public void walletPaymentDeductsTheBalanceOrIsRefused() throws Exception {
        backend.store().add("student", Store.row("v_fid", "st1", "v_name", "小明", "v_familyid", "p001"));
        BaseModel<Object> paid = TestBackend.call(o -> HttpUtils.createOrderByWallet("c01", "1", "p001", "1", "st1",
                "1200", "1", "ts01", null, null, null, null, o));
        assertTrue(paid.isState());
        BaseModel<Object> refused = TestBackend.call(o -> HttpUtils.createOrderByWallet("c01", "1", "p001", "1", "st1",
                "1200", "1", "ts01", null, null, null, null, o));
        assertFalse(refused.isState());
        assertEquals("余额不足", refused.getMessage());

        assertEquals(800.0, backend.store().first("wallet", "USERID", "p001").get("MONEY").getAsDouble(), 0.001);
        assertEquals("c01", Store.get(backend.store().first("student", "v_fid", "st1"), "v_classid"));
        assertEquals("13", Store.get(backend.store().first("class", "v_id", "c01"), "v_newpersons"));
    }
}
