package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the replacement of the app's backend (see Backend): schools, care centres, their
 * classes, goods and delay fees, month stars and the study-guide plates.
 *
 * Tables: school (tf_table[31]); trusteeship (tf_table[34]: v_id, v_name, v_address, v_iconurl,
 * v_introduction, v_environment, v_latitude, v_longitude, v_schoolids (comma list of the schools
 * it serves), v_isafternoon_care, v_isnight_care, v_headteacherid); class (tf_table[27]); goods
 * (v_trusteeshipid + CourseModel's keys); delayconfig (tf_table[01][20180324], with selectTime);
 * monthstar {monthtid, schoolid, which_month, studentid (comma list), url}; plate {id, type,
 * masterid}; evaluation (tf_table[01][20180123]) gives a centre's evaluate.
 */
class SchoolApi {

    static void register(final Backend b) {
        final Store s = b.store;

        b.paths.put("tfSchool/findNearbySchoolPosition", r -> {
            final double lat = Double.parseDouble(r.s("latitude"));
            final double lng = Double.parseDouble(r.s("longitude"));
            List<JsonObject> schools = new ArrayList<>(s.rows("school"));
            schools.sort(Comparator.comparingDouble(x -> distance(lat, lng, x)));
            JsonArray rows = new JsonArray();
            for (JsonObject school : schools) {
                rows.add(Store.plain(school));
            }
            JsonObject near = new JsonObject();
            near.add("rows", rows);
            return near;
        });

        b.paths.put("tfSchool/selectSchoolByName", r -> {
            JsonObject out = new JsonObject();
            out.add("schoolListRows", r.select(s.rows("school")));
            return out;
        });

        b.paths.put("trusteeship/getTruteeshipListBySchoolId", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject t : s.rows("trusteeship")) {
                if ((',' + Store.get(t, "v_schoolids") + ',').contains(',' + r.s("schoolId") + ',')) {
                    rows.add(Store.row("id", Store.get(t, "v_id"), "trusteeshipid", Store.get(t, "v_id"),
                            "name", Store.get(t, "v_name"), "address", Store.get(t, "v_address"),
                            "iconUrl", Store.get(t, "v_iconurl"), "isafternoon_care", Store.get(t, "v_isafternoon_care"),
                            "isnight_care", Store.get(t, "v_isnight_care"), "evaluate", evaluate(s, t)));
                }
            }
            JsonObject out = new JsonObject();
            out.add("truteeshipListRows", rows);
            return out;
        });

        b.paths.put("trusteeship/getTruteeshipListById", r -> {
            JsonObject t = r.selectOne(s.rows("trusteeship"));
            if (t == null) {
                throw new Backend.Fail("托管机构不存在");
            }
            final String id = Store.get(t, "v_id");
            JsonObject info = t.deepCopy();
            info.addProperty("evaluate", evaluate(s, t));
            JsonArray teachers = new JsonArray();
            JsonObject head = new JsonObject();
            for (JsonObject teacher : s.find("teacher", x -> Store.get(x, "v_trusteeshipid").equals(id))) {
                teachers.add(Store.row("fid", Store.get(teacher, "v_fid"), "name", Store.get(teacher, "v_name")));
                if (Store.get(teacher, "v_fid").equals(Store.get(t, "v_headteacherid"))) {
                    head = Store.row("teacherid", Store.get(teacher, "v_fid"), "teachername", Store.get(teacher, "v_name"));
                }
            }
            JsonObject out = new JsonObject();
            out.add("truteeshipInfo", info);
            out.add("headteacher", head);
            out.add("teacherListRows", teachers);
            out.add("trusteeshipPicRows", b.filesOf(id, "trusteeship"));
            return out;
        });

        // a centre's delay-fee rules: one object
        b.paths.put("delayconfig/getCostByTrusteeshipid", r -> r.selectOne(s.rows("delayconfig")));

        // students may be a comma list on a month star row: match a student by containment
        b.queries.put("getMonthStarkList", r -> {
            JsonObject where = r.where();
            if (where.has("studentid")) {
                where.add("LIKE__studentid", where.remove("studentid"));
            }
            return r.select(s.rows("monthstar"));
        });

        b.paths.put("appMenu/getplate", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : s.rows("plate")) {
                if (Store.get(p, "type").equals(r.s("type"))) {
                    out.add(p);
                }
            }
            return out;
        });

        b.pages.put("appMenu/getpost", (path, q) -> {
            JsonObject plate = s.first("plate", "id", q.get("plateid"));
            String subject = "17".equals(q.get("posttype")) ? "数学" : "18".equals(q.get("posttype")) ? "语文" : "英语";
            String grade = plate == null ? "" : Store.get(plate, "masterid") + "年级";
            return Backend.page(grade + subject + "辅导", "暂无文章");
        });
    }

    /** A centre's evaluate (0..10 half stars): the mean of its evaluations, else its seeded value. */
    static String evaluate(Store s, JsonObject t) {
        final String id = Store.get(t, "v_id");
        List<JsonObject> evaluations = s.find("evaluation", e -> Store.get(e, "v_trusteeshipid").equals(id));
        if (evaluations.isEmpty()) {
            return Store.get(t, "evaluate").isEmpty() ? "0" : Store.get(t, "evaluate");
        }
        int sum = 0;
        for (JsonObject e : evaluations) {
            sum += Integer.parseInt(Store.get(e, "v_fraction"));
        }
        return String.valueOf(Math.round((float) sum / evaluations.size()));
    }

    /** Great-circle distance in km from a point to a school. */
    static double distance(double lat, double lng, JsonObject school) {
        double lat2 = Math.toRadians(Double.parseDouble(Store.get(school, "v_latitude")));
        double dLat = lat2 - Math.toRadians(lat);
        double dLng = Math.toRadians(Double.parseDouble(Store.get(school, "v_longitude")) - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }
}
