/*
 * One adapter serves both family lists: the type given at construction picks the holder class for
 * every row, and all rows share one layout. The IView is handed to each holder so a row can send
 * delete requests back to the activity.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class ParentInfoAdapter  extends BaseAdapter {
    /**
     * 1 builds ParentInfoHolder; any other value builds ChildrenInfoHolder, and the activity
     * passes 2 for children.
     */
    private int type;
    private IView iView;

    public ParentInfoAdapter(List lists, int type, IView iView) {
        super(lists);
        this.type = type;
        this.iView = iView;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return type == 1 ? new ParentInfoHolder(v, iView) : new ChildrenInfoHolder(v, iView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // The same row layout is used whatever viewType is, so both holder kinds bind against the
        // same view ids.
        return R.layout.my_class_adapter_item;
    }
}
