/*
 * Holds a list of school rows, each a flat bean of string fields with no logic. The outer class
 * only wraps the list, which callers read or replace through the getter and setter. Each row is
 * filled and read field by field through its own accessors. No field is checked or converted here,
 * so every value, the coordinates included, leaves as exactly the string that was set.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

public class SchoolModel {

    /**
     * Null until setSchoolListRows is called; the model never creates an empty list itself, so
     * callers must handle null.
     */
    private List<SchoolListRowsBean> schoolListRows;

    public List<SchoolListRowsBean> getSchoolListRows() {
        // Returns the stored list itself, not a copy, so adding or removing rows through the
        // result changes this model.
        return schoolListRows;
    }

    public void setSchoolListRows(List<SchoolListRowsBean> schoolListRows) {
        // Keeps the caller's list reference as is, so later changes the caller makes to that list
        // show up here; passing null clears it.
        this.schoolListRows = schoolListRows;
    }

    /**
     * Declared static, so rows can be created without an enclosing SchoolModel instance.
     */
    public static class SchoolListRowsBean {

        private String v_id;
        private String v_code;
        private String v_name;
        private String v_principal;
        private String v_address;
        /**
         * Longitude and latitude are kept as text, so any numeric use needs parsing by the caller,
         * which must cope with null or non-numeric strings.
         */
        private String v_longitude;
        private String v_latitude;
        private String v_type;
        private String v_scale;
        private String v_province;
        private String v_city;
        private String v_region;
        private String v_community;
        private String v_remark;

        public String getV_id() {
            return v_id;
        }

        public void setV_id(String v_id) {
            this.v_id = v_id;
        }

        public String getV_code() {
            return v_code;
        }

        public void setV_code(String v_code) {
            this.v_code = v_code;
        }

        public String getV_name() {
            return v_name;
        }

        public void setV_name(String v_name) {
            this.v_name = v_name;
        }

        public String getV_principal() {
            return v_principal;
        }

        public void setV_principal(String v_principal) {
            this.v_principal = v_principal;
        }

        public String getV_address() {
            return v_address;
        }

        public void setV_address(String v_address) {
            this.v_address = v_address;
        }

        public String getV_longitude() {
            return v_longitude;
        }

        public void setV_longitude(String v_longitude) {
            this.v_longitude = v_longitude;
        }

        public String getV_latitude() {
            return v_latitude;
        }

        public void setV_latitude(String v_latitude) {
            this.v_latitude = v_latitude;
        }

        public String getV_type() {
            return v_type;
        }

        public void setV_type(String v_type) {
            this.v_type = v_type;
        }

        public String getV_scale() {
            return v_scale;
        }

        public void setV_scale(String v_scale) {
            this.v_scale = v_scale;
        }

        public String getV_province() {
            return v_province;
        }

        public void setV_province(String v_province) {
            this.v_province = v_province;
        }

        public String getV_city() {
            return v_city;
        }

        public void setV_city(String v_city) {
            this.v_city = v_city;
        }

        public String getV_region() {
            return v_region;
        }

        public void setV_region(String v_region) {
            this.v_region = v_region;
        }

        public String getV_community() {
            return v_community;
        }

        public void setV_community(String v_community) {
            this.v_community = v_community;
        }

        public String getV_remark() {
            return v_remark;
        }

        public void setV_remark(String v_remark) {
            this.v_remark = v_remark;
        }
    }
}
