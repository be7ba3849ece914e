package com.evdelia.education.trusteeship.model.im;

/**
 * The family of a student (family/getStudenFamilyInfo): fid is the family's user id.
 */
public class StudentFamilyInfo {

    private String fid;

    public String getFid() {
        return fid;
    }
}
