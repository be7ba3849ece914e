/*
 * Holds one daily dish post as parsed from a reply: the author fields, title, release time and
 * text, and a list of picture rows. It has getters only, so every value comes from the parser.
 */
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
    /**
     * Each row holds one picture's address in v_url; the list is null if never set.
     */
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

    /**
     * Static, so rows can be created without an enclosing CookModel.
     */
    public static class DailyDishPicRowsBean {

        private String v_url;

        public String getV_url() {
            return v_url;
        }
    }
}
