/*
 * Adapter that inflates wrong_title_records_item for every row and binds each row through
 * WrongTitleRecordsChildHolder; the list is a raw List, so item types are not checked here.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

//错题记录 一项的单个子view
public class WrongTitleRecordsChildAdapter extends BaseAdapter {

    public WrongTitleRecordsChildAdapter(List lists) {
        super(lists);
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new WrongTitleRecordsChildHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.wrong_title_records_item;
    }
}
