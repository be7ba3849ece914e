/*
 * Shows a paged list of either messages or to-do items, chosen by the "TYPE" intent extra.
 * initData reads the type and attaches the adapter, and initViews picks the search id, wires
 * pull-to-refresh and load-more to the presenter, and requests a refresh. The presenter answers
 * through handlePresenterCallback with codes 1000/1004 for list loads and 2000/2004 for
 * read-status updates. pageIndex holds the last page received and decides whether a result
 * replaces or extends the list. Tapping an unread item asks the server to mark it read before the
 * detail screen opens.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.business.fragment.stewardship.message.MessageDetailActivity;
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.model.NewsModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;

import java.util.List;

public class TodoAndNewsActivity extends BaseActivity<TodoAndNewsPresenter> implements IModel {

    @BindView(R.id.recycle_view)
    RecyclerView                recyclerView;
    @BindView(R.id.layout_rl)
    RefreshLayout               refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView               mRlListEmpty;
    private NewsAdapter         newsAdapter;
    private boolean             isNews;
    private String              searchId;
    /**
     * Holds the page number echoed back by the last successful load, so after page 3 arrives,
     * load-more requests "4".
     */
    private int                 pageIndex = 1;
    /**
     * The item last tapped; the 2000 callback marks this object read, so it must still refer to
     * the row whose update was sent.
     */
    private NewsModel mCurrentModel;

    @Override
    public TodoAndNewsPresenter createPresenter() {
        return new TodoAndNewsPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_refresh_common;
    }

    @Override
    public void initData() {
        // A missing extra defaults to 2, so message mode is the default; any other value shows
        // to-do items.
        int type = getIntent().getIntExtra("TYPE", 2);
        isNews = type == 2;
        newsAdapter = new NewsAdapter(getActivity());
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    public void initViews() {
        // User type "0" searches by the selected student id and types "1" and "2" by the user id;
        // any other type leaves searchId null. initViews also relies on isNews and newsAdapter, so
        // initData must run first.
        String type = CommentConstant.getUserType();
        if ("0".equals(type)) {
            searchId = CommentConstant.getSelectStudentId();
        } else if ("1".equals(type) || "2".equals(type)) {
            searchId = CommentConstant.getUserId();
        }
        setCustomTitle(isNews ? "消息" : "待办", true, true);
        if (isNews){
            mRlListEmpty.setListEmptyContent("暂时还没有消息记录哦~");
        }else {
            mRlListEmpty.setListEmptyContent("暂时还没有待办记录哦~");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // An empty page turns load-more off in handlePresenterCallback, so a refresh turns
                // it back on before reloading from page 1.
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                // Asking for page 1 makes the response replace the list instead of appending to
                // it.
                getPresenter().getNewsList(isNews, "1", searchId);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                getPresenter().getNewsList(isNews, "" + (pageIndex + 1), searchId);
            }
        });

        newsAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TodoAndNewsActivity.this, MessageDetailActivity.class);
                // getItemData may return null, and then the tap does nothing.
                mCurrentModel = newsAdapter.getItemData(position);
                if (mCurrentModel!=null ) {
                    //修改消息的读取状态
                    String newsId = mCurrentModel.getNewsid();
                    // Only items with a non-empty id and read flag "0" trigger the update call;
                    // items already read open without one.
                    if (StringUtils.isStringNotEmpty(newsId) && "0".equals(mCurrentModel.getIsread())) {
                        getPresenter().updateNewsReadStatus(newsId);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mCurrentModel);
                    bundle.putBoolean("isNews", isNews);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Callbacks that arrive once the activity is finishing are dropped, so no views are
        // touched.
        if (isFinishing()) {
            return;
        }
        switch (message.what) {
            case 1000:
                // arg1 is the page number the presenter parsed from its request string.
                pageIndex = message.arg1;
                List<NewsModel> datas = (List<NewsModel>) message.obj;
                // An empty result stops further load-more, whether it is page 1 or a later page.
                if (CommonUtils.isListEmpty(datas)) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Page 1 replaces the data and switches views: an empty first page hides the list
                // and shows the empty-state message, and a non-empty one does the reverse.
                if (pageIndex == 1) {
                    newsAdapter.setmDatas(datas);
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    newsAdapter.addmDatas(datas);
                }
                break;
            // A failed load changes no data but still reaches the code below that stops both
            // loading indicators.
            case 1004:

                break;
            // After a successful read update, the local item is marked read, the list is redrawn
            // and a broadcast is sent. The early return leaves the refresh indicators alone, since
            // no list load is pending.
            case 2000://修改已读消息状态回来
                mCurrentModel.setIsread("1");
                newsAdapter.notifyDataSetChanged();
                sendBroadcast(new Intent("com.evdelia.education.growthstewardrefresh"));
                return;

            // A failed read update is ignored, so the item stays unread locally.
            case 2004:
            default:
                return;
        }
        // Reached only for 1000 and 1004, and stops both indicators whichever one started the
        // load.
        refreshLayout.finishLoading();
        refreshLayout.finishRefreshing();
    }
}
