/*
 * Integer codes for the page a reminder targets; INVALID means there is no reminder.
 */
package com.evdelia.education.trusteeship.im.reminder;

public class ReminderId {

    // 没有提醒
    public static final int INVALID = -1;
    // 会话页面
    public static final int SESSION = 0;
    // 联系人页面
    public static final int CONTACT = 1;
}
