/*
 * Holds one entry of a list: student, school and user strings at the top, plus a list of
 * SchoolHomeWorkPicRowsBean picture rows. It is a plain holder with no logic. Every field is null
 * until its setter runs, and the picture list is stored and returned by reference rather than
 * copied.
 */
package com.evdelia.education.trusteeship.model.parent;

import java.util.List;

/**
 *  作业列表
 */

public class HomeWorkListModel {

    private String shw_id;
    private String studentid;
    private String shw_record_date;
    private String shw_comment;
    /**
     * Some names here use camel case (userName, userPic, studentName) while others use underscores
     * (shw_id, jobcard_pic). Each getter and setter follows its field's own spelling, so renaming
     * a field means renaming its pair too.
     */
    private String userName;
    private String userPic;
    private String schoolname;
    private String studentGrade;
    private String studentClass;
    private String studentName;
    /**
     * Named jobcard_pic here but student_jobcard_pic in WrongRecordModel and HomeWorkScoreModel,
     * so code that reads a picture from more than one of these models needs a different getter for
     * each.
     */
    private String jobcard_pic;

    public String getShw_id() {
        return shw_id;
    }

    public void setShw_id(String shw_id) {
        this.shw_id = shw_id;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getShw_record_date() {
        return shw_record_date;
    }

    public void setShw_record_date(String shw_record_date) {
        this.shw_record_date = shw_record_date;
    }

    public String getShw_comment() {
        return shw_comment;
    }

    public void setShw_comment(String shw_comment) {
        this.shw_comment = shw_comment;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getStudentGrade() {
        return studentGrade;
    }

    public void setStudentGrade(String studentGrade) {
        this.studentGrade = studentGrade;
    }

    public String getStudentClass() {
        return studentClass;
    }

    public void setStudentClass(String studentClass) {
        this.studentClass = studentClass;
    }

    /**
     * Declared mid-class, but it is an ordinary instance field like the ones above; it is null
     * until setSchoolHomeWorkPicRows runs, so check it before looping.
     */
    private List<SchoolHomeWorkPicRowsBean> schoolHomeWorkPicRows;

    /**
     * Returns the stored list itself, so changing it changes this entry.
     */
    public List<SchoolHomeWorkPicRowsBean> getSchoolHomeWorkPicRows() {
        return schoolHomeWorkPicRows;
    }

    public void setSchoolHomeWorkPicRows(List<SchoolHomeWorkPicRowsBean> schoolHomeWorkPicRows) {
        this.schoolHomeWorkPicRows = schoolHomeWorkPicRows;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getJobcard_pic() {
        return jobcard_pic;
    }

    public void setJobcard_pic(String jobcard_pic) {
        this.jobcard_pic = jobcard_pic;
    }

    /**
     * Static, so it needs no outer instance. It carries the same nine fields as WeekCookModel and
     * the error picture rows but shares no type with them.
     */
    public static class SchoolHomeWorkPicRowsBean {

        private String v_id;
        private String v_biztype;
        private String v_bizid;
        private String v_type;
        private String v_name;
        /**
         * Size is kept as a String, so numeric use must parse it and handle null or non-digit
         * text.
         */
        private String v_size;
        private String v_suffix;
        /**
         * Stored as given; nothing here checks that it is well formed.
         */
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
