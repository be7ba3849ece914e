/*
 * Shows a vertical list of weekly menu images, one image per row, each loaded from the item's URL.
 * The owner replaces the rows with setmDatas or appends with addmDatas, and reads them back
 * through getmDatas to find the tapped item. A tap on a row's image goes to the single
 * OnItemClickListener with the clicked view and the row position.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.WeekCookModel;

import java.util.ArrayList;
import java.util.List;

public class WeekCookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WeekCookModel> mDatas;

    private Context mContext;

    public WeekCookAdapter(Context context) {
        mContext = context;
    }

    public void setmDatas(List<WeekCookModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends a page. If nothing is held yet, the given list itself becomes the backing list;
     * otherwise its items are added at the end, and the whole list is redrawn.
     */
    public void addmDatas(List<WeekCookModel> mDatas) {
        if (this.mDatas == null) {
            this.mDatas = mDatas;
        } else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, which is null before any data has been set.
     */
    public List<WeekCookModel> getmDatas() {
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_week_cook, parent, false);
        RecyclerView.ViewHolder holder = new WeekCookAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WeekCookAdapterHolder weekCookAdapterHolder = (WeekCookAdapterHolder) holder;
        WeekCookModel data = mDatas.get(position);
        // A new listener is installed on every bind, replacing the one from the holder's previous
        // row, and it keeps the position captured at bind time.
        weekCookAdapterHolder.weekCookImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped until a listener has been set.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        ImageUtils.loadImg(data.getV_url(), weekCookAdapterHolder.weekCookImg, R.drawable.icon_default_loading);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private class WeekCookAdapterHolder extends RecyclerView.ViewHolder {

        ImageView weekCookImg;

        public WeekCookAdapterHolder(View itemView) {
            super(itemView);
            weekCookImg = itemView.findViewById(R.id.week_cook_img);
        }
    }

    /**
     * Collects item URLs in order, giving an empty list for null input.
     */
    private List<String> getPicList(List<WeekCookModel> datas) {
        List<String> picList = new ArrayList<>();
        if (datas != null) {
            for (WeekCookModel data : datas) {
                picList.add(data.getV_url());
            }
        }
        return picList;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
