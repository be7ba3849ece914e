/*
 * Shows a list of glory wall images, one item per GloryWallModel, each loaded from the model's url
 * with a loading placeholder. The list fragment sets the first page with setmDatas and appends
 * later pages with addmDatas; both notify a full data change. Taps on an image go to an optional
 * OnItemClickListener with the item's position, which the caller resolves through getmDatas.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.GloryWallModel;

import java.util.List;

public class GloryWallListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    public GloryWallListAdapter(Context context) {
        this.mContext = context;
    }

    private List<GloryWallModel> mDatas;

    /**
     * Keeps the given list itself, so a later addmDatas appends into the caller's list; null is
     * allowed and shows nothing.
     */
    public void setmDatas(List<GloryWallModel> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * With nothing held yet, the given list is adopted as is; otherwise datas must be non-null,
     * since addAll is called on it.
     */
    public void addmDatas(List<GloryWallModel> datas) {
        if (mDatas == null) {
            mDatas = datas;
        } else {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<GloryWallModel> getmDatas() {
        return mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_week_cook, parent, false);
        RecyclerView.ViewHolder holder = new GloryWallAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GloryWallAdapterHolder weekCookAdapterHolder = (GloryWallAdapterHolder) holder;
        GloryWallModel data = mDatas.get(position);
        // The listener is replaced on every bind, so a recycled view reports the position it was
        // last bound to.
        weekCookAdapterHolder.weekCookImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        ImageUtils.loadImg(data.getUrl(), weekCookAdapterHolder.weekCookImg, R.drawable.icon_default_loading);


    }

    @Override
    public int getItemCount() {
        // A null list, before any data arrives, counts as empty instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    private class GloryWallAdapterHolder extends RecyclerView.ViewHolder {
        ImageView weekCookImg;

        public GloryWallAdapterHolder(View itemView) {
            super(itemView);
            weekCookImg = (ImageView) itemView.findViewById(R.id.week_cook_img);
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
