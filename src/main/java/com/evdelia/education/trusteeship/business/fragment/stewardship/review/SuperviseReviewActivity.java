/*
 * Shows the supervisor review list page by page with pull-to-refresh and load-more. The
 * RefreshLayout listener asks SuperviseReviewPresenter for a page. The result comes back through
 * handlePresenterCallback as code 1000 with the list and page number, or as 1004, which only stops
 * the indicators. pageIndex links the two paths, because load-more builds on it and only a
 * successful result moves it. An empty first page swaps the list for the empty view.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.review;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.SuperviseReviewModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

public class SuperviseReviewActivity extends BaseActivity<SuperviseReviewPresenter> implements IModel {

    @BindView(R.id.review_recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.review_layout_rl)
    RefreshLayout refreshLayout;

    private SuperviseReviewAdapter superviseReviewAdapter;

    /**
     * Page of the last successful result. A failed load-more leaves it unchanged, so the next
     * attempt asks for the same page again.
     */
    private int pageIndex = 1;

    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    @Override
    public SuperviseReviewPresenter createPresenter() {
        // The activity is passed as both model and view, and results return through
        // handlePresenterCallback.
        return new SuperviseReviewPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_supervise_review;
    }

    @Override
    public void initData() {
        superviseReviewAdapter = new SuperviseReviewAdapter(getActivity());
        recyclerView.setAdapter(superviseReviewAdapter);
    }

    @Override
    public void initViews() {
        setCustomTitle("督导点评", true, true);
        // Text the empty view shows when the first page has no items.
        mRlListEmpty.setListEmptyContent("暂时还没有督导点评哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Re-enables load-more, which an earlier empty page may have switched off.
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                // Refresh asks for page 1. Load-more asks for pageIndex + 1.
                getPresenter().getSuperviseReviewList(1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                getPresenter().getSuperviseReviewList(pageIndex + 1);
            }
        });
        // Starts the first load through onRefresh, so page 1 is requested.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Results that arrive while the activity is finishing are dropped, so views of a closing
        // screen are not updated.
        if (!isFinishing()) {
            switch (message.what) {
                case 1000:
                    // arg1 is taken as the page that was answered. For example, after page 2 a
                    // load-more asks for 3, and on success pageIndex becomes 3.
                    pageIndex = message.arg1;
                    List<SuperviseReviewModel> datas = (List<SuperviseReviewModel>) message.obj;
                    // An empty or null page ends paging until the next refresh.
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Page 1 replaces the adapter's items, and later pages are appended.
                    if (pageIndex == 1) {
                        superviseReviewAdapter.setmDatas(datas);
                        if (CommonUtils.isListEmpty(datas)) {
                            refreshLayout.setVisibility(View.GONE);
                            mRlListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mRlListEmpty.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        superviseReviewAdapter.addmDatas(datas);
                    }
                // Code 1000 has no break, so after handling the data it falls into this case and
                // stops both indicators.
                case 1004:
                    refreshLayout.finishLoading();
                    refreshLayout.finishRefreshing();
                    break;
            }
        }
    }
}
