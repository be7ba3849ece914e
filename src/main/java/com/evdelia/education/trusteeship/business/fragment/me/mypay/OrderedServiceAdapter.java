/*
 * Adapts a raw list for RecyclerView, inflating ordered_service_item for every row and binding
 * each one with OrderedServiceHolder. Entries must be OrderRecordModel objects, because the
 * holder's setData receives them as that type.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class OrderedServiceAdapter extends BaseAdapter {
    public OrderedServiceAdapter(List lists) {
        super(lists);
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new OrderedServiceHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.ordered_service_item;
    }
}
