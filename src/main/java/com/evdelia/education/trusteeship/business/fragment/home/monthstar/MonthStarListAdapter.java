/*
 * Adapter for a RecyclerView that shows one image per MonthStarModel, loaded from the model's URL
 * with a loading placeholder. setmDatas replaces the list and addmDatas appends to it, each
 * followed by a full refresh. getmDatas returns that same list so a click handler can find the
 * tapped item by position. Taps on an image are passed with their position to the listener set
 * through setOnItemClickListener.
 */
package com.evdelia.education.trusteeship.business.fragment.home.monthstar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.MonthStarModel;

import java.util.List;

public class MonthStarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MonthStarModel> mDatas;
    private OnItemClickListener onItemClickListener;


    public MonthStarListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list instance itself. Later calls to addmDatas append into that list, so
     * the caller's list changes as well.
     */
    public void setmDatas(List<MonthStarModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void addmDatas(List<MonthStarModel> mDatas) {
        // When no list is held yet, the incoming list is adopted as it is. Otherwise its items are
        // appended to the one already held.
        if (this.mDatas == null) {
            this.mDatas = mDatas;
        } else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    public List<MonthStarModel> getmDatas() {
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_month_star, parent, false);
        RecyclerView.ViewHolder holder = new MonthStarAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MonthStarAdapterHolder weekCookAdapterHolder = (MonthStarAdapterHolder) holder;
        // position is captured when the view is bound, and the click listener reports that value.
        MonthStarModel data = mDatas.get(position);
        // The listener is on the image only, so taps elsewhere in the item do nothing.
        weekCookAdapterHolder.weekCookImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a listener is set, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        ImageUtils.loadImg(data.getUrl(), weekCookAdapterHolder.weekCookImg, R.drawable.icon_default_loading);
    }

    @Override
    public int getItemCount() {
        // Returns zero before any list has been set, so an empty adapter never reads mDatas.
        return mDatas == null ? 0 : mDatas.size();
    }

    private class MonthStarAdapterHolder extends RecyclerView.ViewHolder {
        ImageView weekCookImg;

        public MonthStarAdapterHolder(View itemView) {
            super(itemView);
            weekCookImg = itemView.findViewById(R.id.week_cook_img);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
