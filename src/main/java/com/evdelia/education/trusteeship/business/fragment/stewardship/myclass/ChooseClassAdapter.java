/*
 * Lists ClassModel items in a RecyclerView, one row per class inflated from item_choose_class and
 * showing the class name. setmDatas swaps the list and redraws all rows. A tap passes the row's
 * position to an optional OnItemClickListener, which can fetch the chosen class with getItemData.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.model.ClassModel;

import java.util.List;

/**
 * 选择班级: one row per ClassModel, showing the class name.
 */
public class ChooseClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ClassModel> mDatas;

    public ChooseClassAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmDatas(List<ClassModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Fails on a position outside the list, or before any list is set. Use the position given by
     * the click callback.
     */
    public ClassModel getItemData(int position) {
        return mDatas.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_class, parent, false);
        return new ChooseClassHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ChooseClassHolder) holder).class_name_tv.setText(mDatas.get(position).getName());
        // The listener is replaced on every bind, so a recycled row reports the position of the
        // class it now shows. With no listener set, taps do nothing.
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
        // Until setmDatas is called, the list is shown as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    private class ChooseClassHolder extends RecyclerView.ViewHolder {

        TextView class_name_tv;

        public ChooseClassHolder(View itemView) {
            super(itemView);
            class_name_tv = (TextView) itemView.findViewById(R.id.class_name_tv);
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
