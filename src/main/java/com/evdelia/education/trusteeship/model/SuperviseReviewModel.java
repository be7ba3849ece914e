/*
 * Holds one review and its scored items. It is not Serializable, unlike the school and centre row
 * models, so SharedPreferencesUtils.saveObj can't store it.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

/**
 * A supervisor's review of a teacher (teacher/getSuperviseReviewByTeacherID) with its scored items.
 * showAll is the list's expand state, not sent by the server.
 */
public class SuperviseReviewModel {

    private String skin;
    private String reviewName;
    private String reviewTime;
    private String title;
    /**
     * Defaults to false on parsing because the reply never carries it. Every review therefore
     * starts not fully shown until setShowAll(true) is called.
     */
    private boolean showAll;
    private List<ReviewDetailedRowsBean> tempReviewDetailedRows;

    public String getSkin() {
        return skin;
    }

    public String getReviewName() {
        return reviewName;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public List<ReviewDetailedRowsBean> getTempReviewDetailedRows() {
        return tempReviewDetailedRows;
    }

    public static class ReviewDetailedRowsBean {

        /**
         * The score arrives as text, so parse it before any arithmetic.
         */
        private String fraction;
        private String item;
        private String remark;

        public String getFraction() {
            return fraction;
        }

        public String getItem() {
            return item;
        }

        public String getRemark() {
            return remark;
        }
    }
}
