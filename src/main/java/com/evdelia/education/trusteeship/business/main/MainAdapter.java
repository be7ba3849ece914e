/*
 * Drawer list adapter that shows each child as a row with the choice_child_item layout and a
 * MainHolder; it has a single row type, and list storage and item clicks come from BaseAdapter.
 */
package com.evdelia.education.trusteeship.business.main;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class MainAdapter extends BaseAdapter {

    public MainAdapter(List lists) {
        super(lists);
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new MainHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.choice_child_item;
    }
}
