/*
 * Lists the account's recent one-to-one IM sessions by contact id, and opens the tapped one in the
 * IM UI kit's chat screen. onResume fills mContacts through the adapter created in initData, so
 * initData must have run before the first resume. The list and the empty view are shown in turn,
 * depending on whether any contact was found.
 */
package com.evdelia.education.trusteeship.im;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IPresenter;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长对话: the recent one-to-one sessions of the IM account, the latest first; a tap opens the
 * session. The empty view shows while there is none.
 */
public class IMSessionListActivity extends BaseActivity {

    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private ListView mSessionList;
    /**
     * The adapter works on this list directly, so row positions are indexes into it. It is cleared
     * and refilled, never replaced, to keep that link.
     */
    private final List<String> mContacts = new ArrayList<>();
    /**
     * Created in initData; onResume calls it, so it must already exist by then.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_im_session_list;
    }

    @Override
    public void initData() {
        mSessionList = (ListView) findViewById(R.id.session_list);
        // simple_list_item_1 shows each string's text, here the bare contact id.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mContacts);
        mSessionList.setAdapter(mAdapter);
    }

    @Override
    public void initViews() {
        setCustomTitle("成长对话", true, true);
        mRlListEmpty.setListEmptyContent("暂时还没有对话记录哦~");
    }

    @Override
    public void initEvents() {
        mSessionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mContacts, and it matches the row because the adapter shares
                // the same list.
                NimUIKit.startP2PSession(IMSessionListActivity.this, mContacts.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A session opened from here moves to the top, so the list is read again on each return.
        mContacts.clear();
        // The order the query returns is kept, so the rows appear in that same order.
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            // Other session types are skipped, so every entry can be opened by startP2PSession.
            if (contact.getSessionType() == SessionTypeEnum.P2P) {
                mContacts.add(contact.getContactId());
            }
        }
        // Needed because the list was changed in place, not through the adapter.
        mAdapter.notifyDataSetChanged();
        // Example: with three P2P sessions the list shows and the empty view hides; with none, the
        // reverse.
        mSessionList.setVisibility(mContacts.isEmpty() ? View.GONE : View.VISIBLE);
        mRlListEmpty.setVisibility(mContacts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
