/*
 * Adapts a list of strings for the base recycler adapter. Whatever view type the base class
 * reports, every item is inflated from the web_view layout and bound by a
 * TrusteeshipAgencyDetailHolder.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class TrusteeshipAgencyDetailAdapter extends BaseAdapter<String> {
    private static final int HEAD = 1;
    private static final int CONTENT = 2;


    public TrusteeshipAgencyDetailAdapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v,int viewType) {
        return new TrusteeshipAgencyDetailHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.web_view;
    }


    @Override
    public int getItemViewType(int position) {
        // Defers to the base class. getHolder and getLayoutResId ignore the type in any case, so
        // HEAD and CONTENT change nothing.
        int itemViewType = super.getItemViewType(position);
        return itemViewType;
    }
}
