package com.evdelia.education.trusteeship.model;

import java.util.List;

/**
 * A daily dish post with its teacher and pictures (teacher/getDailyDishByTeacherID).
 */
public class CookModel {

    private String skin;
    private String username;
    private String title;
    private String release_time;
    private String release_content;
    private List<DailyDishPicRowsBean> dailyDishPicRows;

    public String getSkin() {
        return skin;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getRelease_content() {
        return release_content;
    }

    public List<DailyDishPicRowsBean> getDailyDishPicRows() {
        return dailyDishPicRows;
    }

    public static class DailyDishPicRowsBean {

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

        public String getV_biztype() {
            return v_biztype;
        }

        public String getV_bizid() {
            return v_bizid;
        }

        public String getV_type() {
            return v_type;
        }

        public String getV_name() {
            return v_name;
        }

        public String getV_size() {
            return v_size;
        }

        public String getV_suffix() {
            return v_suffix;
        }

        public String getV_url() {
            return v_url;
        }

        public String getV_remark() {
            return v_remark;
        }
    }
}
