/*
 * Shows a list of students as checkable rows, each with a name, a school/grade/class label and a
 * head image. The caller supplies the rows through setmDatas and reads them back with getmDatas.
 * The checkbox only mirrors each row's isCheck value, so toggling is left to the
 * OnItemClickListener. That listener receives the row's view and position and must update the
 * model and notify the adapter.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.sign;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

/**
 * 用户列表
 */
public class StudentSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and may be null until setmDatas is called; getItemCount treats null as
     * zero rows.
     */
    private List<FamilyInfoModel.StudentListRowsBean> mDatas;

    public StudentSelectAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_people_choose, parent, false);
        RecyclerView.ViewHolder holder = new StudentAdapterHolder(view);
        return holder;
    }

    public void setmDatas(List<FamilyInfoModel.StudentListRowsBean> mDatas) {
        this.mDatas = mDatas;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public List<FamilyInfoModel.StudentListRowsBean> getmDatas() {
        return mDatas;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        StudentAdapterHolder h = (StudentAdapterHolder) holder;
        FamilyInfoModel.StudentListRowsBean model = mDatas.get(position);

        h.checkbox.setChecked(model.isCheck());
        h.name.setText(model.getName());
        // School, grade and class name all pass through isStringEmptyInit.
        h.label.setText(StringUtils.isStringEmptyInit(model.getSchoolname()) + StringUtils.isStringEmptyInit(model.getGradename()) + StringUtils.isStringEmptyInit(model.getClassX()));
        ImageUtils.loadImgWithTrans(model.getJobcard_pic(),h.head_icon);
        // A new listener is set on each bind, replacing the one left from the row's previous
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is registered are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Caches the four child views of item_people_choose so that binding avoids repeated lookups.
     */
    private class StudentAdapterHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        ImageView head_icon;
        TextView name, label;

        public StudentAdapterHolder(View itemView) {
            super(itemView);
            this.checkbox = itemView.findViewById(R.id.checkbox);
            this.head_icon = itemView.findViewById(R.id.head_icon);
            this.name = itemView.findViewById(R.id.name);
            this.label = itemView.findViewById(R.id.label);
        }
    }
}
