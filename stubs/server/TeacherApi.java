/*
 * Registers named query handlers and path handlers on a Backend, all sharing its Store: queries
 * read rows, join them with class, teacher, student, family and file rows, and hand the list to
 * the request's select, while paths write rows. Most teacher, class, trusteeship and family
 * lookups that find nothing give empty strings. The homework and error-record inserts add a parent
 * row, then detail rows, then file rows linked to each detail id, and the list queries find the
 * details again by that parent id. Refusing an order ("5") calls PayApi.place with false before
 * overwriting the state, but only when the order was not already "5".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's backend (see Backend): what teachers and supervisors do:
 * their classes, tasks, daily dishes, homework records, error records and scores, enrolment audit
 * and reviews. Sign-ins and sign-outs are SignApi's. Delayed pick-ups (tf_table[41]), teacher info (tf_table[33]) and the week menus (file rows of biztype "3") need
 * no more than the generic operations.
 *
 * Tables: teacher (tf_table[33], plus v_trusteeshipid); teacherclass {teacherid, classid,
 * teacher_type, state}; task (tf_table[86], rows in TaskModel's keys); dish (tf_table[01][20180306]);
 * homework + homeworkdetail; errorhomework (tf_table[01][20180308]) + errordetail; review
 * (SuperviseReviewModel's keys + userid) and envreview (SuperviseReviewEvnModel's keys), written by
 * supervisors on web pages, so seeded.
 */
class TeacherApi {

