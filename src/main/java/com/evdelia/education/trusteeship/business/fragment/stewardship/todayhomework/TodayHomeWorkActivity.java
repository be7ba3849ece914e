/*
 * Shows a paged, pull-to-refresh list of today's homework for the class stored in ClassTable. A
 * refresh asks the presenter for page 1, and load-more asks for the page after pageIndex. The
 * presenter answers through handlePresenterCallback, which replaces or appends the adapter's rows,
 * toggles the empty view and stops the refresh indicators. Tapping a picture in a row opens a
 * full-screen preview of that row's images, with their paths turned into absolute URLs.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.todayhomework;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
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
 * 今日作业
 */
public class TodayHomeWorkActivity extends BaseActivity<TodayHomeWorkPresenter> implements IModel {

    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.layout_rl)
    RefreshLayout mLayoutRl;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    /**
     * The last page the presenter reported as loaded; it changes only when a 1000 message arrives,
     * not when a request is sent.
     */
    private int pageIndex = 1;
    private TodayHomeWorkListAdapter DutyAdapter;
    private String classId;

    @Override
    public TodayHomeWorkPresenter createPresenter() {
        return new TodayHomeWorkPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_refresh_common;
    }

    @Override
    public void initData() {
        DutyAdapter = new TodayHomeWorkListAdapter(getActivity());
        mRecycleView.setAdapter(DutyAdapter);
        DutyAdapter.setOnPicItemClickListener(new TodayHomeWorkListAdapter.OnPicItemClickListener() {
            @Override
            public void onClick(List<String> images, int pos) {
                // Ignores a missing list or a position past its end, so the preview is not opened
                // on an index the list does not have.
                if (images == null) return;
                if (pos >= images.size()) return;
                List<LocalMedia> mImages = new ArrayList<>();
                for(String item:images){
                    String path = item;
                    // A null entry becomes an empty path, which then resolves to the bare host
                    // URL.
                    if (path == null) path = "";
                    LocalMedia localMedia = new LocalMedia();
                    // Relative paths get the host prefix, and paths that already start with http
                    // are kept. With a host ending in a slash, /img/a.jpg becomes the host plus
                    // img/a.jpg, so the joined URL has no double slash.
                    if (!path.startsWith("http")) {
                        if (HttpUtils.HOST_URL.endsWith("/") && path.startsWith("/")) {
                            path = path.substring(1, path.length());
                        }
                        path = HttpUtils.HOST_URL + path;
                    }
                    localMedia.setPath(path);
                    localMedia.setMimeType(1);
                    mImages.add(localMedia);
                }
                PictureSelector.create(getActivity()).externalPicturePreview(pos, mImages);
            }
        });
    }

    @Override
    public void initViews() {
        setCustomTitle("今日作业", true, true);
        mRlListEmpty.setListEmptyContent("暂时还没有作业记录哦~");
        classId = StringUtils.isStringEmptyInit(ClassTable.getClassId(this));
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLayoutRl.setEnableRefresh(true);
        mLayoutRl.setEnableLoadmore(true);
        mLayoutRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (mLayoutRl != null) {
                    // A fresh refresh re-enables load-more, which an empty page may have turned
                    // off.
                    mLayoutRl.setEnableLoadmore(true);
                }
                getPresenter().getTodayHomeWorkList(classId, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // After page 1 has loaded, pageIndex is 1, so this asks for page 2; pageIndex
                // becomes 2 only once that page comes back.
                getPresenter().getTodayHomeWorkList(classId, pageIndex + 1);
            }
        });
        mLayoutRl.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Drops results that arrive after the activity has started finishing.
        if (isFinishing()) return;
        switch (message.what) {
            case 1000:
                pageIndex = message.arg1;
                List<TodayHomeWorkListModel> monthList = (List<TodayHomeWorkListModel>) message.obj;

                // An empty page means there is no more data, so load-more stays off until the next
                // refresh.
                if (CommonUtils.isListEmpty(monthList)) {
                    mLayoutRl.setEnableLoadmore(false);
                }
                // Page 1 replaces the rows and decides between the list and the empty view. Later
                // pages are appended and leave visibility as it is.
                if (pageIndex == 1) {
                    DutyAdapter.setmDatas(monthList);
                    if (CommonUtils.isListEmpty(monthList)) {
                        mLayoutRl.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        mLayoutRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    DutyAdapter.addmDatas(monthList);
                }
            // The success case falls through to here, so both a loaded page and a 1004 failure
            // stop the loading and refreshing indicators.
            case 1004:
                mLayoutRl.finishLoading();
                mLayoutRl.finishRefreshing();
                break;
        }
    }
}
