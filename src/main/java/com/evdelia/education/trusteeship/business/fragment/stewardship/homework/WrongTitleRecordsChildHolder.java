/*
 * Row holder for one wrong-question entry with a type label, a teacher comment and a picture grid;
 * setData fills only the grid and ignores both data and position.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

//错题
public class WrongTitleRecordsChildHolder extends BaseHolder {
    @BindView(R.id.wrong_type_tv)
    TextView wrongTypeTv;
    @BindView(R.id.wrong_type_rl)
    RelativeLayout wrongTypeRl;
    @BindView(R.id.teacher_comment_tv)
    TextView teacherCommentTv;
    @BindView(R.id.wrong_title_img_rv)
    RecyclerView wrongTitleImgRv;

    /**
     * Replaced on each setData, so it holds only the adapter most recently set on the grid.
     */
    private ImgAdapter imgAdapter;


    public WrongTitleRecordsChildHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(Object data, int position) {
        // A new three-column vertical layout manager and a new adapter are set on every bind,
        // replacing whatever a recycled row held before.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3,
                GridLayoutManager.VERTICAL, false);
        wrongTitleImgRv.setLayoutManager(manager);
        List<String> list = new ArrayList<>();
        list.add("dd");
        list.add("dd");
        list.add("dd");
        list.add("dd");
        list.add("dd");
        imgAdapter = new ImgAdapter(list);
        wrongTitleImgRv.setAdapter(imgAdapter);
    }

    @Override
    public void onRelease() {

    }
}