    static void register(final Backend b) {
        final Store s = b.store;

        b.queries.put("getClassByTeacherId[20180203][001]", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject link : s.rows("teacherclass")) {
                JsonObject c = s.first("class", "v_id", Store.get(link, "classid"));
                if (c != null) {
                    JsonObject row = link.deepCopy();
                    row.addProperty("id", Store.get(c, "v_id"));
                    row.addProperty("name", Store.get(c, "v_name"));
                    row.addProperty("trusteeshipid", Store.get(c, "v_trusteeshipid"));
                    rows.add(row);
                }
            }
            return r.select(rows);
        });

        b.queries.put("getTaskNotComplete", r -> r.select(tasks(s, true)));
        b.queries.put("getTaskComplete", r -> r.select(tasks(s, false)));
        b.paths.put("teacher/updateTaskToComplete", r -> {
            for (JsonObject task : Store.select(s.rows("task"), r.data)) {
                Store.update(task, r.update());
                task.addProperty("complete_date", Store.now("yyyy-MM-dd HH:mm:ss"));
            }
            return null;
        });

        b.queries.put("getDailyDishByTeacherID", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : s.rows("dish")) {
                JsonObject row = Store.plain(d);
                JsonObject t = s.first("teacher", "v_fid", Store.get(d, "v_release_teacher_id"));
                row.addProperty("skin", t == null ? "" : Store.get(t, "v_head_portrait"));
                row.addProperty("username", t == null ? "" : Store.get(t, "v_name"));
                row.addProperty("title", t == null ? "" : Store.get(t, "v_title"));
                row.add("dailyDishPicRows", b.filesOf(Store.get(d, "v_id"), "dailydish_pic"));
                rows.add(row);
            }
            return r.select(rows);
        });

        // the teacher's record of a student's homework: one row, a detail row per subject
        b.paths.put("teacher/insertDailyHomework", r -> {
            if (r.data.has("metaCode")) {
                return b.generic(r);
            }
            String id = Store.newId();
            s.add("homework", Store.row("v_id", id, "v_studentid", r.s("v_studentid"), "v_trusteeshipid",
                    r.s("v_trusteeshipid"), "v_classid", r.s("v_classid"), "v_techerid", r.s("v_techerid"),
                    "v_record_date", Store.now("yyyy-MM-dd HH:mm:ss")));
            for (JsonElement e : r.data.getAsJsonArray("homeworkdetail")) {
                JsonObject detail = e.getAsJsonObject().deepCopy();
                detail.addProperty("id", Store.newId());
                detail.addProperty("homeworkid", id);
                s.add("homeworkdetail", detail);
                for (JsonObject f : r.files.getOrDefault("completeHomework_pic" + Store.get(detail, "subjects"), new ArrayList<>())) {
                    s.add("file", Backend.link(f, "completeHomework_pic", Store.get(detail, "id")));
                }
            }
            return null;
        });

        b.queries.put("getDailyHomeworkList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : s.rows("homework")) {
                final String id = Store.get(h, "v_id");
                JsonObject row = Store.plain(h);
                JsonObject st = FamilyApi.student(s, Store.get(h, "v_studentid"));
                JsonObject t = s.first("teacher", "v_fid", Store.get(h, "v_techerid"));
                row.addProperty("studentName", Store.get(st, "name"));
                row.addProperty("student_jobcard_pic", Store.get(st, "jobcard_pic"));
                row.addProperty("teacherName", t == null ? "" : Store.get(t, "v_name"));
                row.addProperty("teachertitle", t == null ? "" : Store.get(t, "v_title"));
                row.add("dailyHomeworkPicRows", b.filesOf(id, "completeHomework_pic"));
                JsonArray details = new JsonArray();
                for (JsonObject d : s.find("homeworkdetail", x -> Store.get(x, "homeworkid").equals(id))) {
                    JsonObject detail = d.deepCopy();
                    detail.add("dailyHomeworkPicRows", b.filesOf(Store.get(d, "id"), "completeHomework_pic"));
                    details.add(detail);
                }
                row.add("homeworkdetail", details);
                rows.add(row);
            }
            return r.select(rows);
        });

        // error counts (teacher) or scores (parent) of three subjects: a detail row per subject
        b.paths.put("teacher/insertErrorHomework", r -> {
            JsonObject values = r.insert();
            String id = Store.get(values, "v_id");
            String[] counts = Store.get(values, "v_error_count").split(",", -1);
            String[] scores = Store.get(values, "v_score").split(",", -1);
            s.add("errorhomework", Store.row("v_id", id, "v_student_id", Store.get(values, "v_student_id"),
                    "v_classid", Store.get(values, "v_classid"), "v_record_user_id", Store.get(values, "v_record_user_id"),
                    "v_user_type", Store.get(values, "v_user_type"), "v_record_date", Store.get(values, "v_record_date"),
                    "v_subjects", Store.get(values, "v_subjects")));
            for (int i = 1; i <= 3; i++) {
                String detailId = Store.newId();
                s.add("errordetail", Store.row("v_id", detailId, "v_error_id", id, "v_subjects", String.valueOf(i),
                        "v_error_count", i <= counts.length ? counts[i - 1] : "",
                        "v_score", i <= scores.length ? scores[i - 1] : "",
                        "v_remark", Store.get(values, "subjects_remark_" + i)));
                for (JsonObject f : r.files.getOrDefault("errorHomework_pic_" + i, new ArrayList<>())) {
                    s.add("file", Backend.link(f, "errorHomework_pic_" + i, detailId));
                }
            }
            return null;
        });

        b.queries.put("getErrorHomeworkList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : s.rows("errorhomework")) {
                final String id = Store.get(h, "v_id");
                JsonObject row = Store.plain(h);
                JsonObject st = FamilyApi.student(s, Store.get(h, "v_student_id"));
                String user = Store.get(h, "v_record_user_id");
                JsonObject t = s.first("teacher", "v_fid", user);
                JsonObject p = s.first("family", "v_fid", user);
                JsonObject who = t != null ? t : p != null ? p : new JsonObject();
                row.addProperty("techerid", t == null ? "" : user);
                row.addProperty("studentname", Store.get(st, "name"));
                row.addProperty("student_jobcard_pic", Store.get(st, "jobcard_pic"));
                row.addProperty("studentGrade", Store.get(st, "gradename"));
                row.addProperty("studentClass", Store.get(st, "class"));
                row.addProperty("schoolName", Store.get(st, "schoolname"));
                row.addProperty("username", Store.get(who, "v_name"));
                row.addProperty("userPic", Store.get(who, "v_head_portrait"));
                JsonArray details = new JsonArray();
                for (JsonObject d : s.find("errordetail", x -> Store.get(x, "v_error_id").equals(id))) {
                    JsonObject detail = d.deepCopy();
                    detail.add("errorHomeworkPicRows", b.filesOf(Store.get(d, "v_id"), "errorHomework_pic"));
                    details.add(detail);
                }
                row.add("detailedRows", details);
                rows.add(row);
            }
            return r.select(rows);
        });

        b.queries.put("getOrderAuditList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : s.find("orders", x -> "1".equals(Store.get(x, "v_type")) && !"0".equals(Store.get(x, "v_state")))) {
                JsonObject st = FamilyApi.student(s, Store.get(o, "v_studentid"));
                JsonObject c = s.first("class", "v_id", Store.get(o, "v_classid"));
                rows.add(Store.row("studentId", Store.get(o, "v_studentid"), "orderId", Store.get(o, "v_id"),
                        "studentPic", Store.get(st, "jobcard_pic"), "studentName", Store.get(st, "name"),
                        "className", c == null ? "" : Store.get(c, "v_name"), "orderState", Store.get(o, "v_state"),
                        "classid", Store.get(o, "v_classid")));
            }
            return r.select(rows);
        });

        b.queries.put("getAudit_detailsByStudenId", r -> {
            JsonObject o = s.first("orders", "v_id", r.w("orderid"));
            if (o == null) {
                throw new Backend.Fail("订单不存在");
            }
            JsonObject detail = FamilyApi.student(s, r.w("fid")).deepCopy();
            JsonObject t = s.first("trusteeship", "v_id", Store.get(o, "v_trusteeshipid"));
            JsonObject c = s.first("class", "v_id", Store.get(o, "v_classid"));
            detail.addProperty("sex", Store.get(detail, "sexname"));
            detail.addProperty("trusticonUrl", t == null ? "" : Store.get(t, "v_iconurl"));
            detail.addProperty("trustName", t == null ? "" : Store.get(t, "v_name"));
            detail.addProperty("trustaddress", t == null ? "" : Store.get(t, "v_address"));
            detail.addProperty("isafternoon_care", t == null ? "" : Store.get(t, "v_isafternoon_care"));
            detail.addProperty("isnight_care", t == null ? "" : Store.get(t, "v_isnight_care"));
            detail.addProperty("classname", c == null ? "" : Store.get(c, "v_name"));
            detail.addProperty("orderstate", Store.get(o, "v_state"));
            detail.addProperty("orderid", Store.get(o, "v_id"));
            detail.addProperty("classid", Store.get(o, "v_classid"));
            JsonArray goods = new JsonArray();
            for (JsonObject g : PayApi.goods(s, o)) {
                goods.add(Store.row("goodName", Store.get(g, "goodName"), "orderid", Store.get(o, "v_id"),
                        "classid", Store.get(o, "v_classid"), "fid", Store.get(o, "v_studentid")));
            }
            detail.add("orderDetailsRows", goods);
            return detail;
        });

        // pass ("6") or refuse ("5"); a refusal gives the class place back
        b.paths.put("teacher/updateOrderAuditState", r -> {
            JsonObject o = r.selectOne(s.rows("orders"));
            if (o == null) {
                throw new Backend.Fail("订单不存在");
            }
            String state = Store.get(r.update(), "v_state");
            if ("5".equals(state) && !"5".equals(Store.get(o, "v_state"))) {
                PayApi.place(s, o, false);
            }
            o.addProperty("v_state", state);
            return null;
        });

        b.queries.put("getSuperviseReviewByClassID", r -> {
            JsonObject out = new JsonObject();
            out.add("reviewRows", r.select(s.rows("envreview")));
            return out;
        });

        // the parents' school homework of a class's students
        b.queries.put("getFamilyDailyHomeworkList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : s.rows("schoolhomework")) {
                JsonObject st = FamilyApi.student(s, Store.get(h, "v_studentid"));
                JsonObject p = s.first("family", "v_fid", Store.get(h, "v_family_id"));
                rows.add(Store.row("homeWorkId", Store.get(h, "v_id"), "classid", Store.get(h, "v_classid"),
                        "createtime", Store.get(h, "v_record_date"), "homeWorkcomment", Store.get(h, "v_comment"),
                        "studentpic", Store.get(st, "jobcard_pic"), "stuName", Store.get(st, "name"),
                        "grade", Store.get(st, "gradename"), "class", Store.get(st, "class"),
                        "schoolname", Store.get(st, "schoolname"),
                        "familyName", p == null ? "" : Store.get(p, "v_name"),
                        "familyPic", p == null ? "" : Store.get(p, "v_head_portrait"),
                        "relationship", p == null ? "" : FamilyApi.label(s, "relationship_type", Store.get(p, "v_relationship")),
                        "dailyHomeworkPicRows", b.filesOf(Store.get(h, "v_id"), "schoolHomework_pic")));
            }
            return r.select(rows);
        });
    }

    /** Tasks (open or the rest) with the names and pictures of who gave and who got them. */
    private static List<JsonObject> tasks(Store s, boolean open) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : s.rows("task")) {
            if (open == "1".equals(Store.get(task, "state"))) {
                JsonObject row = task.deepCopy();
                JsonObject from = s.first("teacher", "v_fid", Store.get(task, "userid"));
                JsonObject to = s.first("teacher", "v_fid", Store.get(task, "receive_useid"));
                row.addProperty("username", from == null ? "" : Store.get(from, "v_name"));
                row.addProperty("userPic", from == null ? "" : Store.get(from, "v_head_portrait"));
                row.addProperty("userTitle", from == null ? "" : Store.get(from, "v_title"));
                row.addProperty("receiveName", to == null ? "" : Store.get(to, "v_name"));
                rows.add(row);
            }
        }
        return rows;
    }
}
