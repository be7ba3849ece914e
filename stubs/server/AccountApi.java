package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the replacement of the app's backend (see Backend): accounts (validate codes, register,
 * login, password recovery), IM accounts, the home pages of each role, dictionaries and messages.
 *
 * Tables: account {phone, password, token}; role (tf_table[01][20180124]); im; dict {dict_type,
 * value, label}; banner, notice, menu {role, menu_name, menu_icon, menu_url, more}, advertorial
 * {role, position, topic, subhead, picUrl, url} (role "home" is the public home page); news
 * (tf_table[59], rows in the reply's keys: newsid, receive_userid, isread, title, createtime,
 * content, class_id, v_instanceurl).
 */
class AccountApi {

    static void register(final Backend b) {
        final Store s = b.store;

        b.paths.put("rdbmsRest/getValidateCodeByPhoneNo", r -> {
            String phone = r.s("phoneNo");
            boolean known = s.first("account", "phone", phone) != null;
            if ("0".equals(r.s("type")) && known) {
                throw new Backend.Fail("该手机号已注册");
            }
            if (!"0".equals(r.s("type")) && !known) {
                throw new Backend.Fail("该手机号未注册");
            }
            // The code is not sent to the phone here: issueCode only prints it to this process's
            // console, where the app's own backend sends it by SMS; a test can read it back with
            // Backend.validateCode.
            b.issueCode(phone, r.s("type"));
            return new Backend.Reply(null, "ok", "验证码已发送");
        });

        b.paths.put("rdbmsRest/appRegister", r -> {
            String phone = r.s("phoneNo");
            if (s.first("account", "phone", phone) != null) {
                throw new Backend.Fail("该手机号已注册");
            }
            if (!b.takeCode(phone, "0", r.s("validateCode"))) {
                throw new Backend.Fail("验证码错误");
            }
            String userId = Store.newId();
            s.add("account", Store.row("phone", phone, "password", r.s("password"), "token", ""));
            s.add("role", Store.row("v_user_id", userId, "v_username", phone, "v_password", "", "v_name", phone,
                    "v_rights", "", "v_status", "1", "v_skin", "", "v_phone", phone, "v_usertype", "0"));
            s.add("family", FamilyApi.guardian(userId, phone));
            return new Backend.Reply(null, "ok", "注册成功");
        });

        b.paths.put("rdbmsRest/appLogin", r -> {
            JsonObject account = s.first("account", "phone", r.s("phoneNo"));
            if (account == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            if (!Store.get(account, "password").equals(r.s("password"))) {
                throw new Backend.Fail("密码错误");
            }
            return login(s, account);
        });

        b.paths.put("rdbmsRest/appLoginByValidateCode", r -> {
            JsonObject account = s.first("account", "phone", r.s("phoneNo"));
            if (account == null || !b.takeCode(r.s("phoneNo"), "1", r.s("validateCode"))) {
                throw new Backend.Fail("验证码错误");
            }
            return login(s, account);
        });

        b.paths.put("rdbmsRest/appPaswRecovery", r -> {
            JsonObject account = s.first("account", "phone", r.s("phoneNo"));
            if (account == null || !b.takeCode(r.s("phoneNo"), "1", r.s("validateCode"))) {
                throw new Backend.Fail("验证码错误");
            }
            account.addProperty("password", r.s("password"));
            return new Backend.Reply(null, "ok", "密码已重置");
        });

        // one IM account per user id, made on first request
        b.paths.put("rdbmsRest/getUserIMtokenInfo", r -> {
            String userId = r.w("v_userid");
            JsonObject im = s.first("im", "v_userid", userId);
            if (im == null) {
                im = s.add("im", Store.row("v_userid", userId, "v_name", r.w("v_name"), "v_im_token", Store.newId()));
            }
            return im;
        });

        b.paths.put("rdbmsRest/appMainPageInfo", r -> {
            JsonObject page = new JsonObject();
            page.add("picCarouselRows", Req.array(s.rows("banner")));
            page.add("menuRows", Req.array(byRole(s, "menu", "home")));
            page.add("noticeRows", Req.array(s.rows("notice")));
            page.add("advertorialRows", Req.array(byRole(s, "advertorial", "home")));
            return page;
        });
        b.paths.put("rdbmsRest/appFamilyMainPageInfo", r -> rolePage(s, r, "0"));
        b.paths.put("rdbmsRest/appTeacherMainPageInfo", r -> rolePage(s, r, "1"));
        b.paths.put("rdbmsRest/appSuperviseMainPageInfo", r -> rolePage(s, r, "2"));

        b.paths.put("dict/getDictByType", r -> r.select(s.rows("dict")));
    }

    private static JsonObject login(Store s, JsonObject account) {
        String phone = Store.get(account, "phone");
        List<JsonObject> roles = s.find("role", row -> phone.equals(Store.get(row, "v_phone")));
        // Each login hands out a fresh random token that this server never expires, so the client
        // never gets the token-expired code "400" from it.
        account.addProperty("token", Store.newId());
        JsonObject login = new JsonObject();
        login.addProperty("token", Store.get(account, "token"));
        login.addProperty("userId", roles.isEmpty() ? "" : Store.get(roles.get(0), "v_user_id"));
        return login;
    }

    private static List<JsonObject> byRole(Store s, String table, String role) {
        return s.find(table, row -> role.equals(Store.get(row, "role")));
    }

    /**
     * A role's home page: its menus (at most 8 shown, the 8th a "more" entry when there are more),
     * its tiles, and the unread to-do and message counts (as text) of the user and, for a parent,
     * of the family's students.
     */
    private static JsonObject rolePage(Store s, Req r, String role) {
        List<JsonObject> menus = byRole(s, "menu", role);
        List<JsonObject> shown = new ArrayList<>(menus);
        if (menus.size() > 8) {
            shown = new ArrayList<>(menus.subList(0, 7));
            shown.add(Store.row("menu_name", "更多", "menu_icon", "", "menu_url", "", "more", new com.google.gson.JsonPrimitive(true)));
        }
        final Set<String> receivers = new HashSet<>();
        receivers.add(r.w("receive_userid"));
        for (JsonObject st : s.find("student", st -> Store.get(st, "v_familyid").equals(r.w("receive_userid")))) {
            receivers.add(Store.get(st, "v_fid"));
        }
        int dealt = 0;
        int news = 0;
        for (JsonObject n : s.rows("news")) {
            if (receivers.contains(Store.get(n, "receive_userid")) && "0".equals(Store.get(n, "isread"))) {
                if (Store.get(n, "v_instanceurl").isEmpty()) {
                    news++;
                } else {
                    dealt++;
                }
            }
        }
        JsonObject page = new JsonObject();
        JsonArray all = Req.array(menus);
        page.add("menuRows", all);
        page.add("showMenuRows", Req.array(shown));
        page.add("allMenuRows", all);
        page.add("advertorialRows", Req.array(byRole(s, "advertorial", role)));
        page.addProperty("dealtRows", String.valueOf(dealt));
        page.addProperty("newRows", String.valueOf(news));
        return page;
    }
}
