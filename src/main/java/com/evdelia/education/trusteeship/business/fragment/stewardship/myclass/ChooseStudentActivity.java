/*
 * Screen titled for choosing a student. It holds a RecyclerView and a refresh layout bound by id,
 * with a MyClassPresenter attached. onCreate sets the activity_choose_student layout, the same one
 * onLayoutResId reports. initData gives the list a vertical LinearLayoutManager, and initViews
 * sets the title with its two flags.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

public class ChooseStudentActivity extends BaseActivity<MyClassPresenter> implements IModel {
    @BindView(R.id.choose_stu_layout_rl)
    RecyclerView recycleView;
    @BindView(R.id.choose_stu_recycle_view)
    RefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_student);
    }

    @Override
    public MyClassPresenter createPresenter() {
        return new MyClassPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_choose_student;
    }

    @Override
    public void initData() {
        // A default LinearLayoutManager is vertical, so rows stack in a single column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void initViews() {
        setCustomTitle("选择学生",true,true);
    }

    @Override
    public void initEvents() {

    }

}
