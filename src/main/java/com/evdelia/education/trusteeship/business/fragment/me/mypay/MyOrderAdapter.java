/*
 * Lists order records, one ordered_service_item row each, showing image, name, fee per term,
 * package name, consumer name and evaluation state. setmDatas replaces the list and addmDatas
 * appends a page, and each is followed by a full notifyDataSetChanged. Tapping the evaluate text
 * opens EvaluateActivity, and tapping elsewhere on the row opens OrderServiceDetailActivity. Both
 * pass the record under the extra key "data" and start from the activity AppManager reports as
 * topmost, not from mContext.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.OrderRecordModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

import java.util.List;

/**
 * 我的订单
 */

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OrderRecordModel> mDatas;
    private OnItemClickListener onItemClickListener;

    /**
     * Replaces the list. null is allowed and counts as empty in getItemCount.
     */
    public void setmDatas(List<OrderRecordModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Appends a page. When nothing is held yet, the given list object becomes the backing list and
     * later pages are added into it.
     */
    public void addmDatas(List<OrderRecordModel> mDatas) {
        if (this.mDatas == null) {
            this.mDatas = mDatas;
        } else {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    /**
     * The context is used only to get a LayoutInflater for the rows.
     */
    public MyOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ordered_service_item, parent,
                false);
        RecyclerView.ViewHolder holder = new ReviewAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ReviewAdapterHolder taskHolder = (ReviewAdapterHolder) holder;
        final OrderRecordModel data = mDatas.get(position);
        ImageUtils.loadImg(data.trusteeshipUrl, taskHolder.trusteeshipImg);
        taskHolder.trusteeshipName.setText(data.trusteeshipName);
        // The amount is followed by a per-term price unit, so 1200 is shown as 1200元/学期.
        taskHolder.trusteeshipFee.setText(data.amount + "元/学期");

        String goodNameFromList = data.getGoodNameFromList();
        // When getGoodNameFromList gives an empty name, a fixed default label is shown in its
        // place.
        if (!StringUtils.isStringNotEmpty(goodNameFromList)) {
            goodNameFromList = "托管";
        }
        taskHolder.trusteeshipPackageTv.setText(goodNameFromList);
        taskHolder.trusteeshipStuTv.setText(StringUtils.isStringEmptyInit(data.consumptionName));
        // Only the exact is_evaluate value 已评价 counts as evaluated. Any other value, null
        // included, shows the not-yet-evaluated labels, because equals is called on the literal.
        if ("已评价".equals(data.is_evaluate)) {
            taskHolder.evaluate.setText("已评价");
            taskHolder.evaluateTv.setText("追加评论");
        } else {
            taskHolder.evaluate.setText("待评价");
            taskHolder.evaluateTv.setText("去评价");
        }
        // Both listeners capture this row's record. They are set again on every bind so that a
        // recycled row opens the record it now shows.
        taskHolder.evaluateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing the record to putExtra requires OrderRecordModel to be Serializable or
                // Parcelable.
                AppManager.get().getTopActivity().startActivity(new Intent(AppManager.get().getTopActivity(), EvaluateActivity.class).putExtra("data", data));
            }
        });
        taskHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.get().getTopActivity().startActivity(new Intent(AppManager.get().getTopActivity(), OrderServiceDetailActivity.class).putExtra("data", data));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    private class ReviewAdapterHolder extends RecyclerView.ViewHolder {

        ImageView trusteeshipImg;
        TextView trusteeshipName;
        TextView trusteeshipFee;
        TextView trusteeshipPackageTv;
        TextView trusteeshipStuTv;
        TextView evaluate;
        TextView evaluateTv;

        public ReviewAdapterHolder(View itemView) {
            super(itemView);
            trusteeshipImg = (ImageView) itemView.findViewById(R.id.trusteeship_img);
            trusteeshipName = (TextView) itemView.findViewById(R.id.trusteeship_name);
            trusteeshipFee = (TextView) itemView.findViewById(R.id.trusteeship_fee);
            trusteeshipPackageTv = (TextView) itemView.findViewById(R.id.trusteeship_package_tv);
            trusteeshipStuTv = (TextView) itemView.findViewById(R.id.trusteeship_stu_tv);
            evaluate = (TextView) itemView.findViewById(R.id.evaluate);
            evaluateTv = (TextView) itemView.findViewById(R.id.evaluate_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
