package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;

import java.util.List;

public class TodoAndNewsAdapter extends BaseAdapter{

    public TodoAndNewsAdapter(List listData) {
        super(listData);
    }

    @Override
    public BaseHolder getHolder(View itemView, int viewType) {
        return new TodoAndNewsHolder(itemView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.todo_and_news_item;
    }
}
