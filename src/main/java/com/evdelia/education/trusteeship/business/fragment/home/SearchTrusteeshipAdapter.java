/*
 * Supplies a row holder and layout for the search results list. The type set at construction picks
 * between school rows and trusteeship-centre rows for every item.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class SearchTrusteeshipAdapter extends BaseAdapter {

    private int type;

    public SearchTrusteeshipAdapter(List data, int type) {
        super(data);
        this.type = type;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        // Type 1 gives SchoolHolder; any other type gives TrusteeshipHolder. The viewType argument
        // is not used.
        return type == 1 ? new SchoolHolder(v) : new TrusteeshipHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Each layout is chosen to match the holder that the same type selects in getHolder.
        return type == 1 ? R.layout.search_trusteeship_adapter_item : R.layout.search_trusteeship_result_adapter_item;
    }
}
