/*
 * Holds one homework record as a header plus a list of detail beans, each with its own completion
 * fields and picture rows. The header has student, class, techerid, teacher name and title, date
 * and a picture string. The data nests three levels deep: the model, then homeworkdetail, then
 * dailyHomeworkPicRows. Any level may be null until set, so walking the data needs a null check at
 * each step. Setters keep list references as given and getters return them, so the model shares
 * its lists with whoever set them. None of the three types holds logic beyond accessors.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

public class HomeWorkNewModel {

    private String id;
    /**
     * Ids are strings, so equality between them is textual.
     */
    private String studentid;
    private String classid;
    private String techerid;
    private String record_date;
    private String teacherName;
    private String studentName;
    private String teachertitle;
    private String student_jobcard_pic;
    /**
     * Each bean here carries its own subjects, iscompletion, comment and picture rows, so one
     * record can hold several such sets where HomeWorkModel holds only one. The list is null until
     * set.
     */
    private List<HomeworkdetailBean> homeworkdetail;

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

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudent_jobcard_pic() {
        return student_jobcard_pic;
    }

    public void setStudent_jobcard_pic(String student_jobcard_pic) {
        this.student_jobcard_pic = student_jobcard_pic;
    }

    public List<HomeworkdetailBean> getHomeworkdetail() {
        return homeworkdetail;
    }

    public void setHomeworkdetail(List<HomeworkdetailBean> homeworkdetail) {
        this.homeworkdetail = homeworkdetail;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeachertitle() {
        return teachertitle;
    }

    public void setTeachertitle(String teachertitle) {
        this.teachertitle = teachertitle;
    }

    /**
     * One detail entry. Its homeworkid is a plain string, and nothing here links it to the
     * enclosing model's id; keeping them consistent is up to whoever fills the beans.
     */
    public static class HomeworkdetailBean {

        private String id;
        private String homeworkid;
        private String subjects;
        /**
         * iscompletion is text, so checks on it must compare exact strings. It is null until set.
         */
        private String iscompletion;
        private String comment;
        private String incomplete_type;
        private String incomplete_desc;
        /**
         * Stored as an unparsed string.
         */
        private String homework_time;
        private List<DailyHomeworkPicRowsBean> dailyHomeworkPicRows;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getHomeworkid() {
            return homeworkid;
        }

        public void setHomeworkid(String homeworkid) {
            this.homeworkid = homeworkid;
        }

        public String getIncomplete_type() {
            return incomplete_type;
        }

        public void setIncomplete_type(String incomplete_type) {
            this.incomplete_type = incomplete_type;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getIncomplete_desc() {
            return incomplete_desc;
        }

        public void setIncomplete_desc(String incomplete_desc) {
            this.incomplete_desc = incomplete_desc;
        }

        public String getHomework_time() {
            return homework_time;
        }

        public void setHomework_time(String homework_time) {
            this.homework_time = homework_time;
        }

        public List<DailyHomeworkPicRowsBean> getDailyHomeworkPicRows() {
            return dailyHomeworkPicRows;
        }

        public void setDailyHomeworkPicRows(List<DailyHomeworkPicRowsBean> dailyHomeworkPicRows) {
            this.dailyHomeworkPicRows = dailyHomeworkPicRows;
        }

        /**
         * Nested inside HomeworkdetailBean, this type is distinct from
         * HomeWorkModel.DailyHomeworkPicRowsBean despite having identical fields. A list of one
         * cannot be assigned where the other is expected, so converting needs a field-by-field
         * copy.
         */
        public static class DailyHomeworkPicRowsBean {
            private String v_id;
            private String v_biztype;
            private String v_bizid;
            private String v_type;
            private String v_name;
            /**
             * v_size, like every v_ field, is a string that is not validated on set.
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
