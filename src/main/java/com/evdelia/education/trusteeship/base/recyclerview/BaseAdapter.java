/*
 * Adapter base. Rows are inflated from the subclass's layout for their view type, wrapped in its
 * holder and filled through setData. A tap goes first to the holder's listener, then to the
 * adapter's item listener.
 */
package com.evdelia.education.trusteeship.base.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows, each shown by the holder and the layout that the subclass gives for its type.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mList;
    private OnItemClickListener<T> mOnItemClickListener;

    public BaseAdapter(List<T> lists) {
        // A null list becomes an empty one. Any other list is kept as given, not copied, so
        // outside edits to it show after a notify call.
        mList = lists == null ? new ArrayList<T>() : lists;
    }

    public abstract BaseHolder<T> getHolder(View v, int viewType);

    public abstract int getLayoutResId(int viewType);

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseHolder<T> holder, int position) {
        holder.setData(mList.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time because the position bound earlier goes stale after inserts or
                // removals; NO_POSITION, while a change is pending, skips both listeners.
                int pos = holder.getAdapterPosition();
                if (holder.mOnClickListener != null && pos != RecyclerView.NO_POSITION) {
                    holder.mOnClickListener.onClick(view, pos);
                }
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    // The item is looked up again at pos, so it matches the current list.
                    mOnItemClickListener.onItemClick(view, holder.getItemViewType(), mList.get(pos), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    public void setData(List<T> list) {
        // Same null rule as the constructor; notifyDataSetChanged then redraws every row.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int viewType, T data, int position);
    }
}
