/*
 * Holds one teacher's profile: identity, contact details, education, career dates, health and
 * several flags, read and written through plain getters and setters. Every field except age is a
 * String, and no accessor checks, trims or converts what it stores.
 */
package com.evdelia.education.trusteeship.model;

public class TeacherModel {

    /**
     * No equals or hashCode is defined, so two teachers with the same id are still different
     * objects in a set or as map keys.
     */
    private String v_fid;
    private String v_name;
    private String v_sex;
    /**
     * Identity and contact fields such as the id card, phone, QQ and email are kept as raw
     * strings, and nothing here checks their format or length.
     */
    private String v_idcard;
    private String v_nationality;
    private String v_native_place;
    private String v_address;
    private String v_university;
    /**
     * Age is a primitive int, so an unset teacher reads 0 rather than null, and a real age of 0
     * can't be told apart from a missing one.
     */
    private int v_age;
    /**
     * Working hours and entry time are text, so any date arithmetic, such as years of service,
     * needs parsing by the caller.
     */
    private String v_working_hours;
    private String v_entry_time;
    private String v_title;
    private String v_healthy;//健康状况
    private String v_phoneno;//手机号码
    private String v_qq;
    private String v_email;
    private String v_degree;
    private String v_oath;
    /**
     * Holds only a string for the portrait; no image is loaded or checked here.
     */
    private String v_head_portrait;
    /**
     * These two flags are strings, not booleans, so callers test them by string comparison and
     * must handle null.
     */
    private String v_isNurture;
    private String v_isCertificate;

    public String getV_fid() {
        return v_fid;
    }

    public void setV_fid(String v_fid) {
        this.v_fid = v_fid;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getV_sex() {
        return v_sex;
    }

    public void setV_sex(String v_sex) {
        this.v_sex = v_sex;
    }

    public String getV_idcard() {
        return v_idcard;
    }

    public void setV_idcard(String v_idcard) {
        this.v_idcard = v_idcard;
    }

    public String getV_nationality() {
        return v_nationality;
    }

    public void setV_nationality(String v_nationality) {
        this.v_nationality = v_nationality;
    }

    public String getV_native_place() {
        return v_native_place;
    }

    public void setV_native_place(String v_native_place) {
        this.v_native_place = v_native_place;
    }

    public String getV_address() {
        return v_address;
    }

    public void setV_address(String v_address) {
        this.v_address = v_address;
    }

    public String getV_university() {
        return v_university;
    }

    public void setV_university(String v_university) {
        this.v_university = v_university;
    }

    public int getV_age() {
        return v_age;
    }

    /**
     * Accepts any int, including negative values, with no range check.
     */
    public void setV_age(int v_age) {
        this.v_age = v_age;
    }

    public String getV_working_hours() {
        return v_working_hours;
    }

    public void setV_working_hours(String v_working_hours) {
        this.v_working_hours = v_working_hours;
    }

    public String getV_entry_time() {
        return v_entry_time;
    }

    public void setV_entry_time(String v_entry_time) {
        this.v_entry_time = v_entry_time;
    }

    public String getV_title() {
        return v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }

    public String getV_healthy() {
        return v_healthy;
    }

    public void setV_healthy(String v_healthy) {
        this.v_healthy = v_healthy;
    }

    public String getV_phoneno() {
        return v_phoneno;
    }

    public void setV_phoneno(String v_phoneno) {
        this.v_phoneno = v_phoneno;
    }

    public String getV_qq() {
        return v_qq;
    }

    public void setV_qq(String v_qq) {
        this.v_qq = v_qq;
    }

    public String getV_email() {
        return v_email;
    }

    public void setV_email(String v_email) {
        this.v_email = v_email;
    }

    public String getV_degree() {
        return v_degree;
    }

    public void setV_degree(String v_degree) {
        this.v_degree = v_degree;
    }

    public String getV_oath() {
        return v_oath;
    }

    public void setV_oath(String v_oath) {
        this.v_oath = v_oath;
    }

    public String getV_head_portrait() {
        return v_head_portrait;
    }

    public void setV_head_portrait(String v_head_portrait) {
        this.v_head_portrait = v_head_portrait;
    }

    public String getV_isNurture() {
        return v_isNurture;
    }

    public void setV_isNurture(String v_isNurture) {
        this.v_isNurture = v_isNurture;
    }

    public String getV_isCertificate() {
        return v_isCertificate;
    }

    public void setV_isCertificate(String v_isCertificate) {
        this.v_isCertificate = v_isCertificate;
    }
}
