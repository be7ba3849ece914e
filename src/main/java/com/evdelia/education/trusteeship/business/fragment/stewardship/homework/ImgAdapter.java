/*
 * Adapter over a list of image URL strings that inflates img_adapter_item for every row and binds
 * each one through ImgHolder; the view type is ignored, so all rows share one layout.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class ImgAdapter extends BaseAdapter {

    public ImgAdapter(List<String> lists) {
        super(lists);
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new ImgHolder(v);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.img_adapter_item;
    }
}
