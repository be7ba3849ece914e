// Stand-in for the NetEase IM SDK's RecentContact: a contact of a recent one-to-one session and when it
// was last opened.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class RecentContact {
    private final String contactId;
    private final long time;

    public RecentContact(String contactId, long time) {
        this.contactId = contactId;
        this.time = time;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    /** Epoch milliseconds. */
    public long getTime() {
        return time;
    }
}
