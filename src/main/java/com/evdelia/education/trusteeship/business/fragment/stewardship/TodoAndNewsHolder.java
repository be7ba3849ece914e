package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.view.View;

import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

public class TodoAndNewsHolder extends BaseHolder {
    public TodoAndNewsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object itemData, int position) {

    }

    @Override
    public void onRelease() {

    }
}
