/*
 * Shows supervision-review report rows in a RecyclerView. BaseAdapter handles the list, and this
 * class supplies only the item layout and a SuperviseReviewReportHolder for each inflated item
 * view.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.SuperviseReviewModel;

import java.util.List;

/**
 * description: 督查复盘，报告adapter
 */
public class SuperviseReviewReportAdapter extends BaseAdapter {

    public SuperviseReviewReportAdapter(List<SuperviseReviewModel.ReviewDetailedRowsBean> lists) {
        super(lists);
    }

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new SuperviseReviewReportHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_supervise_review_report;
    }
}
