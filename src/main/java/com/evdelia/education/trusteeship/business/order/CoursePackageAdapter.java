/*
 * Shows each course package in the course_package_item layout and hands the screen's IView to
 * every holder it creates, so that holders can send messages back to that screen.
 */
package com.evdelia.education.trusteeship.business.order;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class CoursePackageAdapter extends BaseAdapter {

    private IView iView;

    public CoursePackageAdapter(List lists, IView iView) {
        super(lists);
        this.iView = iView;
    }


    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new CoursePackageHolder(v,iView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.course_package_item;
    }
}
