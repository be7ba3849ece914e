/*
 * Binds each item of the given list to a MoreFunctionHolder inflated from home_adapter_item,
 * whatever the view type. The optional type argument is only stored; without it, it stays -1.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

/**
 * 更多功能
 */

public class MoreFunctionAdapter extends BaseAdapter {
    private int type = -1;

    public MoreFunctionAdapter(List data) {
        super(data);
    }

    public MoreFunctionAdapter(List data, int type) {
        super(data);
        this.type = type;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new MoreFunctionHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.home_adapter_item;
    }
}
