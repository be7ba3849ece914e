/*
 * Feeds a mixed item list to the base adapter. Any item that is a List becomes the header tile
 * grid, and everything else becomes an advertorial image tile. getItemViewType picks the type from
 * the item, getLayoutResId maps it to a layout, and getHolder builds the matching holder. Non-list
 * items must be AdvertorialRowsBean, since GrowthContentHolder binds that type.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.model.MenuModel;

import java.util.List;

public class GrowthStewardshipAdapter extends BaseAdapter<Object> {

    private List<MenuModel.MenuRowsBean> mAllMenuRowsList;
    private String userType;

    public GrowthStewardshipAdapter(List<MenuModel.MenuRowsBean> allMenuRowsList, List<Object> infos, String userType) {
        super(infos);
        this.userType = userType;
        mAllMenuRowsList = allMenuRowsList;
    }

    /**
     * Only HEADER is tested explicitly. Every other view type falls back to the content layout and
     * holder.
     */
    private static final int HEADER = 1;
    private static final int CONTENT = 2;

    @Override
    public int getLayoutResId(int viewType) {
        int layoutId = R.layout.growth_stewardship_adapter_item_content;
        switch (viewType) {
            case HEADER:
                layoutId = R.layout.growth_stewardship_adapter_item_header;
                break;
        }
        return layoutId;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        BaseHolder holder;
        switch (viewType) {
            case HEADER:
                // The header receives the adapter's full menu list for its more tile. The rows it
                // displays come later through setData from the item at its position.
                holder = new GrowthHeaderHolder(mAllMenuRowsList, v, userType);
                break;
            default:
                holder = new GrowthContentHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = CONTENT;
        Object item = getItem(position);
        // Any List counts as the header, whatever its elements are. For example, items [menuRows,
        // ad1, ad2] give the types 1, 2 and 2.
        if (item != null && item instanceof List) {
            type = HEADER;
        }
        return type;
    }
}
