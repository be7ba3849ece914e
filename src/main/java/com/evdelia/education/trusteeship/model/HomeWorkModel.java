/*
 * Holds one homework record as plain string fields plus a list of picture rows, with a getter and
 * setter for each field and no other logic. Every field starts null, including
 * dailyHomeworkPicRows, so a reader must null-check before iterating. Setters store the caller's
 * reference as given, so later changes to a list passed in show through its getter. The nested
 * picture-row type is its own class, distinct from the one with the same name in HomeWorkNewModel,
 * so rows cannot be passed between the two models without copying them field by field.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

public class HomeWorkModel {

    /**
     * Ids are kept as strings, so comparing them is textual; for example "07" and "7" are not
     * equal under equals.
     */
    private String id;
    private String studentid;
    private String trusteeshipid;
    private String classid;
    private String techerid;
    /**
     * record_date and homework_time are stored exactly as given, with no parsing or format check
     * on set.
     */
    private String record_date;
    private String subjects;
    /**
     * iscompletion is text, not a boolean, so callers must compare it against exact string values.
     * Nothing here ties incomplete_type or incomplete_desc to its value.
     */
    private String iscompletion;
    private String homework_time;
    private String comment;
    private String incomplete_type;
    private String incomplete_desc;
    private String studentName;
    /**
     * May be null, or may be empty. The getter returns the same list object that was set.
     */
    private List<DailyHomeworkPicRowsBean> dailyHomeworkPicRows;
    /**
     * A single string held beside the picture list and set independently of it.
     */
    private String student_jobcard_pic;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getTrusteeshipid() {
        return trusteeshipid;
    }

    public void setTrusteeshipid(String trusteeshipid) {
        this.trusteeshipid = trusteeshipid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getTecherid() {
        return techerid;
    }

    public void setTecherid(String techerid) {
        this.techerid = techerid;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getIscompletion() {
        return iscompletion;
    }

    public void setIscompletion(String iscompletion) {
        this.iscompletion = iscompletion;
    }

    public String getHomework_time() {
        return homework_time;
    }

    public void setHomework_time(String homework_time) {
        this.homework_time = homework_time;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getIncomplete_type() {
        return incomplete_type;
    }

    public void setIncomplete_type(String incomplete_type) {
        this.incomplete_type = incomplete_type;
    }

    public String getIncomplete_desc() {
        return incomplete_desc;
    }

    public void setIncomplete_desc(String incomplete_desc) {
        this.incomplete_desc = incomplete_desc;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public List<DailyHomeworkPicRowsBean> getDailyHomeworkPicRows() {
        return dailyHomeworkPicRows;
    }

    public void setDailyHomeworkPicRows(List<DailyHomeworkPicRowsBean> dailyHomeworkPicRows) {
        this.dailyHomeworkPicRows = dailyHomeworkPicRows;
    }

    public String getStudent_jobcard_pic() {
        return student_jobcard_pic;
    }

    public void setStudent_jobcard_pic(String student_jobcard_pic) {
        this.student_jobcard_pic = student_jobcard_pic;
    }

    /**
     * One attached picture row. Every field, v_size included, is a string, so a size must be
     * parsed before any numeric use, and parsing fails on null or non-numeric text.
     */
    public static class DailyHomeworkPicRowsBean {
        private String v_id;
        private String v_biztype;
        private String v_bizid;
        private String v_type;
        private String v_name;
        private String v_size;
        private String v_suffix;
        private String v_url;
        private String v_remark;

        public String getV_id() {
            return v_id;
        }

        public void setV_id(String v_id) {
            this.v_id = v_id;
        }

        public String getV_biztype() {
            return v_biztype;
        }

        public void setV_biztype(String v_biztype) {
            this.v_biztype = v_biztype;
        }

        public String getV_bizid() {
            return v_bizid;
        }

        public void setV_bizid(String v_bizid) {
            this.v_bizid = v_bizid;
        }

        public String getV_type() {
            return v_type;
        }

        public void setV_type(String v_type) {
            this.v_type = v_type;
        }

        public String getV_name() {
            return v_name;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public String getV_size() {
            return v_size;
        }

        public void setV_size(String v_size) {
            this.v_size = v_size;
        }

        public String getV_suffix() {
            return v_suffix;
        }

        public void setV_suffix(String v_suffix) {
            this.v_suffix = v_suffix;
        }

        public String getV_url() {
            return v_url;
        }

        public void setV_url(String v_url) {
            this.v_url = v_url;
        }

        public String getV_remark() {
            return v_remark;
        }

        public void setV_remark(String v_remark) {
            this.v_remark = v_remark;
        }
    }
}
