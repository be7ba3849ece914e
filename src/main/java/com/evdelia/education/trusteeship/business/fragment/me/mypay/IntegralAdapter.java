/*
 * Adapter that inflates integral_item for every view type and gives each row an IntegralHolder
 * carrying the adapter's isUsed flag. As a result, all rows of one list share the same look.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {
    /**
     * Fixed at construction; switching a list between styles needs a new adapter.
     */
    private boolean isUsed;

    public IntegralAdapter(List lists,boolean isUsed) {
        super(lists);
        this.isUsed = isUsed;
    }

    @Override
    public BaseHolder getHolder(View view, int viewType) {
        return new IntegralHolder(view,isUsed);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.integral_item;
    }
}
