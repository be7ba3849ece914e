/*
 * Shows a paged, pull-to-refresh list of tickets, fetching either the used or the unused set
 * depending on the flag passed to getInstance. Refresh and load-more gestures call requestList,
 * which asks the presenter for a page. The presenter answers through handlePresenterCallback,
 * which replaces or appends the adapter data and stops the refresh indicators. pageIndex is shared
 * between these steps: it is set from the page number sent back in message.arg1, and load-more
 * asks for the next one. A coupons-refresh broadcast triggers the same reload as a pull, and the
 * receiver is unregistered in onDestroy.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.evdelia.education.trusteeship.model.TicketModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

/**
 * 未使用优惠券
 */
public class UnusedIntegralFragment extends BaseFragment<MyPayPresenter>
        implements IModel {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;




    private IntegralInfoAdapter taskAdapter;

    /**
     * Last page number reported back by the presenter; it starts at 1 and only changes on a code
     * 2000 callback, so a code 2004 callback leaves it as it was.
     */
    private int pageIndex = 1;
    private boolean isUsed;

    private UnusedIntegralRefreshBroadcast mRefreshBroadcast;

    /**
     * The flag stored here is read back from the arguments in initData.
     */
    public static Fragment getInstance(boolean isUsed) {
        Fragment fragment = new UnusedIntegralFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUsed", isUsed);
        fragment.setArguments(bundle);
        return fragment;
    }




    @Override
    public void handlePresenterCallback(Message message) {

        // Drops callbacks that arrive while the fragment is not attached, so the views and adapter
        // are not touched then.
        if(!isAdded()){
            return;
        }

        switch (message.what) {
            // ticket list page loaded; falls through to stop the refresh indicators
            case 2000:
                pageIndex = message.arg1;
                List<TicketModel> dataList = (List<TicketModel>) message.obj;
                // An empty page turns off load-more until the next pull-to-refresh turns it back
                // on in onRefresh.
                if (CommonUtils.isListEmpty(dataList)) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Page 1 replaces the list and switches between the list and the empty view, while
                // later pages are appended; for example, a refresh that returns no items hides the
                // refresh layout and shows the empty view.
                if (pageIndex == 1) {
                    taskAdapter.setmDatas(dataList);

                    if (CommonUtils.isListEmpty(dataList)) {
                        refreshLayout.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);

                    }
                } else {
                    taskAdapter.addmDatas(dataList);
                }

            case 2004:
                refreshLayout.finishLoading();
                refreshLayout.finishRefreshing();
                break;


        }
    }

    @Override
    public MyPayPresenter createPresenter() {
        return new MyPayPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_common_refresh_list, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This flag sets the adapter's mode and also picks which presenter call requestList makes.
        isUsed = getArguments().getBoolean("isUsed", false);
        taskAdapter = new IntegralInfoAdapter(getActivity(), isUsed);
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnDetailSeachClick(new IntegralInfoAdapter.OnDetailSeachClick() {
            @Override
            public void onClick(TicketModel orgMessage) {
                Intent intent = new Intent(getActivity(), TicketDetailActivity.class);
                intent.putExtra("data", orgMessage);
                intent.putExtra("isUsed", isUsed);
                UnusedIntegralFragment.this.startActivity(intent);
            }

            @Override
            public void onItemClick(TicketModel orgMessage) {

            }
        });

    }

    @Override
    public void initViews() {
        // Registered on the host activity; any broadcast with this action runs autoRefresh, the
        // same as a pull.
        mRefreshBroadcast = new UnusedIntegralRefreshBroadcast();
        IntentFilter filter = new IntentFilter("com.evdelia.education.couponsrefresh");
        getActivity().registerReceiver(mRefreshBroadcast, filter);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadmore(true);//启用加载

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    // Turns load-more back on, since an empty page may have switched it off,
                    // before asking again for page 1.
                    refreshLayout.setEnableLoadmore(true);
                }
                requestList(1);

            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Asks for the page after the last one received; for example, once page 2 has
                // arrived this requests page 3.
                requestList(pageIndex + 1);

            }
        });
        // Starts the first load as soon as the views are set up.
        refreshLayout.autoRefresh();

    }

    @Override
    public void initEvents() {
    }


    /**
     * The parameter hides the field; the field is only updated when the presenter's reply arrives.
     */
    private void requestList(int pageIndex) {

        if (isUsed) {
            getPresenter().getUseTicket(pageIndex);
        } else {
            getPresenter().getNoUserTicket(pageIndex);
        }
    }


    class UnusedIntegralRefreshBroadcast  extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onDestroy() {
        try {
            if (mRefreshBroadcast != null) {
                // Unregisters from the same activity used in initViews; any exception is printed,
                // and super.onDestroy still runs.
                getActivity().unregisterReceiver(mRefreshBroadcast);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
