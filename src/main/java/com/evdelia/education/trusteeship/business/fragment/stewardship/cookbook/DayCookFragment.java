/*
 * Shows a page-by-page feed of daily dishes for one type, with CookbookPresenter fetching the
 * pages and DayCookAdapter showing them. initData reads the type argument and wires the adapter;
 * initViews sets up pull-to-refresh, which asks for page 1, and load-more, which asks for page
 * pageIndex + 1, then starts a refresh at once. Results come back through handlePresenterCallback,
 * which replaces the list on page 1 and appends on later pages. It also switches between the list
 * and the empty view and ends the refresh indicators. Tapping a photo opens a full-screen preview
 * of that row's photos.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import android.os.Bundle;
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
import com.evdelia.education.trusteeship.model.CookModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DayCookFragment extends BaseFragment<CookbookPresenter> implements IModel {

    @BindView(R.id.cook_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.cook_layout_rl)
    RefreshLayout refreshLayout;

    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private DayCookAdapter dayCookAdapter;

    /**
     * Category sent with every getCookList call, read from the arguments with 0 as the default.
     */
    private int type;

    /**
     * Last page received. It is set from message.arg1 when a result arrives, not when a request is
     * sent, so a load-more that gets no result leaves it unchanged and the next attempt asks for
     * the same page.
     */
    private int pageIndex = 1;

    /**
     * Stores type in the fragment arguments so it survives recreation; initData reads it back
     * under the same key.
     */
    public static DayCookFragment getInstance(int type) {
        DayCookFragment f = new DayCookFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public CookbookPresenter createPresenter() {
        return new CookbookPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_day_cook, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getArguments().getInt("type", 0);
        dayCookAdapter = new DayCookAdapter(getActivity());
        recyclerView.setAdapter(dayCookAdapter);
        dayCookAdapter.setOnPicItemClickListener(new DayCookAdapter.OnPicItemClickListener() {
            @Override
            public void onClick(List<String> datas, int position) {
                // Ignores a tap whose index lies outside the list handed over by the adapter.
                if (datas == null || position >= datas.size()) {
                    return;
                }
                List<LocalMedia> picList = new ArrayList<>();
                for (String url : datas) {
                    // A null URL is treated as empty, so it becomes just the host address.
                    if (url == null) url = "";
                    LocalMedia localMedia = new LocalMedia();
                    // Relative paths are made absolute against HttpUtils.HOST_URL, and URLs
                    // starting with http are kept as they are. When the host ends in a slash, one
                    // leading slash is dropped from the path, so a host ending in '/' plus
                    // '/img/a.jpg' gives the host followed by 'img/a.jpg' with a single slash.
                    if (!url.startsWith("http")) {
                        if (HttpUtils.HOST_URL.endsWith("/") && url.startsWith("/")) {
                            url = url.substring(1, url.length());
                        }
                        url = HttpUtils.HOST_URL + url;
                    }
                    localMedia.setPath(url);
                    localMedia.setMimeType(1);
                    picList.add(localMedia);
                }
                // Opens a preview of every photo in the row, starting at the tapped one.
                PictureSelector.create(getActivity()).externalPicturePreview(position, picList);
            }
        });
    }

    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有每日菜式哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    // A refresh turns load-more back on, since an earlier empty page may have
                    // switched it off.
                    refreshLayout.setEnableLoadmore(true);
                }
                getPresenter().getCookList(type, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Asks for the page after the last one received; after pages 1 and 2 have arrived,
                // this requests page 3.
                getPresenter().getCookList(type, pageIndex + 1);
            }
        });
        // Starts the first load as soon as the views are set up.
        refreshLayout.autoRefresh();
    }

    /**
     * Lets the host trigger a reload. The null check covers calls made before the views are bound
     * or after they are cleared.
     */
    public void setRefresh() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Results that arrive after the fragment is detached are ignored.
        if (!isAdded()) {
            return;
        }
        switch (message.what) {
            case 1000:
                pageIndex = message.arg1;
                List<CookModel> datas = (List<CookModel>) message.obj;
                // An empty or null page means there is no more data, so load-more is switched off.
                if (CommonUtils.isListEmpty(datas)) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Page 1 replaces the list and decides between showing the list or the empty view;
                // later pages are only appended.
                if (pageIndex == 1) {
                    dayCookAdapter.setmDatas(datas);
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    dayCookAdapter.addmDatas(datas);
                }
                break;
            // Message 1004 changes no data but still falls through to stop the indicators. Any
            // other code returns early and leaves them as they are.
            case 1004:
                break;
            default:
                return;
        }
        refreshLayout.finishLoading();
        refreshLayout.finishRefreshing();
    }
}
