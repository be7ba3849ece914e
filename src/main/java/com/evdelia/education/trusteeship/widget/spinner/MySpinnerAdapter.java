/*
 * Adapts a list of SpinnerModel options for a drop-down: each row shows an option's value text,
 * and the item id is simply its position. The list is held by reference, so edits to it appear
 * after notifyDataSetChanged.
 */
package com.evdelia.education.trusteeship.widget.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;

import java.util.ArrayList;

/**
 * The rows of a SpinnerView's drop-down list: each option's text.
 */
public class MySpinnerAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SpinnerModel> list;

    public MySpinnerAdapter(Context context, ArrayList<SpinnerModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled row is passed in. The cast below needs spinner_item's
            // root to be a TextView.
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).value);
        return convertView;
    }
}
