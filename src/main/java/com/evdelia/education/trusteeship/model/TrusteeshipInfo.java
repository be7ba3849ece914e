/*
 * Groups the four parts of a centre's detail reply: the centre, its head teacher, the teacher list
 * and the picture list. It also holds head, the only top-level field with a setter. Only the
 * centre bean is Serializable, so that part alone can be stored with
 * SharedPreferencesUtils.saveObj. The outer object can't be stored that way unless it and
 * PostHeadModel become serializable.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of a care centre (trusteeship/getTruteeshipListById): the centre, its head teacher,
 * teachers and pictures; head is the request header the detail page hands to its web view.
 */
public class TrusteeshipInfo {

    private TruteeshipInfoBean truteeshipInfo;
    /**
     * Filled from the reply key headteacher, and null when that key is absent.
     */
    private headTeacher headteacher;
    private List<TeacherListRowsBean> teacherListRows;
    private List<TrusteeshipPicRowsBean> trusteeshipPicRows;
    /**
     * Stays null until setHead is called, unless the reply itself carries a head key.
     */
    private PostHeadModel head;

    public TruteeshipInfoBean getTruteeshipInfo() {
        return truteeshipInfo;
    }

    public headTeacher getHeadteacher() {
        return headteacher;
    }

    public List<TeacherListRowsBean> getTeacherListRows() {
        return teacherListRows;
    }

    public List<TrusteeshipPicRowsBean> getTrusteeshipPicRows() {
        return trusteeshipPicRows;
    }

    public PostHeadModel getHead() {
        return head;
    }

    public void setHead(PostHeadModel head) {
        this.head = head;
    }

    /**
     * The centre itself. Introduction and environment have setters, so those two texts can be
     * replaced after parsing while the other fields keep their parsed values.
     */
    public static class TruteeshipInfoBean implements Serializable {

        private String v_id;
        private String v_name;
        private String v_address;
        private String v_iconurl;
        private String v_introduction;
        private String v_environment;
        /**
         * The coordinates and evaluate are text, so parse them before using them as numbers.
         */
        private String v_latitude;
        private String v_longitude;
        private String evaluate;

        public String getV_id() {
            return v_id;
        }

        public String getV_name() {
            return v_name;
        }

        public String getV_address() {
            return v_address;
        }

        public String getV_iconurl() {
            return v_iconurl;
        }

        public String getV_introduction() {
            return v_introduction;
        }

        public void setV_introduction(String v_introduction) {
            this.v_introduction = v_introduction;
        }

        public String getV_environment() {
            return v_environment;
        }

        public void setV_environment(String v_environment) {
            this.v_environment = v_environment;
        }

        public String getV_latitude() {
            return v_latitude;
        }

        public String getV_longitude() {
            return v_longitude;
        }

        public String getEvaluate() {
            return evaluate;
        }
    }

    public static class headTeacher {

        private String teacherid;
        private String teachername;

        public String getTeacherid() {
            return teacherid;
        }

        public void setTeacherid(String teacherid) {
            this.teacherid = teacherid;
        }

        public String getTeachername() {
            return teachername;
        }

        public void setTeachername(String teachername) {
            this.teachername = teachername;
        }
    }

    public static class TeacherListRowsBean {

        /**
         * Only fid and name are taken from each teacher entry. Gson ignores any other keys in that
         * entry.
         */
        private String fid;
        private String name;

        public String getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }
    }

    public static class TrusteeshipPicRowsBean {

        /**
         * One picture, known only by its URL. The list keeps the reply's order.
         */
        private String v_url;

        public String getV_url() {
            return v_url;
        }
    }
}
