/*
 * Wraps a list of review records; the getter returns the stored list itself, which is null until
 * set.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

public class SuperviseReviewEvnDataModel {
    private List<SuperviseReviewEvnModel> reviewRows;

    public List<SuperviseReviewEvnModel> getReviewRows() {
        return reviewRows;
    }

    public void setReviewRows(List<SuperviseReviewEvnModel> reviewRows) {
        this.reviewRows = reviewRows;
    }

}
