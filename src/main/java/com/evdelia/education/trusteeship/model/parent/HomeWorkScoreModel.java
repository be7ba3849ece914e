/*
 * Holds one scored record as a three-level tree: the record's own strings, a list of
 * DetailedRowsBean rows, and under each row a list of ErrorHomeworkPicRowsBean picture entries. It
 * mirrors WrongRecordModel but adds recorder, user type, grade, class, school, username and user
 * picture fields, and each row adds v_score. The classes share no supertype with WrongRecordModel,
 * so one cannot stand in for the other even where the fields match. Nothing is validated, and
 * every field and list is null until set.
 */
package com.evdelia.education.trusteeship.model.parent;

import java.util.List;

/**
 * 家长端查看老师对作业评分
 */

public class HomeWorkScoreModel {

    private String id;
    private String student_id;
    private String classid;
    /**
     * The matching record in WrongRecordModel carries techerid instead, while this model has
     * record_user_id together with user_type, so code that maps one model to the other must pick
     * the right pair.
     */
    private String record_user_id;
    private String record_date;
    /**
     * A String like the UserType constants, so any check against them must use equals; "1" == new
     * String("1") is false.
     */
    private String user_type;
    private String studentname;
    private String student_jobcard_pic;
    private String studentGrade;
    private String studentClass;
    private String schoolName;
    /**
     * Spelled username here, while HomeWorkListModel uses userName; the getters differ the same
     * way (getUsername versus getUserName).
     */
    private String username;
    private String userPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getRecord_user_id() {
        return record_user_id;
    }

    public void setRecord_user_id(String record_user_id) {
        this.record_user_id = record_user_id;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getStudent_jobcard_pic() {
        return student_jobcard_pic;
    }

    public void setStudent_jobcard_pic(String student_jobcard_pic) {
        this.student_jobcard_pic = student_jobcard_pic;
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    /**
     * Declared after the getters but still an ordinary instance field; null until setDetailedRows
     * runs.
     */
    private List<DetailedRowsBean> detailedRows;

    /**
     * Returns the stored list, not a copy, so edits made through it change this record.
     */
    public List<DetailedRowsBean> getDetailedRows() {
        return detailedRows;
    }

    public void setDetailedRows(List<DetailedRowsBean> detailedRows) {
        this.detailedRows = detailedRows;
    }

    /**
     * Distinct from WrongRecordModel.DetailedRowsBean despite the same simple name, so files that
     * import both must fully qualify one. It has the same fields plus v_score.
     */
    public static class DetailedRowsBean {

        private String v_id;
        private String v_error_id;
        private String v_subjects;
        /**
         * Count held as a String; sorting as text puts "10" before "9", so parse before comparing.
         */
        private String v_error_count;
        private String v_remark;
        /**
         * Score held as a String and never parsed here, so numeric use must handle null and
         * non-numeric text; for example, Integer.parseInt(null) throws NumberFormatException.
         */
        private String v_score;
        /**
         * Null until setErrorHomeworkPicRows runs, so check it before iterating.
         */
        private List<ErrorHomeworkPicRowsBean> errorHomeworkPicRows;

        public String getV_id() {
            return v_id;
        }

        public void setV_id(String v_id) {
            this.v_id = v_id;
        }

        public String getV_error_id() {
            return v_error_id;
        }

        public void setV_error_id(String v_error_id) {
            this.v_error_id = v_error_id;
        }

        public String getV_subjects() {
            return v_subjects;
        }

        public void setV_subjects(String v_subjects) {
            this.v_subjects = v_subjects;
        }

        public String getV_error_count() {
            return v_error_count;
        }

        public void setV_error_count(String v_error_count) {
            this.v_error_count = v_error_count;
        }

        public String getV_remark() {
            return v_remark;
        }

        public void setV_remark(String v_remark) {
            this.v_remark = v_remark;
        }

        public String getV_score() {
            return v_score;
        }

        public void setV_score(String v_score) {
            this.v_score = v_score;
        }

        public List<ErrorHomeworkPicRowsBean> getErrorHomeworkPicRows() {
            return errorHomeworkPicRows;
        }

        public void setErrorHomeworkPicRows(List<ErrorHomeworkPicRowsBean> errorHomeworkPicRows) {
            this.errorHomeworkPicRows = errorHomeworkPicRows;
        }

        /**
         * Static nested holder with the same nine fields as WeekCookModel but its own type, so
         * moving data between them means copying each field.
         */
        public static class ErrorHomeworkPicRowsBean {

            private String v_id;
            private String v_biztype;
            private String v_bizid;
            private String v_type;
            private String v_name;
            /**
             * Stored as text, so any numeric use needs parsing.
             */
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

            /**
             * Returns the string exactly as set; nothing here checks its form.
             */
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
}
