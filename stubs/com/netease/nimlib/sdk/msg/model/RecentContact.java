// Stand-in for the NetEase IM SDK's RecentContact: a contact of a recent one-to-one session and when it
// was last opened.
package com.netease.nimlib.sdk.msg.model;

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

    /** Epoch milliseconds. */
    public long getTime() {
        return time;
    }
}
