/*
 * Wallet screen: it shows the balance and a paged list of wallet trades fetched through
 * MyPayPresenter. A pull refresh asks for page 1, and a load-more asks for the page after the last
 * one delivered. The presenter answers through handlePresenterCallback with code 1000 and the page
 * number in arg1, or with 1004 on failure. The title's right-hand text opens RechargeActivity, and
 * a result of 200 from it reloads the wallet.
 */
package com.evdelia.education.trusteeship.business.fragment.me.mypay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.MyWalletModel;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

/**
 * 余额查询
 */
public class MinePayActivity extends BaseActivity<MyPayPresenter> implements IModel {

    @BindView(R.id.total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.trade_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.trade_layout_rl)
    RefreshLayout refreshLayout;
    private TextView textView;
    private PayTradeAdapter taskAdapter;

    /**
     * Page number of the last successful response. It starts at 1 and changes only in
     * handlePresenterCallback, so a failed load-more leaves it unchanged and the next attempt asks
     * for the same page.
     */
    private int pageIndex = 1;

    @Override
    public MyPayPresenter createPresenter() {
        return new MyPayPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_mine_pay;
    }

    @Override
    public void initData() {
        // The adapter is created and attached here. handlePresenterCallback feeds it each page
        // that arrives.
        taskAdapter = new PayTradeAdapter(getActivity());
        recyclerView.setAdapter(taskAdapter);
    }

    @Override
    public void initViews() {
        // The returned TextView is kept so that initEvents can make it open RechargeActivity.
        textView = setTitle("我的钱包", "充值", true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // A refresh turns load-more back on, because an earlier empty page may have turned
                // it off.
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                getPresenter().getMyWallet(1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Asks for the page after the last one loaded. For example, once pages 1 and 2
                // have arrived pageIndex is 2, so this asks for page 3.
                getPresenter().getMyWallet(pageIndex + 1);
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 200 is the one matched in onActivityResult.
                startActivityForResult(new Intent(MinePayActivity.this, RechargeActivity.class), 200);
            }
        });
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Responses that arrive while the activity is finishing are dropped, so its views are not
        // touched.
        if (!isFinishing()) {
            switch (message.what) {
                case 1000:
                    // arg1 carries the page the request was for. Page 1 replaces the list and any
                    // later page is appended.
                    pageIndex = message.arg1;
                    MyWalletModel allData = (MyWalletModel) message.obj;
                    MyWalletModel.WalletBean wallet = allData.getWallet();
                    if (wallet != null) {
                        totalPriceTv.setText("" + wallet.getMONEY());
                    }
                    List<MyWalletModel.WallettradeBean> datas = allData.getWallettrade();
                    // An empty page turns load-more off until the next refresh. The list is still
                    // set or appended, so an empty page 1 clears the old rows.
                    if (datas.size() == 0) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    if (pageIndex == 1) {
                        taskAdapter.setmDatas(datas);
                    } else {
                        taskAdapter.addmDatas(datas);
                    }
                // Case 1000 has no break and falls into this case. The refresh and loading
                // indicators are therefore stopped after a success as well as after a failure.
                case 1004:
                    refreshLayout.finishLoading();
                    refreshLayout.finishRefreshing();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only a return from the recharge request with result code 200 reloads the wallet.
        if (requestCode == 200 && resultCode == 200) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
