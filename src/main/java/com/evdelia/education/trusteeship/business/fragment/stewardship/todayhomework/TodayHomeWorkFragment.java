/*
 * Shows today's homework records for the current class as a paged pull-to-refresh list, and opens
 * a full-screen preview when a homework picture is tapped. initViews reads the class id and wires
 * the refresh layout, whose refresh and load-more callbacks ask TodayHomeWorkPresenter for a page.
 * The presenter answers through handlePresenterCallback, which fills or extends
 * TodayHomeWorkListAdapter and switches between the list and the empty view. pageIndex is the
 * shared paging state: it changes only when a page arrives, so load-more asks for the page after
 * the last one that loaded.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework;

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
import com.evdelia.education.trusteeship.model.TodayHomeWorkListModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 今日作业
 */
public class TodayHomeWorkFragment extends BaseFragment<TodayHomeWorkPresenter> implements IModel {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.layout_rl)
    RefreshLayout mLayoutRl;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    /**
     * Created in initData; handlePresenterCallback replaces its rows for page 1 and appends rows
     * for later pages.
     */
    private TodayHomeWorkListAdapter homeWorkAdapter;
    /**
     * Last page that loaded; it is written only from the page number echoed back in a success
     * message, so a failed load-more leaves it unchanged and the next attempt asks for the same
     * page again.
     */
    private int pageIndex = 1;
    /**
     * Read once in initViews and sent unchanged with every page request.
     */
    private String classId;

    /**
     * Attaches an empty argument bundle; the fragment reads nothing from it.
     */
    public static Fragment getInstance() {
        TodayHomeWorkFragment fragment = new TodayHomeWorkFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TodayHomeWorkPresenter createPresenter() {
        // The fragment is passed as both the model and the view, so presenter results come back to
        // handlePresenterCallback here.
        return new TodayHomeWorkPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_refresh_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        homeWorkAdapter = new TodayHomeWorkListAdapter(getActivity());
        mRecycleView.setAdapter(homeWorkAdapter);
        homeWorkAdapter.setOnPicItemClickListener(new TodayHomeWorkListAdapter.OnPicItemClickListener() {
            @Override
            public void onClick(List<String> datas, int position) {
                // Ignores a tap whose position lies past the end of the url list.
                if (datas == null || position >= datas.size()) {
                    return;
                }
                List<LocalMedia> picList = new ArrayList<>();
                for (String url : datas) {
                    // A null url becomes empty, so below it turns into the bare host address
                    // instead of failing on startsWith.
                    if (url == null) {
                        url = "";
                    }
                    LocalMedia localMedia = new LocalMedia();
                    // Relative paths are joined to HttpUtils.HOST_URL, dropping one leading slash
                    // when the host already ends in one, so a host ending in "/" plus "/img/a.jpg"
                    // gives the host followed by "img/a.jpg" with no double slash.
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
                // The preview opens at the tapped index over every picture of that homework item,
                // in the same order as the adapter's list.
                PictureSelector.create(getActivity())
                        .externalPicturePreview(position, picList);
            }
        });
    }

    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有作业记录哦~");
        // StringUtils.isStringEmptyInit wraps the stored class id before it is kept.
        classId = StringUtils.isStringEmptyInit(ClassTable.getClassId(getActivity()));
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLayoutRl.setEnableRefresh(true);
        mLayoutRl.setEnableLoadmore(true);
        // Refresh turns load-more back on, since an empty page turns it off, and always asks for
        // page 1; load-more asks for pageIndex + 1, for example page 3 once pages 1 and 2 have
        // arrived.
        mLayoutRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (mLayoutRl != null) {
                    mLayoutRl.setEnableLoadmore(true);
                }
                getPresenter().getTodayHomeWorkList(classId, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                getPresenter().getTodayHomeWorkList(classId, pageIndex + 1);
            }
        });
        // Called after the listener is set, so the first automatic refresh reaches it.
        mLayoutRl.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Drops results that arrive after the fragment is detached, before any view is touched.
        if (!isAdded()) {
            return;
        }
        switch (message.what) {
            case 1000:
                // arg1 carries the page number the presenter requested.
                pageIndex = message.arg1;
                List<TodayHomeWorkListModel> datas = (List<TodayHomeWorkListModel>) message.obj;
                // An empty or missing page means no more data, so load-more stays off until the
                // next pull-to-refresh.
                if (CommonUtils.isListEmpty(datas)) {
                    mLayoutRl.setEnableLoadmore(false);
                }
                // Page 1 replaces the list and decides between the list and the empty view; later
                // pages only append.
                if (pageIndex == 1) {
                    homeWorkAdapter.setmDatas(datas);
                    if (CommonUtils.isListEmpty(datas)) {
                        mLayoutRl.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        mLayoutRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    homeWorkAdapter.addmDatas(datas);
                }
                break;
            // A failed request changes no data but still falls through so both loading indicators
            // stop.
            case 1004:
                break;
            // Unknown message codes return early and leave the loading state as it is.
            default:
                return;
        }
        mLayoutRl.finishLoading();
        mLayoutRl.finishRefreshing();
    }
}
