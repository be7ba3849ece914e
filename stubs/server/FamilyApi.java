package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement of the app's backend (see Backend): guardians, students and the school
 * homework parents upload.
 *
 * Tables: family (tf_table[29]: the main guardian has v_fid = the parent's user id, other members
 * have v_pid = it); student (tf_table[32], plus v_familyid, v_classid, v_trusteeshipid and
 * v_jobcard_pic); schoolhomework (tf_table[01][20180320], pictures as file rows).
 * Students are answered with plain keys and the labels schoolname, gradename and sexname.
 */
class FamilyApi {

    static void register(final Backend b) {
        final Store s = b.store;

        b.paths.put("family/getFamilyInfo", r -> {
            final String fid = r.w("v_fid");
            JsonArray others = new JsonArray();
            for (JsonObject o : s.find("family", x -> Store.get(x, "v_pid").equals(fid))) {
                JsonObject other = Store.plain(o);
                other.remove("pid");
                other.addProperty("v_pid", fid);
                others.add(other);
            }
            JsonObject out = new JsonObject();
            out.add("familyInfo", s.first("family", "v_fid", fid));
            out.add("otherFamilyInfo", others);
            out.add("studentListRows", Req.array(students(s, "familyid", fid)));
            return out;
        });

        // the main guardian's row, made when missing
        b.paths.put("family/updateFamilyInfo", r -> {
            JsonObject row = s.first("family", "v_fid", r.w("v_fid"));
            if (row == null) {
                row = s.add("family", guardian(r.w("v_fid"), ""));
            }
            Store.update(row, r.update());
            b.attach(row, r);
            return null;
        });

        b.paths.put("family/deleteOtherFamilyInfo", r -> {
            s.rows("family").removeAll(s.find("family", x -> Store.get(x, "v_fid").equals(r.w("v_family_id"))
                    && Store.get(x, "v_pid").equals(r.w("v_family_pid"))));
            return null;
        });

        b.paths.put("student/insertStudentInfo", r -> {
            JsonObject values = r.insert();
            values.addProperty("v_familyid", r.w("parentid"));
            values.addProperty("v_classid", "");
            values.addProperty("v_trusteeshipid", "");
            for (JsonObject row : s.insert("student", values)) {
                b.attach(row, r);
            }
            return null;
        });

        b.queries.put("family_student_table[20180111][001]", r -> r.select(students(s, null, null)));
        b.queries.put("getStudentByClassId[20180203][001]", r -> r.select(students(s, null, null)));

        b.queries.put("getStudenFamilyInfo", r -> {
            JsonObject student = s.first("student", "v_fid", r.w("studentid"));
            if (student == null) {
                throw new Backend.Fail("学生不存在");
            }
            JsonObject parent = s.first("family", "v_fid", Store.get(student, "v_familyid"));
            return Store.row("fid", Store.get(student, "v_familyid"),
                    "name", parent == null ? "" : Store.get(parent, "v_name"),
                    "phoneno", parent == null ? "" : Store.get(parent, "v_phoneno"));
        });

        b.queries.put("getSchoolHomeworkByStudentID", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : s.rows("schoolhomework")) {
                JsonObject st = student(s, Store.get(h, "v_studentid"));
                JsonObject parent = s.first("family", "v_fid", Store.get(h, "v_family_id"));
                rows.add(Store.row("shw_id", Store.get(h, "v_id"), "studentid", Store.get(h, "v_studentid"),
                        "shw_record_date", Store.get(h, "v_record_date"), "shw_comment", Store.get(h, "v_comment"),
                        "userName", parent == null ? "" : Store.get(parent, "v_name"),
                        "userPic", parent == null ? "" : Store.get(parent, "v_head_portrait"),
                        "schoolname", Store.get(st, "schoolname"), "studentGrade", Store.get(st, "gradename"),
                        "studentClass", Store.get(st, "class"), "studentName", Store.get(st, "name"),
                        "jobcard_pic", Store.get(st, "jobcard_pic"),
                        "schoolHomeWorkPicRows", b.filesOf(Store.get(h, "v_id"), "schoolHomework_pic")));
            }
            return r.select(rows);
        });
    }

    /** An empty main-guardian row for a parent's user id. */
    static JsonObject guardian(String fid, String phone) {
        return Store.row("v_fid", fid, "v_name", "", "v_sex", "", "v_nation", "", "v_birth_date", "",
                "v_relationship", "", "v_phoneno", phone, "v_ismaster_guardians", "1", "v_email", "",
                "v_jobtype", "", "v_address", "", "v_head_portrait", "");
    }

    /** The students (plain keys, with labels) whose column equals value; all when column is null. */
    static List<JsonObject> students(Store s, String column, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.rows("student")) {
            if (column == null || Store.get(row, column).equals(value)) {
                JsonObject st = Store.plain(row);
                JsonObject school = s.first("school", "v_id", Store.get(row, "v_school"));
                st.addProperty("schoolname", school == null ? "" : Store.get(school, "v_name"));
                st.addProperty("gradename", label(s, "grade_type", Store.get(row, "v_grade")));
                st.addProperty("sexname", label(s, "sex", Store.get(row, "v_sex")));
                out.add(st);
            }
        }
        return out;
    }

    /** One student (plain keys, with labels), or an empty object. */
    static JsonObject student(Store s, String fid) {
        for (JsonObject st : students(s, "v_fid", fid)) {
            return st;
        }
        return new JsonObject();
    }

    static String label(Store s, String type, String value) {
        for (JsonObject d : s.rows("dict")) {
            if (Store.get(d, "dict_type").equals(type) && Store.get(d, "value").equals(value)) {
                return Store.get(d, "label");
            }
        }
        return "";
    }
}
