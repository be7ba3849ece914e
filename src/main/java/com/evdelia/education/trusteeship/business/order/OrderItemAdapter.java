/*
 * Adapter for the order's course list: every row uses the order_item layout and an OrderHolder,
 * whatever the view type.
 */
package com.evdelia.education.trusteeship.business.order;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

/**
 * 订单课程适配器
 */
public class OrderItemAdapter extends BaseAdapter {
  /**
   * The list is raw, but OrderHolder.setData takes a CourseModel, so the list must hold only
   * CourseModel items.
   */
  public OrderItemAdapter(List lists) {
    super(lists);
  }

  @Override
  public BaseHolder getHolder(View v, int viewType) {
    return new OrderHolder(v);
  }

  @Override
  public int getLayoutResId(int viewType) {
    return R.layout.order_item;
  }
}
