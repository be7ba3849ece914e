/*
 * Plain holder of five string fields with getter and setter pairs and no logic. Every field,
 * which_month included, stays null until set and is stored unparsed, so any numeric or date use
 * needs parsing by the caller. monthtid is a field of its own, separate from studentid and
 * schoolid.
 */
package com.evdelia.education.trusteeship.model;

public class MonthStarModel {

    private String monthtid;
    private String schoolid;
    private String which_month;
    private String studentid;
    private String url;

    public String getMonthtid() {
        return monthtid;
    }

    public void setMonthtid(String monthtid) {
        this.monthtid = monthtid;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getWhich_month() {
        return which_month;
    }

    public void setWhich_month(String which_month) {
        this.which_month = which_month;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
