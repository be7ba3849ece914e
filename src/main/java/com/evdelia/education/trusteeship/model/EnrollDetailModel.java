/*
 * Holds one order's detail for the audit screen. The reply parser fills it, and the class exposes
 * getters only. It covers the centre, the class, the child's personal and school details, the care
 * choices, the order state and the goods rows. No value is checked or converted, so each getter
 * returns the text exactly as parsed, or null if it was never set.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

/**
 * The detail of an order to audit: centre, class, student and goods (teacher/getAudit_detailsByStudenId).
 */
public class EnrollDetailModel {

    private String orderid;
    private String trusticonUrl;
    private String trustName;
    private String trustaddress;
    private String classname;
    private String name;
    private String sex;
    private String schoolname;
    private String gradename;
    private String headmaster;
    private String headmaster_phone;
    private String anaphylaxis;
    private String birthdate;
    private String hobby;
    private String jobcard_pic;
    /**
     * The care choices are kept as text rather than booleans, so callers compare strings.
     */
    private String isafternoon_care;
    private String isnight_care;
    /**
     * The order state is text too; this class does not check its values.
     */
    private String orderstate;
    /**
     * classid and fid appear again in each goods row below, alongside the order id.
     */
    private String classid;
    private String fid;
    /**
     * One row per good on the order; each row repeats the order, class and fid values.
     */
    private List<OrderDetailsRowsBean> orderDetailsRows;

    public String getOrderid() {
        return orderid;
    }

    public String getTrusticonUrl() {
        return trusticonUrl;
    }

    public String getTrustName() {
        return trustName;
    }

    public String getTrustaddress() {
        return trustaddress;
    }

    public String getClassname() {
        return classname;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public String getGradename() {
        return gradename;
    }

    public String getHeadmaster() {
        return headmaster;
    }

    public String getHeadmaster_phone() {
        return headmaster_phone;
    }

    public String getAnaphylaxis() {
        return anaphylaxis;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getHobby() {
        return hobby;
    }

    public String getJobcard_pic() {
        return jobcard_pic;
    }

    public String getIsafternoon_care() {
        return isafternoon_care;
    }

    public String getIsnight_care() {
        return isnight_care;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public String getClassid() {
        return classid;
    }

    public String getFid() {
        return fid;
    }

    public List<OrderDetailsRowsBean> getOrderDetailsRows() {
        return orderDetailsRows;
    }

    /**
     * Static, so rows can be created without an enclosing detail object.
     */
    public static class OrderDetailsRowsBean {

        private String goodName;
        private String orderid;
        private String classid;
        private String fid;

        public String getGoodName() {
            return goodName;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getClassid() {
            return classid;
        }

        public String getFid() {
            return fid;
        }
    }
}
