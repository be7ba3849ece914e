/*
 * Adapts an environment review's detail rows for the nested list. Every row uses one layout and is
 * bound by SuperviseReviewEvnReportHolder, while BaseAdapter keeps the list and drives the
 * binding.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.SuperviseReviewEvnModel;

import java.util.List;

/**
 * 描    述：督导点评-环境点评-明细列表adapter
 */
public class SuperviseReviewEvnReportAdapter extends BaseAdapter {

    /**
     * The given list is passed straight to BaseAdapter.
     */
    public SuperviseReviewEvnReportAdapter(List<SuperviseReviewEvnModel.ReviewDetailedRowsBean> lists) {
        super(lists);
    }

    /**
     * Both overrides ignore viewType, so every row gets the same holder type and layout.
     */
    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new SuperviseReviewEvnReportHolder(v);
    }


    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_supervise_review_evn_report;
    }
}
