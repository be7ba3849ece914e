/*
 * Binds one report row to its item view: the score, the item text, and the remark behind a notice
 * prefix.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.SuperviseReviewModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

/**
 * description: 督查复盘，报告holder
 */
public class SuperviseReviewReportHolder extends BaseHolder<SuperviseReviewModel.ReviewDetailedRowsBean> {

    /**
     * These fields are injected by ButterKnife from the ids in their annotations and stay null
     * until that binding has run.
     */
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.grade)
    TextView gradeTv;
    @BindView(R.id.notice)
    TextView noticeTv;

    public SuperviseReviewReportHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SuperviseReviewModel.ReviewDetailedRowsBean data, int position) {
        // The score and the item are passed to setText as returned; only the remark goes through
        // the empty check.
        gradeTv.setText(data.getFraction());
        contentTv.setText(data.getItem());
        // A null remark shows as nothing after the prefix, rather than the text "null".
        noticeTv.setText("须知：" + StringUtils.isStringEmptyInit(data.getRemark()));
    }

    /**
     * The holder keeps no listeners or resources of its own, so there is nothing to release.
     */
    @Override
    public void onRelease() {

    }
}
