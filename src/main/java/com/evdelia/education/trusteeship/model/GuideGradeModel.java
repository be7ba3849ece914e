package com.evdelia.education.trusteeship.model;

/**
 * A study-guide plate of a grade (appMenu/getplate): masterid is the grade "1".."6".
 */
public class GuideGradeModel {

    private String id;
    private String masterid;

    public String getId() {
        return id;
    }

    public String getMasterid() {
        return masterid;
    }
}
