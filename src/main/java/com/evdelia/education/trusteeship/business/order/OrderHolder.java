/*
 * View holder for one row of the order's course list, showing the course name and its amount.
 */
package com.evdelia.education.trusteeship.business.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.CourseModel;

/**
 * 课程商品
 */
public class OrderHolder extends BaseHolder<CourseModel> {
  @BindView(R.id.order_content_tv) TextView orderContentTv;
  @BindView(R.id.order_price_tv) TextView orderPriceTv;

  public OrderHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(CourseModel data, int position) {
    orderContentTv.setText(data.getV_name());
    // Concatenating with an empty string turns the amount into its default Java text form for
    // display.
    orderPriceTv.setText(data.getV_amount()+"");
  }

  @Override
  public void onRelease() {

  }
}
