/*
 * Describes one homework entry for a student: the student, a family member and their relationship,
 * grade, class and school, a comment, and a list of attached file rows. Gson maps JSON onto these
 * fields, and the only rename is classX, which is bound to the JSON key "class". All values stay
 * strings and pass through the accessors unchanged.
 */
package com.evdelia.education.trusteeship.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodayHomeWorkListModel {
    private String studentpic;
    private String familyName;
    private String familyPic;
    private String relationship;
    private String createtime;
    private String stuName;
    private String grade;
    /**
     * "class" is a Java keyword and cannot be a field name, so the field is classX, and this
     * annotation makes Gson read and write it under the key "class". Other fields use their Java
     * names as keys unless the Gson instance sets a naming policy.
     */
    @SerializedName("class")
    private String classX;
    private String schoolname;
    /**
     * The comment is stored as given; an empty or null comment is not replaced with any default.
     */
    private String homeWorkcomment;
    private String classid;
    private String homeWorkId;

    public String getStudentpic() {
        return studentpic;
    }

    public void setStudentpic(String studentpic) {
        this.studentpic = studentpic;
    }

    public String getHomeWorkId() {
        return homeWorkId;
    }

    public void setHomeWorkId(String homeWorkId) {
        this.homeWorkId = homeWorkId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyPic() {
        return familyPic;
    }

    public void setFamilyPic(String familyPic) {
        this.familyPic = familyPic;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Callers use getClassX and setClassX; the name "class" exists only in the JSON form.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getHomeWorkcomment() {
        return homeWorkcomment;
    }

    public void setHomeWorkcomment(String homeWorkcomment) {
        this.homeWorkcomment = homeWorkcomment;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    /**
     * This field comes after the methods, which has no effect. It stays null until it is set or
     * until Gson finds the key, so check it before iterating.
     */
    private List<DailyHomeworkPicRowsBean> dailyHomeworkPicRows;

    public List<DailyHomeworkPicRowsBean> getDailyHomeworkPicRows() {
        // Returns the held list, not a copy, so edits made through it change this entry.
        return dailyHomeworkPicRows;
    }

    public void setDailyHomeworkPicRows(List<DailyHomeworkPicRowsBean> dailyHomeworkPicRows) {
        this.dailyHomeworkPicRows = dailyHomeworkPicRows;
    }

    /**
     * Static nested, so each file row can be constructed without a TodayHomeWorkListModel
     * instance.
     */
    public static class DailyHomeworkPicRowsBean {
        /**
         * Each row carries its own v_bizid and v_biztype, and nothing here checks them against
         * homeWorkId.
         */
        private String v_bizid;
        private String v_name;
        private String v_biztype;
        /**
         * The size is text, not a number, so any size limit or arithmetic needs parsing, and null
         * or non-numeric values must be handled.
         */
        private String v_size;
        /**
         * The URL is kept as a plain string and is not resolved or validated here, nor compared
         * with v_suffix.
         */
        private String v_url;
        private String v_id;
        private String v_remark;
        private String v_type;
        private String v_suffix;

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
