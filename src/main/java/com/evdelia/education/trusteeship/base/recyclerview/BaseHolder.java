package com.evdelia.education.trusteeship.base.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row of a BaseAdapter, with its views bound.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    OnClickListener mOnClickListener;

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    public abstract void onRelease();

    /**
     * A tap on the row (its itemView) goes to this listener, with the row's position.
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
