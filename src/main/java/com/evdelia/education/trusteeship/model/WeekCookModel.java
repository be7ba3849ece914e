/*
 * Plain data holder with nine string fields and matching getters and setters; nothing is
 * validated, converted or defaulted, so every field stays null until its setter runs.
 */
package com.evdelia.education.trusteeship.model;

/**
 * 一周食谱
 */

public class WeekCookModel {

    /**
     * The same nine field names recur in the picture-row classes nested in WrongRecordModel,
     * HomeWorkListModel and HomeWorkScoreModel, yet these are separate types with no shared
     * parent, so one cannot be passed where another is expected.
     */
    private String v_id;
    private String v_biztype;
    private String v_bizid;
    private String v_type;
    private String v_name;
    /**
     * Stored as a String, so any numeric use must parse it and deal with null or non-numeric text.
     */
    private String v_size;
    private String v_suffix;
    /**
     * Stored as given; nothing here checks its form.
     */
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
