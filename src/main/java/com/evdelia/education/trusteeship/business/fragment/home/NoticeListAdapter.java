/*
 * Binds a list of notices to rows that show a bullet-prefixed title and a time, and reports taps
 * on a row to an optional listener. Rows are recycled through a ViewHolder kept in the view's tag.
 * Each row also carries its own NoticeModel as a tag, so a click always delivers the item bound
 * most recently to that row.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.model.NoticeModel;

import java.util.List;

public class NoticeListAdapter extends BaseAdapter {

    /**
     * This listener is optional; while it is null, taps on rows do nothing.
     */
    private NoticeListClickListener mNoticeListClickListener;
    /**
     * This list must not be null, because getCount calls size() on it directly. The adapter keeps
     * the caller's list, so changes to it show up after a refresh.
     */
    private List<NoticeModel> items;

    public NoticeListAdapter(List<NoticeModel> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public NoticeModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when there is none to recycle. A recycled view reuses the holder
        // stored in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_notify, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 条目为空时隐藏并清空显示
        NoticeModel item = getItem(position);
        if (item != null) {
            holder.type1.setVisibility(View.VISIBLE);
            holder.type1.setText("· " + item.titleOne);
            holder.date1.setText(item.timeOne);
        } else {
            // INVISIBLE, not GONE, keeps the row's layout space for a null entry.
            holder.type1.setVisibility(View.INVISIBLE);
            holder.type1.setText("");
            holder.date1.setText("");
        }
        // The current item is stored on the row, and the click handler reads it back from the tag.
        // A recycled row therefore reports its new item, and a null item makes the click do
        // nothing.
        holder.mRlNotify.setTag(item);
        holder.mRlNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeModel noticeModel = (NoticeModel) v.getTag();
                if (noticeModel != null && mNoticeListClickListener != null) {
                    mNoticeListClickListener.onNoticeListItemClick(noticeModel);
                }
            }
        });
        return convertView;
    }

    public void setNoticeListClickListener(NoticeListClickListener noticeListClickListener) {
        mNoticeListClickListener = noticeListClickListener;
    }

    public interface NoticeListClickListener {
        void onNoticeListItemClick(NoticeModel noticeModel);
    }

    /**
     * Caches the three child views of a row, looked up once when the row is inflated.
     */
    private static class ViewHolder {

        private TextView type1;
        private TextView date1;
        private RelativeLayout mRlNotify;

        private ViewHolder(View view) {
            type1 = view.findViewById(R.id.item_home_notice_type1);
            date1 = view.findViewById(R.id.item_home_notice_date1);
            mRlNotify = view.findViewById(R.id.rl_notify_item);
        }
    }
}
