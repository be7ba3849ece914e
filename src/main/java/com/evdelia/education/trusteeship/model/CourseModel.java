/*
 * Serializable course record whose fields follow the sample below, plus a client-side isChecked
 * selection flag; it has get/set pairs only.
 */
package com.evdelia.education.trusteeship.model;

import java.io.Serializable;

public class CourseModel implements Serializable {

    /**
     * v_id : 621545c551374ca097b1ec7736b5e083
     * v_name : 周托课程
     * v_type : 1
     * v_amount : 300.0
     * v_state : 1
     * v_iscourse : 0
     * v_isuseticket : 1
     * v_ticket_count : 3
     */

    private String v_id;
    private String v_name;
    /**
     * The type code is a string, "1" in the sample.
     */
    private String v_type;
    /**
     * The amount is a double; the sample is 300.0.
     */
    private double v_amount;
    private String v_state;
    /**
     * v_iscourse and v_isuseticket are flag codes held as strings ("0" and "1" in the sample), not
     * booleans.
     */
    private String v_iscourse;
    private String v_isuseticket;
    /**
     * An int count, 3 in the sample, that defaults to 0 when the payload omits it.
     */
    private int v_ticket_count;
    /**
     * Starts false and is not transient, so it is serialized with the server fields and survives
     * passing the object as a Serializable.
     */
    private boolean isChecked = false;

    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getV_type() {
        return v_type;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }

    public double getV_amount() {
        return v_amount;
    }

    public void setV_amount(double v_amount) {
        this.v_amount = v_amount;
    }

    public String getV_state() {
        return v_state;
    }

    public void setV_state(String v_state) {
        this.v_state = v_state;
    }

    public String getV_iscourse() {
        return v_iscourse;
    }

    public void setV_iscourse(String v_iscourse) {
        this.v_iscourse = v_iscourse;
    }

    public String getV_isuseticket() {
        return v_isuseticket;
    }

    public void setV_isuseticket(String v_isuseticket) {
        this.v_isuseticket = v_isuseticket;
    }

    public int getV_ticket_count() {
        return v_ticket_count;
    }

    public void setV_ticket_count(int v_ticket_count) {
        this.v_ticket_count = v_ticket_count;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
