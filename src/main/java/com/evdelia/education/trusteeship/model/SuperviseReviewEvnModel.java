/*
 * Describes one review record: ids, user, time, type, overall score and display text, plus a list
 * of detail rows that each name an item and a qualification value. A boolean showAll sits
 * alongside the data and is read through isShowAll. Nothing is computed or checked, and every
 * value is returned as given.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

public class SuperviseReviewEvnModel {

    private String envir_id;
    private String id;
    private String reviewID;
    private String userID;
    private String reviewTime;
    private String type;
    /**
     * The score is text, not a number, so sums or comparisons need parsing by the caller.
     */
    private String overall_score;
    /**
     * A primitive, so it reads false until set and can't be null; a missing value can't be told
     * apart from false.
     */
    private boolean showAll;

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReviewID() {
        return reviewID;
    }

    public void setReviewID(String reviewID) {
        this.reviewID = reviewID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOverall_score() {
        return overall_score;
    }

    public void setOverall_score(String overall_score) {
        this.overall_score = overall_score;
    }

    public String getEnvir_id() {
        return envir_id;
    }

    public void setEnvir_id(String envir_id) {
        this.envir_id = envir_id;
    }

    public String getReviewName() {
        return reviewName;
    }

    public void setReviewName(String reviewName) {
        this.reviewName = reviewName;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the list reference held by this record, which is null until setReviewDetailedRows
     * runs; edits made through it change the record.
     */
    public List<ReviewDetailedRowsBean> getReviewDetailedRows() {
        return reviewDetailedRows;
    }

    public void setReviewDetailedRows(List<ReviewDetailedRowsBean> reviewDetailedRows) {
        this.reviewDetailedRows = reviewDetailedRows;
    }

    /**
     * These fields come after the methods that use them, but Java resolves fields across the whole
     * class body, so the order has no effect.
     */
    private String reviewName;
    private String classname;
    private String skin;
    private String title;
    private List<ReviewDetailedRowsBean> reviewDetailedRows;

    /**
     * Static nested, so detail rows can be built on their own. Each row holds its own review_id,
     * and nothing here checks that it matches the outer reviewID.
     */
    public static class ReviewDetailedRowsBean {

        private String review_id;
        private String item;
        /**
         * The qualified state is a string rather than a boolean, so callers compare text values
         * and must allow for null.
         */
        private String is_qualified;

        public String getReview_id() {
            return review_id;
        }

        public void setReview_id(String review_id) {
            this.review_id = review_id;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getIs_qualified() {
            return is_qualified;
        }

        public void setIs_qualified(String is_qualified) {
            this.is_qualified = is_qualified;
        }
    }
}
