/*
 * Holds one row of the order audit list: student id and picture, the student's and class's names,
 * and the order state. All values are text set by the parser, with getters only.
 */
package com.evdelia.education.trusteeship.model;

/**
 * A paid order of a class awaiting or past the teacher's audit (getOrderAuditList).
 */
public class EnrollModel {

    private String studentId;
    private String orderId;
    private String studentPic;
    private String studentName;
    private String className;
    /**
     * Text rather than an enum, so any state the reply sends is kept unchanged.
     */
    private String orderState;

    public String getStudentId() {
        return studentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStudentPic() {
        return studentPic;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getClassName() {
        return className;
    }

    public String getOrderState() {
        return orderState;
    }
}
