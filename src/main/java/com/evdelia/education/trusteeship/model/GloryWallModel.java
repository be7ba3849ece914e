/*
 * Holds one monthly record with ids, a month and an image URL, as get/set pairs with no logic.
 */
package com.evdelia.education.trusteeship.model;

public class GloryWallModel {

    /**
     * monthtid : 1983472984723t
     * schoolid : schoolid-345354994854848-----
     * which_month : 8
     * studentid : 部分学生ID-1%
     * url : 图片地址1%
     */

    private String monthtid;
    private String schoolid;
    /**
     * The month is a string, "8" in the sample, and is not parsed.
     */
    private String which_month;
    /**
     * Sample values end in "%"; the raw string is stored and nothing here splits it.
     */
    private String studentid;
    /**
     * A relative URL here would get HttpUtils.HOST_URL prefixed when passed to ImageUtils.loadImg.
     */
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
