/*
 * Adapter for the student list. It inflates my_class_adapter_item for every row, whatever the view
 * type, and wraps each row in a MyClassHolder. It is built with a null list; MyClassActivity
 * supplies the rows later through setData.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.FamilyInfoModel;

import java.util.List;

public class MyClassAdapter extends BaseAdapter<FamilyInfoModel.StudentListRowsBean> {
    public MyClassAdapter(List<FamilyInfoModel.StudentListRowsBean> lists) {
        super(lists);
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new MyClassHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.my_class_adapter_item;
    }
}
