/*
 * Shows a list of TicketModel entries in a RecyclerView, one integral_item row per ticket. The
 * owner fills the list with setmDatas for a first page or addmDatas for later pages, and each call
 * redraws the whole list through notifyDataSetChanged. Every row is bound from the current list.
 * The row background comes from the isUsed flag given at construction, so it is the same for every
 * row. Taps on the detail button or on the row are passed to an optional OnDetailSeachClick
 * listener, together with that row's ticket.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.model.TicketModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

public class IntegralInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<TicketModel> mDatas;
    private OnDetailSeachClick onDetailSeachClick;
    /**
     * Set once in the constructor. It picks the background for every row: line_divider when true,
     * line_divider_yellow when false.
     */
    private boolean isUsed;

    public IntegralInfoAdapter(Context mContext, boolean isUsed) {
        this.mContext = mContext;
        this.isUsed = isUsed;
    }

    /**
     * Replaces the list outright. Passing null makes getItemCount report zero.
     */
    public void setmDatas(List<TicketModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends a page. When no list is held yet, the given list object itself becomes the backing
     * list, so later appends add into that same object.
     */
    public void addmDatas(List<TicketModel> mDatas) {
        if (this.mDatas == null) {
            this.mDatas = mDatas;
        } else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.integral_item, parent,
                false);
        RecyclerView.ViewHolder holder = new TicketAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TicketAdapterHolder taskHolder = (TicketAdapterHolder) holder;
        final TicketModel data = mDatas.get(position);

        taskHolder.integral_name_tv.setText(data.getTICKETNAME());
        taskHolder.integral_type_tv.setText(data.getTYPE());
        taskHolder.integral_scope_tv.setText(data.getSCOPE());
        // The expiry value is shown after a fixed prefix meaning "valid time".
        taskHolder.integral_time_tv.setText("有效时间:" + data.getOVERTIME());
        // Only this field goes through StringUtils.isStringEmptyInit. The other text fields are
        // set straight from the model.
        taskHolder.tv_trusteeship_name.setText(StringUtils.isStringEmptyInit(data.getTRUSTEESHIPNAME()));
        if (isUsed) {
            taskHolder.integral_rl.setBackgroundResource(R.drawable.line_divider);
        } else {
            taskHolder.integral_rl.setBackgroundResource(R.drawable.line_divider_yellow);
        }
        // Only an ISOUTTIME of exactly 1 shows the out-of-date icon. Any other value hides it,
        // which also clears the icon on a recycled row that showed it before.
        if (data.getISOUTTIME() == 1) {
            taskHolder.ticket_out_date_icon.setVisibility(View.VISIBLE);
        } else {
            taskHolder.ticket_out_date_icon.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so that a recycled row reports the ticket it now
        // shows. The listener field is read at click time, so a listener set after binding still
        // takes effect.
        taskHolder.detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailSeachClick != null) {
                    onDetailSeachClick.onClick(data);
                }
            }
        });
        taskHolder.integral_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailSeachClick != null) {
                    onDetailSeachClick.onItemClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not search the view
     * tree again.
     */
    private class TicketAdapterHolder extends RecyclerView.ViewHolder {

        View integral_rl;
        TextView detail_btn;
        TextView integral_name_tv;
        TextView integral_type_tv;
        TextView integral_scope_tv;
        TextView integral_time_tv;
        TextView tv_trusteeship_name;
        View ticket_out_date_icon;

        public TicketAdapterHolder(View itemView) {
            super(itemView);
            integral_rl = itemView.findViewById(R.id.integral_rl);
            detail_btn = (TextView) itemView.findViewById(R.id.detail_btn);
            integral_name_tv = (TextView) itemView.findViewById(R.id.integral_name_tv);
            integral_type_tv = (TextView) itemView.findViewById(R.id.integral_type_tv);
            integral_scope_tv = (TextView) itemView.findViewById(R.id.integral_scope_tv);
            integral_time_tv = (TextView) itemView.findViewById(R.id.integral_time_tv);
            ticket_out_date_icon = itemView.findViewById(R.id.ticket_out_date_icon);
            tv_trusteeship_name = (TextView) itemView.findViewById(R.id.tv_trusteeship_name);
        }
    }

    public void setOnDetailSeachClick(OnDetailSeachClick onDetailSeachClick) {
        this.onDetailSeachClick = onDetailSeachClick;
    }

    /**
     * onClick is for the detail button and onItemClick is for the rest of the row. Both receive
     * the ticket bound to that row.
     */
    public interface OnDetailSeachClick {
        void onClick(TicketModel ticket);

        void onItemClick(TicketModel ticket);
    }
}
