/*
 * Lists the teacher's classes and returns the tapped one to the caller as an activity result.
 * initViews wires pull-to-refresh with load-more off, so each refresh asks the presenter for the
 * teacher's classes. It then starts one refresh at once. The presenter answers through
 * handlePresenterCallback with code 5000 and the list, or with 5004 on failure. initViews
 * registers the click listener on the adapter built in initData, so initData must run first.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.myclass;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.ClassModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassActivity extends BaseActivity<MyClassPresenter> implements IModel {
    @BindView(R.id.choose_class_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.choose_class_layout_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;
    /**
     * Created in initData; initViews dereferences it, so initData has to run before initViews.
     */
    private ChooseClassAdapter chooseClassAdapter;

    @Override
    public MyClassPresenter createPresenter() {
        return new MyClassPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_choose_class;
    }

    @Override
    public void initData() {
        chooseClassAdapter = new ChooseClassAdapter(this);
        recyclerView.setAdapter(chooseClassAdapter);
    }

    @Override
    public void initViews() {
        setCustomTitle("选择班级", true,true);
        mRlListEmpty.setListEmptyContent("暂时还没有班级记录哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    // Load-more is switched off again on every refresh, so the list stays a single
                    // page.
                    refreshLayout.setEnableLoadmore(false);
                }
                getPresenter().getTeacherClass();
            }

        });
        chooseClassAdapter.setOnItemClickListener(new ChooseClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                finishChoose(chooseClassAdapter.getItemData(position));
            }
        });

        // Starts the first load without user action; it goes through the same onRefresh path that
        // fetches the classes.
        refreshLayout.autoRefresh();
    }

    /**
     * Returns the chosen ClassModel under "data" with result code 200 rather than RESULT_OK. The
     * caller's result handler therefore has to test for 200.
     */
    private void finishChoose(ClassModel data) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(200, intent);
        finish();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Callbacks that arrive after the activity began finishing are dropped, so views are not
        // touched then.
        if (!isFinishing()) {
            switch (message.what) {
                case 5000://获取老师的班级成功
                    List<ClassModel> datas = (List<ClassModel>) message.obj;
                    // A null list is replaced by an empty one, so the adapter never receives null
                    // and the empty view is shown.
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }
                    chooseClassAdapter.setmDatas(datas);
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                // Case 5000 has no break and falls into 5004. Success and failure therefore both
                // stop the refresh and loading indicators.
                case 5004://获取老师的班级失败
                    refreshLayout.finishLoading();
                    refreshLayout.finishRefreshing();
                    break;
                default:
                    break;
            }
        }
    }

}
