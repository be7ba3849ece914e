/*
 * Binds one row of the wrong-answer record list, with the type given at construction choosing how
 * the nested list inside the row is laid out. Type 1 shows the content text and a three-column
 * grid of five entries through ImgAdapter. Any other type hides the text and shows a vertical list
 * of two entries through WrongTitleRecordsChildAdapter, with the nested list's padding removed.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.AppManager;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WrongTitleRecordsHolder extends BaseHolder {

  /**
   * Set once per holder; setData checks it on every bind and never changes it.
   */
  private int type;
  @BindView(R.id.teacher_img) ImageView teacherImg;
  @BindView(R.id.teacher_name_tv) TextView teacherNameTv;
  @BindView(R.id.teacher_type_tv) TextView teacherTypeTv;
  @BindView(R.id.time_tv) TextView timeTv;
  @BindView(R.id.content_tv) TextView contentTv;
  @BindView(R.id.home_work_img_rv) RecyclerView homeWorkImgRv;

  public WrongTitleRecordsHolder(View itemView,int type) {
    super(itemView);
    this.type = type;
  }

  @Override public void onRelease() {

  }

  @Override public void setData(Object data, int position) {
    if(type==1){
      contentTv.setVisibility(View.VISIBLE );
      // Each bind creates a new layout manager and adapter, so a recycled row starts fresh and
      // does not reuse the nested list of the row it showed before.
      FullyGridLayoutManager manager = new FullyGridLayoutManager(AppManager.get().getTopActivity(), 3, GridLayoutManager.VERTICAL, false);
      homeWorkImgRv.setLayoutManager(manager);
      List<String> list = new ArrayList<>();
      list.add("dd");
      list.add("dd");
      list.add("dd");
      list.add("dd");
      list.add("dd");
      ImgAdapter imgAdapter = new ImgAdapter(list);
      homeWorkImgRv.setAdapter(imgAdapter);
    }else {
      contentTv.setVisibility(View.GONE );
      LinearLayoutManager layoutManager = new LinearLayoutManager( AppManager.get().getTopActivity());
      homeWorkImgRv.setLayoutManager(layoutManager);
      List<String> list = new ArrayList<>();
      list.add("d");
      list.add("d");
      homeWorkImgRv.setPadding(0,0,0,0);
      WrongTitleRecordsChildAdapter wrongTitleRecordsChildAdapter = new WrongTitleRecordsChildAdapter(list);
      homeWorkImgRv.setAdapter(wrongTitleRecordsChildAdapter);
    }
  }
}
