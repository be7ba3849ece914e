/*
 * Holds one record as a tree of three levels: the record's own string fields, a list of
 * DetailedRowsBean rows, and under each row a list of ErrorHomeworkPicRowsBean entries. Every
 * level is a plain getter/setter holder with no logic, so the tree is only as complete as whatever
 * fills it. Lists are stored and returned by reference, so a caller that changes a returned list
 * changes the record itself. Any field, lists included, is null until set.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

/**
 * 错题 Model
 */

public class WrongRecordModel {

    private String id;
    private String student_id;
    private String classid;
    private String techerid;
    private String record_date;
    private String studentname;
    private String student_jobcard_pic;
    /**
     * Null until setDetailedRows runs, so code walking the tree must check for null as well as for
     * an empty list before iterating.
     */
    private List<DetailedRowsBean> detailedRows;

    public String getStudent_jobcard_pic() {
        return student_jobcard_pic;
    }

    public void setStudent_jobcard_pic(String student_jobcard_pic) {
        this.student_jobcard_pic = student_jobcard_pic;
    }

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

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    /**
     * Returns the same list object that was set, with no copy, so edits made through it reach this
     * record.
     */
    public List<DetailedRowsBean> getDetailedRows() {
        return detailedRows;
    }

    public void setDetailedRows(List<DetailedRowsBean> detailedRows) {
        this.detailedRows = detailedRows;
    }

    /**
     * Static, so a row can be created without an outer WrongRecordModel. Its simple name clashes
     * with HomeWorkScoreModel.DetailedRowsBean, a different type with an extra score field, so
     * code that uses both must qualify the names.
     */
    public static class DetailedRowsBean {

        private String v_id;
        private String v_error_id;
        private String v_subjects;
        /**
         * A count kept as a String, so comparing or adding counts needs parsing first; as text,
         * "10" sorts before "9".
         */
        private String v_error_count;
        private String v_remark;
        /**
         * Second list level, null until set, like detailedRows above.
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

        /**
         * Returns the stored list directly, so adding pictures through it changes this row.
         */
        public List<ErrorHomeworkPicRowsBean> getErrorHomeworkPicRows() {
            return errorHomeworkPicRows;
        }

        public void setErrorHomeworkPicRows(List<ErrorHomeworkPicRowsBean> errorHomeworkPicRows) {
            this.errorHomeworkPicRows = errorHomeworkPicRows;
        }

        /**
         * Has the same nine fields as WeekCookModel and the other picture-row classes but is a
         * separate type, so values must be copied field by field to move between them.
         */
        public static class ErrorHomeworkPicRowsBean {

            private String v_id;
            private String v_biztype;
            private String v_bizid;
            private String v_type;
            private String v_name;
            private String v_size;
            private String v_suffix;
            /**
             * Stored as given, with no check of its form; null here means the setter was never
             * called or was passed null.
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
}
