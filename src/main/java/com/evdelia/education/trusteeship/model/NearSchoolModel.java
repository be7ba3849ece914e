/*
 * Holds a list of school rows parsed from a server reply. Gson, the converter RetrofitHelper
 * installs, fills the private fields by matching JSON keys to their names, so renaming a field
 * leaves it null. The outer class and RowsBean both implement Serializable, so a whole result or a
 * single row can go through SharedPreferencesUtils.saveObj. Any field type added later must also
 * be serializable.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;
import java.util.List;

/**
 * Schools near a point (reply of tfSchool/findNearbySchoolPosition), nearest first.
 */
public class NearSchoolModel implements Serializable {

    /**
     * Null when the reply has no rows key, so check it with CommonUtils.isListEmpty before calling
     * size().
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One school, with every field kept as the server's text and none converted. Every field has a
     * setter, so a row can also be built or edited locally, unlike the reply models here that only
     * expose getters.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String code;
        private String name;
        private String principal;
        private String address;
        /**
         * Longitude and latitude arrive as text. A map or distance calculation must parse them and
         * cope with null or non-numeric values.
         */
        private String longitude;
        private String latitude;
        private String type;
        private String scale;
        private String province;
        private String city;
        private String region;
        private String community;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
