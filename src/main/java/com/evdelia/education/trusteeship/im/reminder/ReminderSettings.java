/*
 * Caps unread-message counts for display.
 */
package com.evdelia.education.trusteeship.im.reminder;

public class ReminderSettings {
    // 未读消息显示的最大值
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;
    // 未读消息显示规则
    public static int unreadMessageShowRule(int unread) {
        // 150 shows as 99 and 5 shows as 5; negative values pass through unchanged.
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unread);
    }

}
