/*
 * Shows supervision reviews as a paged list with pull-to-refresh. initViews wires the refresh
 * layout and starts an automatic refresh; refresh asks the presenter for page 1 and load-more asks
 * for pageIndex + 1. The presenter answers through handlePresenterCallback: code 1000 carries a
 * page of SuperviseReviewModel rows with its page number in arg1, and both 1000 and 1004 stop the
 * refresh and load-more indicators.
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
import com.evdelia.education.trusteeship.model.SuperviseReviewModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

/**
 * @Title: SuperviseReviewFragment
 * @Package com.evdelia.education.trusteeship.business.fragment.stewardship.review
 * @Description: 托管管理-督导点评
 */
public class SuperviseReviewFragment extends BaseFragment<SuperviseReviewPresenter> implements IModel {


    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;



    /**
     * Holds the last page number confirmed by a 1000 reply, starting at 1. It is only set from
     * message.arg1, so a failed load-more leaves it unchanged.
     */
    private int pageIndex = 1;

    private String studentId;

    private SuperviseReviewAdapter superviseReviewAdapter;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static Fragment getInstance() {
        SuperviseReviewFragment fragment = new SuperviseReviewFragment();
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
        superviseReviewAdapter = new SuperviseReviewAdapter(getActivity());
        recyclerView.setAdapter(superviseReviewAdapter);


    }

    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有督导点评哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Load-more is re-enabled here because an earlier empty page may have switched it
                // off, and a refresh restarts paging from page 1.
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                getPresenter().getSuperviseReviewList(1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Requests the page after the last confirmed one. For example, once page 2 has
                // arrived, pageIndex is 2 and page 3 is requested.
                getPresenter().getSuperviseReviewList(pageIndex + 1);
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
            case 1000:
                // The page number is taken from the reply, not from the request that produced it.
                pageIndex = message.arg1;
                List<SuperviseReviewModel> datas = (List<SuperviseReviewModel>) message.obj;
                // An empty page, whatever its number, disables load-more until the next refresh.
                if (CommonUtils.isListEmpty(datas)) {
                    refreshLayout.setEnableLoadmore(false);
                }
                if (pageIndex == 1) {
                    // Page 1 replaces the whole list, and the empty view takes the list's place
                    // when that page has no rows.
                    superviseReviewAdapter.setmDatas(datas);

                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Later pages are appended. An empty later page adds nothing and leaves the
                    // list visible.
                    superviseReviewAdapter.addmDatas(datas);
                }
                // falls through: success also ends the loading state
            case 1004:
                // This case is reached directly for 1004 and by fall-through from 1000, so both
                // codes end the refresh and load-more states.
                refreshLayout.finishLoading();
                refreshLayout.finishRefreshing();
                break;
        }
    }

}
