/*
 * Shows a class's environment reviews as a paged list with pull-to-refresh. initViews wires the
 * refresh layout and starts an automatic refresh. Refresh requests page 1 and load-more requests
 * pageIndex + 1, both for the class id read from ClassTable at request time. The presenter answers
 * through handlePresenterCallback: code 2000 carries a page of SuperviseReviewEvnModel rows with
 * its page number in arg1, and both 2000 and 2004 stop the refresh and load-more indicators.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.model.SuperviseReviewEvnModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

/**
 * @Title: SuperviseReviewEevFragment
 * @Package com.evdelia.education.trusteeship.business.fragment.stewardship.review
 * @Description: 托管管理-督导点评-环境点评
 */
public class SuperviseReviewEevFragment extends BaseFragment<SuperviseReviewPresenter> implements IModel {


    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;


    /**
     * Holds the last page number confirmed by a 2000 reply, starting at 1. It is only overwritten
     * from message.arg1 and never incremented locally, so a failed load-more leaves it unchanged.
     */
    private int pageIndex = 1;

    private SuperviseReviewEvnAdapter superviseReviewAdapter;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static Fragment getInstance() {
        SuperviseReviewEevFragment fragment = new SuperviseReviewEevFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SuperviseReviewPresenter createPresenter() {
        return new SuperviseReviewPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_refresh_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The adapter receives the hosting activity as the context it inflates rows with.
        superviseReviewAdapter = new SuperviseReviewEvnAdapter(getActivity());
        recyclerView.setAdapter(superviseReviewAdapter);


    }

    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有环境点评哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Load-more is re-enabled here because an empty page may have switched it off
                // earlier, and a refresh starts the paging again from page 1.
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }

                String classId = ClassTable.getClassId(getActivity());
                getPresenter().getSuperviseReviewEevList(classId, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                String classId = ClassTable.getClassId(getActivity());
                // Asks for the page after the last confirmed one. For example, once page 3 has
                // arrived, pageIndex is 3 and page 4 is requested.
                getPresenter().getSuperviseReviewEevList(classId, (pageIndex + 1));
            }
        });
        // This call comes after setOnRefreshListener so the listener is already in place when the
        // automatic refresh begins.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // A reply can arrive after the fragment has been detached. This early return keeps the
        // view updates below from running in that case.
        if (!isAdded()) {
            return;
        }
        switch (message.what) {
            case 2000:
                // The page number is taken from the reply, not from the request that produced it.
                pageIndex = message.arg1;
                Object object = message.obj;
                // A null payload skips the list update but still falls through to stop the loading
                // indicators.
                if (object != null) {
                    List<SuperviseReviewEvnModel> datas = (List<SuperviseReviewEvnModel>) object;
                    // An empty page, whatever its number, disables load-more until the next
                    // refresh.
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    if (pageIndex == 1) {
                        // Page 1 replaces the whole list, and the empty view takes the list's
                        // place when that page has no rows.
                        superviseReviewAdapter.setmDatas(datas);

                        if (CommonUtils.isListEmpty(datas)) {
                            refreshLayout.setVisibility(View.GONE);
                            mRlListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mRlListEmpty.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Later pages are appended. An empty later page adds nothing and leaves
                        // the list visible.
                        superviseReviewAdapter.addmDatas(datas);
                    }
                }
                // falls through: success also ends the loading state
            case 2004:
                // This case is reached directly for 2004 and by fall-through from 2000, so both
                // codes end the refresh and load-more states.
                refreshLayout.finishLoading();
                refreshLayout.finishRefreshing();
                break;
        }
    }

}
