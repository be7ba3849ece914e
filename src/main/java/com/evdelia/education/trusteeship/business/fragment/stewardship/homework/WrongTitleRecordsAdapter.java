/*
 * Adapter that inflates home_work_wrong_adapter_item for every row and binds it with a
 * WrongTitleRecordsHolder created with the fixed second argument 2, whatever the view type; the
 * list is raw, so item types are unchecked.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class WrongTitleRecordsAdapter extends BaseAdapter {

    public WrongTitleRecordsAdapter(List lists) {
        super(lists);
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new WrongTitleRecordsHolder(v, 2);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.home_work_wrong_adapter_item;
    }
}
