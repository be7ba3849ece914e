// Stand-in for the NetEase IM SDK's MsgService: the recent contacts (one-to-one sessions opened) of the
// logged-in account, kept on this device; no message is sent or received.
package com.netease.nimlib.sdk.msg;

import android.content.SharedPreferences;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final SharedPreferences store;

    public MsgService(SharedPreferences store) {
        this.store = store;
    }

    /** The recent contacts, the latest first. */
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> contacts = new ArrayList<>();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            contacts.add(new RecentContact(entry.getKey(), (Long) entry.getValue()));
        }
        Collections.sort(contacts, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return contacts;
    }

    /** Puts contactId on top of the recent contacts (the stand-in NimUIKit calls it as a session opens). */
    public void updateRecentContact(String contactId) {
        store.edit().putLong(contactId, System.currentTimeMillis()).apply();
    }
}
