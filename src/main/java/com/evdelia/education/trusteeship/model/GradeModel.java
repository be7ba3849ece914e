/*
 * Public-field record for a grade in which every value, counts and dates included, is a String
 * that nothing here parses.
 */
package com.evdelia.education.trusteeship.model;

public class GradeModel {
    public String v_id;
    public String v_trusteeshipid;
    public String v_persons;
    public String v_startdate;
    public String v_enddate;
    public String v_state;
    public String v_newpersons;
    public String v_name;
    public String v_remark;
}
