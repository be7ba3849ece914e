/*
 * Holds the user-type codes as String constants, so callers must compare them with equals, not ==.
 */
package com.evdelia.education.trusteeship.model;

/**
 * 用户类型
 */

public class UserType {

    /**
     *  用户类型 （
     0 家长
     1 老师
     2 管理人员）
     */

    public static final String UTYPE_FAMILY="0";

    public static final String UTYPE_TEACHER="1";

    public static final String UTYPE_SUPERVISE="2";
}
