/*
 * Shows a scrolling list of homework entries. Each entry has a photo, the student's name, a
 * school, grade and class line, a record date, a comment and a nested grid of homework pictures.
 * Callers supply rows through setmDatas or addmDatas, and both redraw the whole list. RecyclerView
 * then builds rows in onCreateViewHolder and fills them in onBindViewHolder. A tap on any picture
 * in any row goes to one OnPicItemClickListener, which receives that row's full URL list and the
 * tapped index.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent.adapter;

import android.content.Context;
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
import com.evdelia.education.trusteeship.model.parent.HomeWorkListModel;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * May be null until the first set or add, and getItemCount counts null as zero rows. The field
     * holds the caller's list object itself, so a later addmDatas appends into that same list.
     */
    private List<HomeWorkListModel> mDatas;
    private Context mContext;
    private OnPicItemClickListener onPicItemClickListener;


    public HomeWorkListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmDatas(List<HomeWorkListModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * When nothing is held yet, the given list is adopted as it is. Otherwise its elements are
     * appended to the held list. In both cases the whole list is redrawn, not only the new range.
     */
    public void addmDatas(List<HomeWorkListModel> mDatas){
        if(this.mDatas == null){
            this.mDatas = mDatas;
        }
        else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_work_list_adapter_item, parent, false);
        RecyclerView.ViewHolder holder = new HomeWorkAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only HomeWorkAdapterHolder, whatever
        // the view type.
        HomeWorkAdapterHolder homeWorkAdapterHolder = (HomeWorkAdapterHolder) holder;
        HomeWorkListModel data = mDatas.get(position);
        ImageUtils.loadImgWithTrans(data.getJobcard_pic(),homeWorkAdapterHolder.teacherImg);
        homeWorkAdapterHolder.teacherNameTv.setText(StringUtils.isStringEmptyInit(data.getStudentName()));
        // Joins school, grade and class with no separator, after each is passed through
        // StringUtils.isStringEmptyInit.
        homeWorkAdapterHolder.teacherTypeTv.setText(StringUtils.isStringEmptyInit(data.getSchoolname())
                + StringUtils.isStringEmptyInit(data.getStudentGrade()) +StringUtils.isStringEmptyInit(data.getStudentClass()));
        homeWorkAdapterHolder.timeTv.setText(data.getShw_record_date());
        homeWorkAdapterHolder.teacherCommentTv.setText(data.getShw_comment());
        // Each bind creates a new ImgAdapter, which replaces whatever a recycled holder showed
        // before. The final list is captured by the click callback, so the tapped index refers to
        // this row's pictures.
        final List<String> picDatas = getPicList(data.getSchoolHomeWorkPicRows());
        ImgAdapter imgAdapter = new ImgAdapter(picDatas);
        homeWorkAdapterHolder.homeWorkImgRv.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Taps do nothing until setOnPicItemClickListener has been called. The field is
                // read at tap time, so a listener set after binding still takes effect.
                if(onPicItemClickListener != null){
                    onPicItemClickListener.onClick(picDatas, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return  mDatas == null ? 0 : mDatas.size();
    }

    private class HomeWorkAdapterHolder extends RecyclerView.ViewHolder{
        ImageView teacherImg;
        TextView teacherNameTv;
        TextView teacherTypeTv;
        TextView timeTv;
        TextView teacherCommentTv;
        View unFinishLayout;
        View stateView;
        RecyclerView homeWorkImgRv;

        public HomeWorkAdapterHolder(View itemView) {
            super(itemView);
            teacherImg = (ImageView) itemView.findViewById(R.id.teacher_img);
            teacherNameTv = (TextView) itemView.findViewById(R.id.teacher_name_tv);
            teacherTypeTv = (TextView) itemView.findViewById(R.id.teacher_type_tv);
            timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            teacherCommentTv = (TextView) itemView.findViewById(R.id.teacher_comment_tv);
            unFinishLayout = itemView.findViewById(R.id.un_finish_layout);
            stateView = itemView.findViewById(R.id.home_work_state_view);
            homeWorkImgRv = (RecyclerView) itemView.findViewById(R.id.home_work_img_rv);
            // The grid layout is set once per holder, with three columns scrolling vertically.
            // Later binds only swap the grid's adapter.
            FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3
                    , FullyGridLayoutManager.VERTICAL, false);
            homeWorkImgRv.setLayoutManager(fullyGridLayoutManager);
        }
    }

    /**
     * Collects each picture row's v_url in order. A null input gives an empty list, so the grid
     * shows nothing.
     */
    private List<String> getPicList(List<HomeWorkListModel.SchoolHomeWorkPicRowsBean> datas){
        List<String> picList = new ArrayList<>();
        if(datas != null){
            for (HomeWorkListModel.SchoolHomeWorkPicRowsBean data : datas) {
                picList.add(data.getV_url());
            }
        }
        return picList;
    }

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    public interface OnPicItemClickListener{
        void onClick(List<String> picList, int position);
    }
}
