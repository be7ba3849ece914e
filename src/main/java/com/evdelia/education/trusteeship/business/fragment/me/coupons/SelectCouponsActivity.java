/*
 * Shows a paged list of tickets the user can pick from, fetched through MyPayPresenter for ticket
 * type "2" and the trusteeshipId passed in the intent. Pull-to-refresh and load-more call
 * getValidTicketByType; results come back through handlePresenterCallback, which replaces or
 * appends the adapter data and stops the loading indicators. Tapping a row returns the chosen
 * TicketModel to the caller as the activity result; the detail action opens TicketDetailActivity
 * instead.
 */
package com.evdelia.education.trusteeship.business.fragment.me.coupons;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.IntegralInfoAdapter;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.MyPayPresenter;
import com.evdelia.education.trusteeship.business.fragment.me.mypay.TicketDetailActivity;
import com.evdelia.education.trusteeship.model.TicketModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

public class SelectCouponsActivity extends BaseActivity<MyPayPresenter> implements IModel {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;

    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    /**
     * Paged list adapter; its data is replaced on page 1 and appended on later pages in
     * handlePresenterCallback.
     */
    private IntegralInfoAdapter taskAdapter;
    private String trusteeshipId;
    /**
     * Last page reported by the presenter in message.arg1, so load-more always asks for the page
     * after the last successful response.
     */
    private int pageIndex = 1;
    private String couponsType;

    @Override
    public MyPayPresenter createPresenter() {
        return new MyPayPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_refresh_common;
    }

    @Override
    public void initData() {
        couponsType = "2";
        // The extra is passed through StringUtils.isStringEmptyInit, so the request below gets
        // whatever that helper yields for a missing extra.
        trusteeshipId = StringUtils.isStringEmptyInit(getIntent().getStringExtra("trusteeshipId"));
        taskAdapter = new IntegralInfoAdapter(getActivity(), false);
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnDetailSeachClick(new IntegralInfoAdapter.OnDetailSeachClick() {

            @Override
            public void onClick(TicketModel data) {
                Intent intent = new Intent(getActivity(), TicketDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }

            // Returns the selected ticket to the calling screen under the "data" extra with
            // RESULT_OK and closes; the caller reads it in its onActivityResult.
            @Override
            public void onItemClick(TicketModel data) {
                Intent intent = new Intent();
                intent.putExtra("data", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        setCustomTitle("选择抵扣券", true, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置可刷新
        refreshLayout.setEnableRefresh(true);// 启用或禁用刷新功能
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing always restarts from page 1 and re-enables load-more, which an
                // earlier empty page may have switched off.
                super.onRefresh();
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                getPresenter().getValidTicketByType(couponsType, trusteeshipId, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Example: after page 2 arrived, pageIndex is 2 and this requests page 3.
                getPresenter().getValidTicketByType(couponsType, trusteeshipId, pageIndex + 1);
            }
        });
        // Triggers the first load, so the list is filled without user input using couponsType and
        // trusteeshipId set in initData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Results that arrive after the screen began closing are dropped so views are not touched.
        if (!isFinishing()) {
            switch (message.what) {
                case 3000:
                    pageIndex = message.arg1;
                    List<TicketModel> datas = (List<TicketModel>) message.obj;
                    // An empty page means there is nothing further to load, so load-more is turned
                    // off until the next refresh.
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Page 1 replaces the list and decides between the list and the empty view;
                    // later pages only append and never show the empty view.
                    if (pageIndex == 1) {
                        taskAdapter.setmDatas(datas);
                        if (CommonUtils.isListEmpty(datas)) {
                            refreshLayout.setVisibility(View.GONE);
                            mRlListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mRlListEmpty.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        taskAdapter.addmDatas(datas);
                    }
                    refreshLayout.finishLoading();
                    refreshLayout.finishRefreshing();
                    break;
                // Code 3004 only stops both indicators, leaving the list and pageIndex as they
                // were so the same page can be retried.
                case 3004:
                    refreshLayout.finishLoading();
                    refreshLayout.finishRefreshing();
            }
        }
    }
}
