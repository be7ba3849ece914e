package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.model.NewsModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

/**
 * 消息/待办列表: one row per NewsModel with its title, time, content and a red dot while unread.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<NewsModel> mDatas;

    public NewsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmDatas(List<NewsModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the given list itself becomes the adapter's list, so later appends
     * also grow the caller's list. Otherwise the new items go after the current ones.
     */
    public void addmDatas(List<NewsModel> mDatas) {
        if (this.mDatas == null) {
            this.mDatas = mDatas;
        } else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    public NewsModel getItemData(int position) {
        return mDatas.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.todo_and_news_item, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsHolder newsHolder = (NewsHolder) holder;
        NewsModel data = mDatas.get(position);
        newsHolder.title_tv.setText(StringUtils.isStringEmptyInit(data.getTitle()));
        newsHolder.time_tv.setText(StringUtils.isStringEmptyInit(data.getCreatetime()));
        newsHolder.content_tv.setText(StringUtils.isStringEmptyInit(data.getContent()));
        // Only an isread value of exactly "0" shows the unread dot. Any other value, null
        // included, hides it, and GONE also frees the dot's space.
        newsHolder.unread_img.setVisibility("0".equals(data.getIsread()) ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a recycled row view reports the position of the
        // item it now shows. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be attached before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    private class NewsHolder extends RecyclerView.ViewHolder {

        TextView title_tv;

        TextView time_tv;

        TextView content_tv;

        ImageView unread_img;

        public NewsHolder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            unread_img = (ImageView) itemView.findViewById(R.id.unread_img);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
