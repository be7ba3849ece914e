/*
 * Lists the user's ordered services page by page, with pull-to-refresh and load-more. A refresh
 * asks the presenter for page 1, and load-more asks for one page past pageIndex. Replies arrive in
 * handlePresenterCallback: what 1000 carries the page number in arg1 and the list in obj, while
 * 1004 only stops the indicators. initViews uses recyclerView and refreshLayout found in initData,
 * so it relies on initData running first. A broadcast with action
 * "com.evdelia.education.orderserviceupdate" triggers a refresh; its receiver is registered in
 * initData and unregistered in onDestroy.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.OrderRecordModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

/**
 * Description:  订单服务界面
 */
public class OrderedServiceActivity extends BaseActivity<OrderedServicePresenter>
        implements IModel {

    /**
     * Found with findViewById in initData rather than bound, so both are null before that runs.
     */
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private MyOrderAdapter myOrderAdapter;
    /**
     * The last page received, taken from each reply's arg1. It changes only when a reply arrives,
     * so two quick load-more triggers request the same page.
     */
    private int pageIndex = 1;
    private UpdateOrderListBroadcast mUpdateOrderListBroadcast;

    @Override
    public OrderedServicePresenter createPresenter() {
        return new OrderedServicePresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_refresh_common;
    }

    @Override
    public void initData() {
        mUpdateOrderListBroadcast = new UpdateOrderListBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evdelia.education.orderserviceupdate");
        // Registration here is paired with unregisterReceiver in onDestroy, which ties the
        // receiver's life to the activity's.
        registerReceiver(mUpdateOrderListBroadcast, intentFilter);
        recyclerView = findViewById(R.id.recycle_view);
        refreshLayout = findViewById(R.id.layout_rl);
        myOrderAdapter = new MyOrderAdapter(this);
        recyclerView.setAdapter(myOrderAdapter);
    }

    @Override
    public void initViews() {
        setCustomTitle("已订购服务",true,true);
        mRlListEmpty.setListEmptyContent("暂时还没有订购服务哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout!=null){
                    if (refreshLayout != null) {
                        refreshLayout.setEnableLoadmore(true);
                    }
                    // A refresh always restarts from page 1 and re-enables load-more, which an
                    // earlier empty page may have switched off.
                    getPresenter().selectMoreOrder(1);
                }
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // For example, once page 2 has arrived pageIndex is 2, so this requests page 3.
                getPresenter().selectMoreOrder(pageIndex +1);
            }
        });
        // autoRefresh is also what the broadcast receiver calls to reload the list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message msg) {
        // Replies that arrive while the activity is finishing are dropped, so its views are not
        // updated.
        if (isFinishing())
            return;
        switch (msg.what) {
            case 1000:
                pageIndex = msg.arg1;
                List<OrderRecordModel> mlist = (List<OrderRecordModel>) msg.obj;
                // An empty page turns off load-more because there is nothing after it. The next
                // refresh turns it back on.
                if (CommonUtils.isListEmpty(mlist)) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Page 1 replaces the data and chooses between the list and the empty view; for
                // example, an empty first page hides the refresh layout and shows the empty view.
                // Later pages only append.
                if (pageIndex==1){
                    myOrderAdapter.setmDatas(mlist);
                    if (CommonUtils.isListEmpty(mlist)){
                        refreshLayout.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    }else {
                        mRlListEmpty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    myOrderAdapter.addmDatas(mlist);
                }
                // falls through to stop the refresh indicators
            case 1004:
                refreshLayout.finishLoading();
                refreshLayout.finishRefreshing();

        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered only when it was created, since initData is where it is
        // made.
        super.onDestroy();
        if(mUpdateOrderListBroadcast!=null){
            unregisterReceiver(mUpdateOrderListBroadcast);
        }
    }

    /**
     * Any matching broadcast reloads the list from page 1 through the same refresh path used when
     * the screen opens.
     */
    class UpdateOrderListBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.autoRefresh();
        }
    }
}
