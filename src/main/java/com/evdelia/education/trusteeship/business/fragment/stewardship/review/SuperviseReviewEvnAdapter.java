/*
 * Backs a list of environment reviews in which each row shows an avatar, a name, a time, a title
 * and a collapsible nested list of detail rows. The fragment uses setmDatas to replace the data
 * for page 1 and addmDatas to append later pages, and both redraw every row. Each
 * SuperviseReviewEvnModel stores its own expanded flag, so the state follows the data rather than
 * the recycled view. Each bind builds a SuperviseReviewEvnReportAdapter from
 * getReviewDetailedRows.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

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
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.SuperviseReviewEvnModel;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.List;

/**
 * 描    述：DataAdapter
 */
public class SuperviseReviewEvnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list object directly rather than a copy. It stays null until the first
     * set or add, and the item count is 0 while it is null.
     */
    private List<SuperviseReviewEvnModel> mDatas;
    private Context                                       mContext;
    private OnItemClickListener onItemClickListener;

    public void setmDatas(List<SuperviseReviewEvnModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * If nothing is held yet, the incoming list itself becomes the backing list. Otherwise its
     * rows are appended in order and duplicates are kept.
     */
    public void addmDatas(List<SuperviseReviewEvnModel> mDatas) {
        if (this.mDatas == null) {
            this.mDatas = mDatas;
        } else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    public SuperviseReviewEvnAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_supervise_review, parent, false);
        RecyclerView.ViewHolder holder = new ReviewAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ReviewAdapterHolder taskHolder = (ReviewAdapterHolder) holder;
        final SuperviseReviewEvnModel data = mDatas.get(position);
        ImageUtils.loadImgWithTrans(data.getSkin(), taskHolder.teacher_img);
        // The name, time and title are set exactly as the model returns them, with no helper
        // applied.
        taskHolder.teacher_name_tv.setText(data.getReviewName());
        taskHolder.time_tv.setText(data.getReviewTime());
        taskHolder.teacher_type_tv.setText(data.getTitle());
        // Both branches set the label and the visibility because a reused holder may still show
        // another item's expanded state.
        if (data.isShowAll()) {
            taskHolder.stretch_btn.setText("收起");
            taskHolder.review_recycle_view.setVisibility(View.VISIBLE);
        } else {
            taskHolder.stretch_btn.setText("展开");
            taskHolder.review_recycle_view.setVisibility(View.GONE);
        }
        // A listener is attached on each bind and captures this row's model. A click flips showAll
        // on the model and redraws all rows, so the label and visibility come from this bind code
        // on the next pass.
        taskHolder.stretch_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setShowAll(!data.isShowAll());
                notifyDataSetChanged();
            }
        });

        // A new nested adapter is built on each bind, so the detail rows always match the model
        // now bound to the holder.
        SuperviseReviewEvnReportAdapter reportAdapter = new SuperviseReviewEvnReportAdapter(data.getReviewDetailedRows());
        taskHolder.review_recycle_view.setAdapter(reportAdapter);

    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The row's views are looked up once when the holder is created, and binds reuse them.
     */
    private class ReviewAdapterHolder extends RecyclerView.ViewHolder {
        ImageView teacher_img;
        TextView teacher_name_tv;
        TextView time_tv;
        TextView teacher_type_tv;
        TextView stretch_btn;
        RecyclerView review_recycle_view;

        public ReviewAdapterHolder(View itemView) {
            super(itemView);
            teacher_img = (ImageView) itemView.findViewById(R.id.teacher_img);
            teacher_name_tv = (TextView) itemView.findViewById(R.id.teacher_name_tv);
            time_tv = (TextView) itemView.findViewById(R.id.time_tv);
            teacher_type_tv = (TextView) itemView.findViewById(R.id.teacher_type_tv);
            stretch_btn = (TextView) itemView.findViewById(R.id.stretch_btn);
            review_recycle_view = (RecyclerView) itemView.findViewById(R.id.review_recycle_view);
            // The nested list uses a vertical single-column FullyGridLayoutManager built from
            // AppManager's top activity rather than the adapter's context.
            FullyGridLayoutManager manager = new FullyGridLayoutManager
                    (AppManager.get().getTopActivity(), 1, GridLayoutManager.VERTICAL, false);
            review_recycle_view.setLayoutManager(manager);
        }
    }
}
