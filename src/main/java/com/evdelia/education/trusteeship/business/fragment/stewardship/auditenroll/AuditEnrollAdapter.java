/*
 * Renders enrollment orders as rows showing the student photo, student name, class name and a
 * colored state badge, and reports row taps to a listener. setmDatas replaces the whole list and
 * redraws every row. getItemData reads from that same list, so a position passed to the listener
 * indexes it directly. No rows are shown until a list is set.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.auditenroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.EnrollModel;

import java.util.List;

public class AuditEnrollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference; it is null until setmDatas is called, and getItemCount
     * treats null as zero rows.
     */
    private List<EnrollModel> mDatas;

    public void setmDatas(List<EnrollModel> mDatas) {
        this.mDatas = mDatas;
        // Redraws all rows, because the new list may differ anywhere.
        notifyDataSetChanged();
    }

    /**
     * 获取item
     * @param position position
     * @return item data
     */
    public EnrollModel getItemData(int position) {
        // Expects a position within the current list, as given by a shown row.
        return mDatas.get(position);
    }

    private Context mContext;

    public AuditEnrollAdapter(Context mContext) { this.mContext = mContext; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_enroll, parent, false);
        RecyclerView.ViewHolder holder = new AuditEnrollAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final AuditEnrollAdapterHolder auditEnrollHolder = (AuditEnrollAdapterHolder) holder;
        final EnrollModel data = mDatas.get(position);
        ImageUtils.loadImgWithTrans(data.getStudentPic(), auditEnrollHolder.teacher_img);
        auditEnrollHolder.teacher_name_tv.setText(data.getStudentName());
        auditEnrollHolder.teacher_type_tv.setText(data.getClassName());

        // Rows are recycled, so the badge's visibility, text, background and color are set again
        // for every row instead of being kept from a previous order.
        auditEnrollHolder.state_tv.setVisibility(View.VISIBLE);
        String orderState = data.getOrderState();
        // Order state codes map to badges: "2" is pending (orange), "6" is passed (green) and "5"
        // is refused (grey). Any other value, null included, hides the badge.
        if ("2".equals(orderState)) {
            auditEnrollHolder.state_tv.setText("待审核");
            auditEnrollHolder.state_tv.setBackgroundResource(R.drawable.corner_orange_bg);
            auditEnrollHolder.state_tv.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if ("6".equals(orderState)) {
            auditEnrollHolder.state_tv.setText("已通过");
            auditEnrollHolder.state_tv.setBackgroundResource(R.drawable.corner_green_bg);
            auditEnrollHolder.state_tv.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if ("5".equals(orderState)) {
            auditEnrollHolder.state_tv.setText("已拒绝");
            auditEnrollHolder.state_tv.setBackgroundResource(R.drawable.corner_grey_bg);
            auditEnrollHolder.state_tv.setTextColor(mContext.getResources().getColor(R.color.grey));
        } else {
            auditEnrollHolder.state_tv.setVisibility(View.GONE);
        }

        // The listener is read at click time, so a listener set after binding still gets taps; the
        // reported position is the one this row was bound with.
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
        // Zero rows before any data is set.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds the row's views, found once when the row is created and reused on every bind.
     */
    private class AuditEnrollAdapterHolder extends RecyclerView.ViewHolder {

        ImageView teacher_img;

        TextView teacher_name_tv;

        TextView teacher_type_tv;

        TextView state_tv;

        public AuditEnrollAdapterHolder(View itemView) {
            super(itemView);
            teacher_img = (ImageView) itemView.findViewById(R.id.teacher_img);
            teacher_name_tv = (TextView) itemView.findViewById(R.id.teacher_name_tv);
            teacher_type_tv = (TextView) itemView.findViewById(R.id.teacher_type_tv);
            state_tv = (TextView) itemView.findViewById(R.id.state_tv);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for row taps; it receives the tapped view and the row's position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
