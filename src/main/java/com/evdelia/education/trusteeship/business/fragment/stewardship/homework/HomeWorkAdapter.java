/*
 * Binds a list of HomeWorkModel records to cards in a RecyclerView, one card per record, each with
 * a nested three-column grid of that record's pictures. Callers hand in data through setmDatas for
 * a first page and addmDatas for later pages, and both redraw the whole list. Each bind builds a
 * fresh picture adapter from the record's picture rows. A tap on a picture is passed out through
 * OnPicItemClickListener with the record's whole URL list and the tapped index, so the host
 * decides how to preview it.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.HomeWorkModel;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; it stays null until the first setmDatas or addmDatas call, and getItemCount
     * reports 0 until then.
     */
    private List<HomeWorkModel> mDatas;
    /**
     * Used only to get the LayoutInflater for item views.
     */
    private Context mContext;

    public HomeWorkAdapter(Context context) {
        mContext = context;
    }


    /**
     * 设置 Datas
     *
     * @param datas 设置值
     */
    public void setmDatas(List<HomeWorkModel> datas) {
        // Keeps the caller's list by reference rather than copying it, so a later addmDatas call
        // appends to this same list object.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 添加 Datas
     *
     * @param datas 设置值
     */
    public void addmDatas(List<HomeWorkModel> datas) {
        // When nothing has been set yet, the incoming list itself becomes the backing list.
        if (mDatas == null) {
            this.mDatas = datas;
        } else {
            this.mDatas.addAll(datas);
        }
        // notifyDataSetChanged redraws every card, not just the appended range.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View recyclerItem = LayoutInflater.from(mContext).inflate(R.layout.home_work_adapter_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new HomeWorkAdapterHolder(recyclerItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeWorkAdapterHolder homeWorkAdapterHolder = (HomeWorkAdapterHolder) holder;
        HomeWorkModel data = mDatas.get(position);
        // Only the exact string "1" counts as finished; any other value, including null, takes the
        // unfinished branch. Both branches set the same three views, so a recycled holder never
        // keeps the previous record's state.
        if ("1".equals(data.getIscompletion())) {
            homeWorkAdapterHolder.unFinishLayout.setVisibility(View.GONE);
            homeWorkAdapterHolder.finishInfoTv.setText("全部完成");
            homeWorkAdapterHolder.stateView.setBackgroundResource(R.drawable.home_work_finish_bg);

        } else {
            homeWorkAdapterHolder.unFinishLayout.setVisibility(View.VISIBLE);
            homeWorkAdapterHolder.finishInfoTv.setText("未完成");
            homeWorkAdapterHolder.stateView.setBackgroundResource(R.drawable.home_work_no_finish_bg);
        }
        // The picture and the name come from the model's student fields, even though the holder
        // fields carry teacher names.
        ImageUtils.loadImgWithTrans(data.getStudent_jobcard_pic(), homeWorkAdapterHolder.teacherImg);
        homeWorkAdapterHolder.teacherNameTv.setText(data.getStudentName());
        // The type label is always cleared, so a recycled view shows no leftover text.
        homeWorkAdapterHolder.teacherTypeTv.setText("");
        homeWorkAdapterHolder.timeTv.setText(data.getRecord_date());
        homeWorkAdapterHolder.teacherCommentTv.setText(data.getComment());
        // Appends the 分 unit to the raw homework_time value, so a value of 30 displays as 30分.
        homeWorkAdapterHolder.finishTimeTv.setText(data.getHomework_time() + "分");
        homeWorkAdapterHolder.unFinishTv.setText(data.getIncomplete_desc());

        // Declared final so the click callback below can capture it; it holds this record's URLs
        // in row order.
        final List<String> picDatas = getPicList(data.getDailyHomeworkPicRows());

        // A new picture adapter is created on every bind and replaces whatever adapter the
        // recycled nested list held.
        ImgAdapter imgAdapter = new ImgAdapter(picDatas);
        homeWorkAdapterHolder.homeWorkImgRv.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The listener field is read at tap time, so one registered after binding still
                // gets clicks; with none set the tap is ignored.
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


    /**
     * 获取图片列表
     *
     * @param datas 数据
     * @return 设置完成的数据
     */
    private List<String> getPicList(List<HomeWorkModel.DailyHomeworkPicRowsBean> datas) {
        // Returns an empty list, never null, when the record has no picture rows, so ImgAdapter
        // always gets a list; row order is kept.
        List<String> picList = new ArrayList<>();
        if (datas != null) {
            for (HomeWorkModel.DailyHomeworkPicRowsBean data : datas) {
                picList.add(data.getV_url());
            }
        }
        return picList;
    }

    private class HomeWorkAdapterHolder extends RecyclerView.ViewHolder {
        ImageView teacherImg;
        TextView teacherNameTv;
        TextView teacherTypeTv;
        TextView timeTv;
        TextView teacherCommentTv;
        TextView finishTimeTv;
        TextView finishInfoTv;
        TextView unFinishTv;
        View unFinishLayout;
        View stateView;
        RecyclerView homeWorkImgRv;

        public HomeWorkAdapterHolder(View itemView) {
            super(itemView);
            teacherImg = itemView.findViewById(R.id.teacher_img);
            teacherNameTv = itemView.findViewById(R.id.teacher_name_tv);
            teacherTypeTv = itemView.findViewById(R.id.teacher_type_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            teacherCommentTv = itemView.findViewById(R.id.teacher_comment_tv);
            finishTimeTv = itemView.findViewById(R.id.finish_time_tv);
            finishInfoTv = itemView.findViewById(R.id.finish_info_tv);
            unFinishTv = itemView.findViewById(R.id.un_finish_tv);
            unFinishLayout = itemView.findViewById(R.id.un_finish_layout);
            stateView = itemView.findViewById(R.id.home_work_state_view);
            homeWorkImgRv = itemView.findViewById(R.id.home_work_img_rv);
            // The nested grid has three columns and takes its context from AppManager's top
            // activity rather than from the item view.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3, GridLayoutManager.VERTICAL, false);
            homeWorkImgRv.setLayoutManager(manager);
        }
    }

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    private OnPicItemClickListener onPicItemClickListener;

    public interface OnPicItemClickListener {
        void onClick(List<String> datas, int position);
    }
}
