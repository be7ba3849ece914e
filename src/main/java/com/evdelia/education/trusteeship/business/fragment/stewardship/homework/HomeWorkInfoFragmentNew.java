/*
 * Shows a paged, pull-to-refresh list of one student's homework records and opens a full-screen
 * preview of a record's pictures. The student id travels in the fragment arguments from
 * getInstance to initData. initViews wires refresh and load-more to the presenter, which answers
 * through handlePresenterCallback with a page number in arg1 and a model list in obj. pageIndex is
 * the shared state: each answer overwrites it, and load-more uses it to ask for the following
 * page. A picture tap in the adapter comes back here, where relative paths are turned into full
 * URLs before the preview opens.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework;

import android.content.Intent;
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
import com.evdelia.education.trusteeship.model.HomeWorkNewModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkInfoFragmentNew extends BaseFragment<HomeWorkPresenter> implements IModel {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private String studentId;
    private HomeWorkInfoNewAdapter homeWorkAdapter;

    /**
     * Last page number reported by the presenter, starting at 1; load-more asks for the page after
     * it.
     */
    private int pageIndex = 1;

    /**
     * Stores the student id under the "student_id" key that initData reads back, so the id
     * survives the system re-creating the fragment from its arguments.
     */
    public static Fragment getInstance(String studentId) {
        Fragment f = new HomeWorkInfoFragmentNew();
        Bundle b = new Bundle();
        b.putString("student_id", studentId);
        f.setArguments(b);
        return f;
    }

    @Override
    public HomeWorkPresenter createPresenter() {
        return new HomeWorkPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_refresh_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        studentId = getArguments().getString("student_id");
        homeWorkAdapter = new HomeWorkInfoNewAdapter(getActivity());
        recyclerView.setAdapter(homeWorkAdapter);

        // Builds one LocalMedia per picture path and opens the preview at the tapped position; a
        // null list or a position past the end does nothing.
        homeWorkAdapter.setOnPicItemClickListener(new HomeWorkInfoNewAdapter.OnPicItemClickListener() {
            @Override
            public void onClick(List<String> datas, int position) {
                if (datas == null || position >= datas.size()) {
                    return;
                }
                List<LocalMedia> picList = new ArrayList<>();
                String url;
                for (String d : datas) {
                    url = d;
                    // A null path is replaced by an empty one so the string calls below cannot
                    // fail on it.
                    if (url == null) {
                        url = "";
                    }
                    LocalMedia localMedia = new LocalMedia();
                    // Paths not starting with "http" are taken as relative to HttpUtils.HOST_URL.
                    // When the host ends with "/" and the path starts with "/", one slash is
                    // dropped, so a host ending in "/" plus "/img/a.jpg" gives host + "img/a.jpg"
                    // rather than a double slash.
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
                PictureSelector.create(getActivity()).externalPicturePreview(position, picList);
            }
        });
    }

    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有作业情况哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Refresh always reloads page 1 and turns load-more back on, since an empty page may have
        // turned it off. Load-more asks for pageIndex + 1, for example page 3 once page 2 has been
        // reported.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                getPresenter().getHomeWorkListNew(studentId, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                getPresenter().getHomeWorkListNew(studentId, pageIndex + 1);
            }
        });

        // Starts the first load through onRefresh, which uses the studentId read in initData.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Answers that arrive after the fragment is detached are dropped so that no view is
        // touched then.
        if (!isAdded()) {
            return;
        }
        switch (message.what) {
            case 1000: {
                // Adopts the page number the presenter reports, so the next load-more builds on
                // it.
                pageIndex = message.arg1;
                List<HomeWorkNewModel> datas = (List<HomeWorkNewModel>) message.obj;
                // An empty or null page means there is no more data, so load-more stays off until
                // the next refresh.
                if (CommonUtils.isListEmpty(datas)) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Page 1 replaces the whole list and chooses between the list and the empty view;
                // later pages are appended and leave visibility as it is.
                if (pageIndex == 1) {
                    homeWorkAdapter.setmDatas(datas);
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setVisibility(View.GONE);
                        mRlListEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mRlListEmpty.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    homeWorkAdapter.addmDatas(datas);
                }
            }
            // falls through to stop the loading indicators
            case 1004: {
                refreshLayout.finishLoading();
                refreshLayout.finishRefreshing();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 100 and result code 200 reloads the list. The null check
        // skips the reload once the views have been released.
        if (requestCode == 100 && resultCode == 200 && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
