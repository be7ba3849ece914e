/*
 * Adapter for the home list that picks its row holder by a type fixed at construction. The
 * one-argument constructor leaves type at -1, so every row uses HomeHolder; any other type makes
 * every row a MoreHolder. All rows inflate home_adapter_item whatever viewType is.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.business.fragment.stewardship.MoreHolder;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

    /**
     * Passing -1 to the two-argument constructor gives the same result as the one-argument
     * constructor.
     */
    private int type = -1;

    public HomeAdapter(List lists) {
        super(lists);
    }

    /**
     * 用于接受类型，如果传入了type值则为,‘展开更多’页面
     * @param lists
     * @param type
     */
    public HomeAdapter(List lists, int type) {
        super(lists);
        this.type = type;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return type == -1 ? new HomeHolder(v) : new MoreHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.home_adapter_item;
    }
}
