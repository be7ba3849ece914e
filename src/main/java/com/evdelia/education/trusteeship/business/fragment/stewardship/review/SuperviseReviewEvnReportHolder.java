/*
 * Binds one detail row of an environment review: the item text and a pass or fail grade whose text
 * colour follows the result.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.SuperviseReviewEvnModel;
import com.evdelia.education.trusteeship.utils.StringUtils;

/**
 * 描    述：督导点评-环境点评-明细列表holder
 */
public class SuperviseReviewEvnReportHolder extends BaseHolder<SuperviseReviewEvnModel.ReviewDetailedRowsBean> {

    @BindView(R.id.grade)
    TextView gradeTv;
    @BindView(R.id.notice)
    TextView noticeTv;
    @BindView(R.id.content)
    TextView contentTv;

    /**
     * These two colours are parsed once for each holder instance rather than on every bind.
     */
    int tvYellow = Color.parseColor("#FBBB1F");
    int tvRed = Color.parseColor("#FF0000");

    public SuperviseReviewEvnReportHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(SuperviseReviewEvnModel.ReviewDetailedRowsBean data, int position) {
        // The item text goes through StringUtils.isStringEmptyInit before it is shown.
        contentTv.setText(StringUtils.isStringEmptyInit(data.getItem()));
        // Only the exact string "1" counts as qualified. A null value, "0" or any other value
        // shows the failing label in the red colour.
        boolean isQualified = "1".equals(data.getIs_qualified());
        gradeTv.setText(isQualified ? "合格" : "不合格");
        gradeTv.setTextColor(isQualified ? tvYellow : tvRed);
    }

    @Override
    public void onRelease() {

    }
}
