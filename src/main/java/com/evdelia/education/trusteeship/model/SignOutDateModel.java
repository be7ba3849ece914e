/*
 * Carries one sign record as nine string fields, with plain getters and setters and no validation.
 * It implements Serializable, and every field is a String, so instances can pass through Java
 * serialization.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;

public class SignOutDateModel implements Serializable {
    private String v_id;
    /**
     * All ids, including this one, stay null until set; no default or empty string is assigned.
     */
    private String v_trusteeshipid;
    private String v_classid;
    private String v_studentid;
    /**
     * The time is stored as raw text with no enforced format, so ordering or comparing sign times
     * needs parsing by the caller.
     */
    private String v_signtime;
    /**
     * A user id and a user type are kept as two separate strings, and nothing here requires both
     * to be set together.
     */
    private String v_signCard_user_id;
    private String v_type;
    private String v_trusteeshiptype;
    private String v_signCard_user_type;

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getV_trusteeshipid() {
        return v_trusteeshipid;
    }

    public void setV_trusteeshipid(String v_trusteeshipid) {
        this.v_trusteeshipid = v_trusteeshipid;
    }

    public String getV_classid() {
        return v_classid;
    }

    public void setV_classid(String v_classid) {
        this.v_classid = v_classid;
    }

    public String getV_studentid() {
        return v_studentid;
    }

    public void setV_studentid(String v_studentid) {
        this.v_studentid = v_studentid;
    }

    public String getV_signtime() {
        return v_signtime;
    }

    public void setV_signtime(String v_signtime) {
        this.v_signtime = v_signtime;
    }

    public String getV_signCard_user_id() {
        return v_signCard_user_id;
    }

    public void setV_signCard_user_id(String v_signCard_user_id) {
        this.v_signCard_user_id = v_signCard_user_id;
    }

    public String getV_type() {
        return v_type;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }

    public String getV_trusteeshiptype() {
        return v_trusteeshiptype;
    }

    public void setV_trusteeshiptype(String v_trusteeshiptype) {
        this.v_trusteeshiptype = v_trusteeshiptype;
    }

    public String getV_signCard_user_type() {
        return v_signCard_user_type;
    }

    public void setV_signCard_user_type(String v_signCard_user_type) {
        this.v_signCard_user_type = v_signCard_user_type;
    }


}
