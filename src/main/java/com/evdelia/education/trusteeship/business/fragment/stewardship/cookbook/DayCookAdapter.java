/*
 * Feeds a vertical list of daily dish posts. Each row shows the poster's avatar, name, title,
 * release time and text, plus a nested three-column grid of dish photos. The owner fills the list
 * with setmDatas for a first page or addmDatas for later pages, and both redraw the whole list.
 * Tapping a photo in a row's grid goes to the single OnPicItemClickListener set by the owner,
 * along with that row's full URL list and the tapped index.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.ImgAdapter;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.CookModel;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DayCookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing rows, null until the first set or add, and getItemCount reports 0 while it is null.
     * The list passed in is held by reference, so addmDatas appends into the caller's list object.
     */
    private List<CookModel> mDatas;

    private Context mContext;

    public DayCookAdapter(Context context) {
        mContext = context;
    }

    public void setmDatas(List<CookModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page. If nothing is held yet, the given list becomes the backing list
     * itself; otherwise its items go on the end, so 10 held rows plus 10 new ones gives 20 rows.
     */
    public void addmDatas(List<CookModel> mDatas) {
        if (this.mDatas == null) {
            this.mDatas = mDatas;
        } else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_day_cook, parent, false);
        RecyclerView.ViewHolder holder = new DayCookAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayCookAdapterHolder dayCookAdapterHolder = (DayCookAdapterHolder) holder;
        // Each bind builds a fresh ImgAdapter for this row's photos, so a recycled holder does not
        // keep the previous row's pictures.
        CookModel data = mDatas.get(position);
        ImageUtils.loadImgWithTrans(data.getSkin(), dayCookAdapterHolder.teacherImg);
        dayCookAdapterHolder.teacherNameTv.setText(data.getUsername());
        dayCookAdapterHolder.teacherTypeTv.setText(data.getTitle());
        dayCookAdapterHolder.timeTv.setText(data.getRelease_time());
        dayCookAdapterHolder.contentTv.setText(data.getRelease_content());
        // picDatas is final so the click callback below can hand the same URL list to the
        // listener; the position it passes is the index inside this row's grid.
        final List<String> picDatas = getPicList(data.getDailyDishPicRows());
        ImgAdapter imgAdapter = new ImgAdapter(picDatas);
        dayCookAdapterHolder.cookImgRv.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Photo taps are dropped silently until a listener has been set.
                if (onPicItemClickListener != null) {
                    onPicItemClickListener.onClick(picDatas, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private class DayCookAdapterHolder extends RecyclerView.ViewHolder {

        ImageView teacherImg;
        TextView teacherNameTv;
        TextView teacherTypeTv;
        TextView timeTv;
        TextView contentTv;
        RecyclerView cookImgRv;

        public DayCookAdapterHolder(View itemView) {
            super(itemView);
            teacherImg = itemView.findViewById(R.id.teacher_img);
            teacherNameTv = itemView.findViewById(R.id.teacher_name_tv);
            teacherTypeTv = itemView.findViewById(R.id.teacher_type_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
            cookImgRv = itemView.findViewById(R.id.cook_img_rv);
            // The grid gets the app's top activity rather than mContext and lays out three columns
            // vertically; it is set once per holder and reused across binds.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(AppManager.get().getTopActivity(),
                    3, LinearLayoutManager.VERTICAL, false);
            cookImgRv.setLayoutManager(manager);
        }
    }

    /**
     * Maps each photo row to its URL in order. A null input gives an empty list, so the row's grid
     * shows no images.
     */
    private List<String> getPicList(List<CookModel.DailyDishPicRowsBean> datas) {
        List<String> picList = new ArrayList<>();
        if (datas != null) {
            for (CookModel.DailyDishPicRowsBean data : datas) {
                picList.add(data.getV_url());
            }
        }
        return picList;
    }

    private OnPicItemClickListener onPicItemClickListener;

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    public interface OnPicItemClickListener {

        void onClick(List<String> pics, int position);
    }
}
