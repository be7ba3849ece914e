package server;

import com.google.gson.JsonObject;

/**
 * Part of the replacement of the app's backend (see Backend): attendance (tf_table[77], table
 * "sign"), by a teacher with a photo (rdbmsRest/signIn) or by a parent without (rdbmsRest/signOut).
 * A student who already has a sign of the same kind (v_type 1 in, 2 out) and session
 * (v_trusteeshiptype) that day is refused with his name; otherwise one row per student id goes in.
 * rdbmsRest/signOut also takes the delayed pick-ups (tf_table[41]), which go in as they are.
 */
class SignApi {

    static void register(final Backend b) {
        final Store s = b.store;
        Backend.Handler sign = r -> {
            if ("sign".equals(Store.table(r.s("metaCode")))) {
                final JsonObject v = r.insert();
                final String day = Store.get(v, "v_signtime").substring(0, 8);
                for (String id : Store.get(v, "v_studentid").split(",")) {
                    final String student = id.trim();
                    if (!s.find("sign", x -> Store.get(x, "v_studentid").equals(student)
                            && Store.get(x, "v_type").equals(Store.get(v, "v_type"))
                            && Store.get(x, "v_trusteeshiptype").equals(Store.get(v, "v_trusteeshiptype"))
                            && Store.get(x, "v_signtime").startsWith(day)).isEmpty()) {
                        throw new Backend.Fail(Store.get(FamilyApi.student(s, student), "name")
                                + ("2".equals(Store.get(v, "v_type")) ? "今天已签退" : "今天已签到"));
                    }
                }
            }
            return b.generic(r);
        };
        b.paths.put("rdbmsRest/signIn", sign);
        b.paths.put("rdbmsRest/signOut", sign);
    }
}
