/*
 * Renders each homework record as a card with the student's photo, name, a school-grade-class
 * line, time and comment, plus a three-column grid of homework pictures. The fragment sets or
 * appends pages of records and registers an OnPicItemClickListener. Each picture grid gets its own
 * ImgAdapter, whose item taps are forwarded to that listener with the row's whole url list and the
 * tapped index.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework;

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
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.ImgAdapter;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.TodayHomeWorkListModel;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TodayHomeWorkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Holds the list object handed in, not a copy; null means no rows.
     */
    private List<TodayHomeWorkListModel> mDatas;
    private OnPicItemClickListener onPicItemClickListener;

    public TodayHomeWorkListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the held list with the caller's object and redraws every row.
     */
    public void setmDatas(List<TodayHomeWorkListModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * With nothing held yet, the given list is adopted as it is; otherwise its items are appended
     * into the held list, which is the object last passed to setmDatas or adopted here.
     */
    public void addmDatas(List<TodayHomeWorkListModel> mDatas) {
        if (this.mDatas == null) {
            this.mDatas = mDatas;
        } else {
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
        HomeWorkAdapterHolder homeWorkAdapterHolder = (HomeWorkAdapterHolder) holder;
        TodayHomeWorkListModel data = mDatas.get(position);
        ImageUtils.loadImgWithTrans(data.getStudentpic(), homeWorkAdapterHolder.teacherImg);
        homeWorkAdapterHolder.teacherNameTv.setText(StringUtils.isStringEmptyInit(data.getStuName()));
        // School name, grade and class are joined with no separator, each passed through
        // StringUtils.isStringEmptyInit first.
        homeWorkAdapterHolder.teacherTypeTv.setText(StringUtils.isStringEmptyInit(data.getSchoolname()) +
                StringUtils.isStringEmptyInit(data.getGrade()) +
                StringUtils.isStringEmptyInit(data.getClassX()));
        homeWorkAdapterHolder.timeTv.setText(StringUtils.isStringEmptyInit(data.getCreatetime()));
        homeWorkAdapterHolder.teacherCommentTv.setText(StringUtils.isStringEmptyInit(data.getHomeWorkcomment()));
        //作业图片
        final List<String> picDatas = getPicList(data.getDailyHomeworkPicRows());
        // A new ImgAdapter is built on every bind, so a recycled card always shows this row's
        // pictures; picDatas is final so the click handler below reports the urls of the row it
        // was bound for.
        final ImgAdapter imgAdapter = new ImgAdapter(picDatas);
        homeWorkAdapterHolder.homeWorkImgRv.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // Taps are dropped while no listener is registered.
                if (onPicItemClickListener != null) {
                    onPicItemClickListener.onClick(picDatas, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until the first list arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Produces one url per picture row, in order, without filtering null urls; a null row list
     * gives an empty list, so the grid shows nothing.
     */
    private List<String> getPicList(List<TodayHomeWorkListModel.DailyHomeworkPicRowsBean> datas) {
        List<String> picList = new ArrayList<>();
        if (datas == null) {
            return picList;
        }
        for (TodayHomeWorkListModel.DailyHomeworkPicRowsBean data : datas) {
            picList.add(data.getV_url());
        }
        return picList;
    }

    public void setOnPicItemClickListener(OnPicItemClickListener onPicItemClickListener) {
        this.onPicItemClickListener = onPicItemClickListener;
    }

    /**
     * Looks up the card's child views once per holder; the picture grid's three-column vertical
     * layout is also set here, so binding only swaps adapters.
     */
    private class HomeWorkAdapterHolder extends RecyclerView.ViewHolder {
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
            // Built from the top activity reported by AppManager, not from the adapter's own
            // context.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3, GridLayoutManager.VERTICAL, false);
            homeWorkImgRv.setLayoutManager(manager);
        }
    }

    /**
     * Receives the complete url list of one homework item plus the tapped index within it.
     */
    public interface OnPicItemClickListener {
        void onClick(List<String> datas, int position);
    }

}
