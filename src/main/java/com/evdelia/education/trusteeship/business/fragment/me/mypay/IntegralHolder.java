/*
 * Row holder for integral_item whose only work per row is choosing the background:
 * line_divider_yellow when isUsed is set, line_divider otherwise. The data and position passed to
 * setData are ignored, and none of the four text views is set here.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

public class IntegralHolder extends BaseHolder {
    private boolean isUsed;
    @BindView(R.id.integral_rl)
    RelativeLayout integralRl;
    @BindView(R.id.integral_name_tv)
    TextView integralNameTv;
    @BindView(R.id.integral_type_tv)
    TextView integralTypeTv;
    @BindView(R.id.integral_time_tv)
    TextView integralTimeTv;
    @BindView(R.id.detail_btn)
    TextView integralTv;

    public IntegralHolder(View itemView, boolean isUsed) {
        super(itemView);
        this.isUsed = isUsed;
    }

    @Override
    public void setData(Object data, int position) {
        integralRl.setBackgroundResource(isUsed ? R.drawable.line_divider_yellow : R.drawable.line_divider);
    }

    @Override
    public void onRelease() {

    }
}
