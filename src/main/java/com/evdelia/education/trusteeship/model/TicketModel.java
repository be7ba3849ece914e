/*
 * Represents one ticket record with upper-case field names. Most fields are strings, but ISOUTTIME
 * and AMOUNT are int and INTEGRAL is a double. It is Serializable and has no logic, so each getter
 * returns exactly what its setter stored.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;

public class TicketModel implements Serializable {

    /**
     * The accessors keep this upper-case spelling, as in getEXCHANGE_TIME, so any code that refers
     * to these properties by name must use the same case.
     */
    private String EXCHANGE_TIME;
    /**
     * An int flag that is 0 until set; this class does not define which values mean expired.
     */
    private int ISOUTTIME;
    private String TICKETID;
    private String SCOPE;//适用范围
    private String USERID;
    private String INTEGRALTICKET_ID; //ID（主键）
    /**
     * The money value is a String while INTEGRAL is a double, so combining them needs parsing, and
     * callers must handle null or non-numeric text.
     */
    private String VALUE_MONEY;
    /**
     * Start and end times are plain strings; this class does not work out whether a ticket falls
     * within its window.
     */
    private String STARTTIME;
    /**
     * Defaults to 0 when never set, and the setter accepts negative counts without complaint.
     */
    private int AMOUNT;
    private String TICKETNAME;
    private String OVERTIME;//结束时间
    /**
     * As a double, fractional points are stored as the nearest binary value, so adding 0.1 and 0.2
     * gives 0.30000000000000004; round before showing or comparing totals.
     */
    private double INTEGRAL; //兑换积分（包括发放和兑换积分都在此字段显示）
    private String INTRODUCTION;
    private String USERNAME; //用户账号
    private String TYPE;//类型
    private String TYPEID;//托管类型
    private String TRUSTEESHIPNAME;//托管名称

    public String getTRUSTEESHIPNAME() {
        return TRUSTEESHIPNAME;
    }

    public void setTRUSTEESHIPNAME(String TRUSTEESHIPNAME) {
        this.TRUSTEESHIPNAME = TRUSTEESHIPNAME;
    }

    public String getTYPEID() {
        return TYPEID;
    }

    public void setTYPEID(String TYPEID) {
        this.TYPEID = TYPEID;
    }

    public int getISOUTTIME() {
        return ISOUTTIME;
    }

    public void setISOUTTIME(int ISOUTTIME) {
        this.ISOUTTIME = ISOUTTIME;
    }

    public String getEXCHANGE_TIME() {
        return EXCHANGE_TIME;
    }

    public void setEXCHANGE_TIME(String EXCHANGE_TIME) {
        this.EXCHANGE_TIME = EXCHANGE_TIME;
    }

    public String getSCOPE() {
        return SCOPE;
    }

    public void setSCOPE(String SCOPE) {
        this.SCOPE = SCOPE;
    }

    public String getTICKETID() {
        return TICKETID;
    }

    public void setTICKETID(String TICKETID) {
        this.TICKETID = TICKETID;
    }

    public String getINTEGRALTICKET_ID() {
        return INTEGRALTICKET_ID;
    }

    public void setINTEGRALTICKET_ID(String INTEGRALTICKET_ID) {
        this.INTEGRALTICKET_ID = INTEGRALTICKET_ID;
    }

    public String getVALUE_MONEY() {
        return VALUE_MONEY;
    }

    public void setVALUE_MONEY(String VALUE_MONEY) {
        this.VALUE_MONEY = VALUE_MONEY;
    }

    public String getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(String STARTTIME) {
        this.STARTTIME = STARTTIME;
    }

    public int getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(int AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getTICKETNAME() {
        return TICKETNAME;
    }

    public void setTICKETNAME(String TICKETNAME) {
        this.TICKETNAME = TICKETNAME;
    }

    public String getOVERTIME() {
        return OVERTIME;
    }

    public void setOVERTIME(String OVERTIME) {
        this.OVERTIME = OVERTIME;
    }

    public double getINTEGRAL() {
        return INTEGRAL;
    }

    public void setINTEGRAL(double INTEGRAL) {
        this.INTEGRAL = INTEGRAL;
    }

    public String getINTRODUCTION() {
        return INTRODUCTION;
    }

    public void setINTRODUCTION(String INTRODUCTION) {
        this.INTRODUCTION = INTRODUCTION;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }
}
