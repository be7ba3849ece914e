/*
 * Adapts the "me" page list for a RecyclerView: position 0 becomes a header row and every later
 * position becomes a content row. getItemViewType, getLayoutResId and getHolder must agree on the
 * type numbers. Type 1 maps to the header layout and MeHeadHolder, and any other type maps to the
 * content layout and MeContentHolder.
 */
package com.evdelia.education.trusteeship.business.fragment.me;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

/**
 * 我的 适配器
 */

public class MeAdapter extends BaseAdapter {

    public MeAdapter(List lists) {
        super(lists);
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new MeHeadHolder(v);
                break;
            default:
                holder = new MeContentHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public int getLayoutResId(int viewType) {
        int layoutResId = 0;
        switch (viewType) {
            case 1:
                layoutResId = R.layout.me_fragment_head;
                break;
            default:
                layoutResId = R.layout.me_fragment_content;
                break;
        }
        return layoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so a six-item list yields the types 1, 2, 2, 2, 2, 2.
        if (position == 0) {
            return 1;
        }
        return 2;
    }
}
