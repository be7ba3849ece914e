/*
 * Data holder for the record shown in the sample below: string ids, description texts and a state,
 * plus a list of time slots with prices. It has only get/set pairs and no validation or defaults,
 * so every field is null, and money is 0.0, until set.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

public class CostTrusteeshipModel {
    /**
     * v_id : ef16cd2a5d5a42aea78a8080ace7dacc
     * v_trusteeshipid : 280fd1f1c05ac3c4fab1ec8f3c178a53
     * v_charge_des : 托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明托管费收取说明
     * v_dinner_exp : 餐费收取说明餐费收取说明餐费收取说明餐费收取说明餐费收取说明餐费收取说明餐费收取说明餐费收取说明餐费收取说明餐费收取说明餐费收取说明餐费收取说明
     * v_latest_instr : 最新说明最新说明最新说明最新说明最新说明最新说明最新说明最新说明最新说明最新说明最新说明最新说明最新说明最新说明最新说明
     * v_state : 1
     * selectTime : [{"time":"17:00-17:30","money":5},{"time":"17:30-18:00","money":5},{"time":"18:00-18:30","money":5},{"time":"18:30-19:00","money":5}]
     */

    private String v_id;
    private String v_trusteeshipid;
    private String v_charge_des;
    private String v_dinner_exp;
    private String v_latest_instr;
    /**
     * The state is a string, "1" in the sample, so compare it as text.
     */
    private String v_state;
    /**
     * Null when the payload has no selectTime key. Each entry pairs a range such as "17:00-17:30"
     * with its price.
     */
    private List<SelectTimeBean> selectTime;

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

    public String getV_charge_des() {
        return v_charge_des;
    }

    public void setV_charge_des(String v_charge_des) {
        this.v_charge_des = v_charge_des;
    }

    public String getV_dinner_exp() {
        return v_dinner_exp;
    }

    public void setV_dinner_exp(String v_dinner_exp) {
        this.v_dinner_exp = v_dinner_exp;
    }

    public String getV_latest_instr() {
        return v_latest_instr;
    }

    public void setV_latest_instr(String v_latest_instr) {
        this.v_latest_instr = v_latest_instr;
    }

    public String getV_state() {
        return v_state;
    }

    public void setV_state(String v_state) {
        this.v_state = v_state;
    }

    public List<SelectTimeBean> getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(List<SelectTimeBean> selectTime) {
        this.selectTime = selectTime;
    }

    /**
     * One slot. time is a free-form string that nothing here splits or parses, so the order and
     * overlap of slots are whatever the source sends.
     */
    public static class SelectTimeBean {
        /**
         * time : 17:00-17:30
         * money : 5
         */

        private String time;
        /**
         * Held as a double, so the sample's 5 reads as 5.0. Summing fractional prices in double
         * can pick up small rounding differences.
         */
        private double money;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
