/*
 * Shows one student's homework records as a paged, pull-to-refresh list, and opens a picture
 * preview when an image in a row is tapped. initViews wires the refresh layout and calls
 * autoRefresh. Its onRefresh asks ParentHomeWorkPresenter for page 1, and onLoadMore asks for the
 * page after pageIndex. The presenter answers through handlePresenterCallback, which replaces or
 * appends adapter data depending on the page number and stops the spinners. pageIndex is the state
 * shared by the load-more request and the callback, and it changes only when a page arrives
 * successfully.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent;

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
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent.adapter.HomeWorkListAdapter;
import com.evdelia.education.trusteeship.model.parent.HomeWorkListModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 作业列表
 */

public class HomeWorkListFragment extends BaseFragment<ParentHomeWorkPresenter> implements IModel {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private String studentId;
    /**
     * Last page received successfully, taken from message.arg1; load-more asks for pageIndex + 1.
     */
    private int pageIndex = 1;

    private HomeWorkListAdapter homeWorkAdapter;

    /**
     * Stores the student id under "student_id", the same key initData reads back, so both keys
     * must stay equal.
     */
    public static Fragment getInstance(String studentId) {
        HomeWorkListFragment homeWorkListFragment = new HomeWorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("student_id", studentId);
        homeWorkListFragment.setArguments(bundle);
        return homeWorkListFragment;
    }

    @Override
    public ParentHomeWorkPresenter createPresenter() {
        // The fragment passes itself as both model and view, so the presenter's replies come back
        // to handlePresenterCallback here.
        return new ParentHomeWorkPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_refresh_list, container, false);
    }

    @Override
    public void initData(Bundle bundle) {
        // getArguments() returns null unless arguments were set, so the fragment is expected to be
        // created through getInstance.
        this.studentId = getArguments().getString("student_id");
        homeWorkAdapter = new HomeWorkListAdapter(getActivity());
        recyclerView.setAdapter(homeWorkAdapter);
        homeWorkAdapter.setOnPicItemClickListener(new HomeWorkListAdapter.OnPicItemClickListener() {
            @Override
            public void onClick(List<String> datas, int position) {
                // Taps whose position is past the end of the list are ignored.
                if (datas != null && position < datas.size()) {
                    List<LocalMedia> picList = new ArrayList<>();
                    for (String s : datas) {
                        // A null entry becomes an empty string and then just HOST_URL. This keeps
                        // the preview list as long as datas, so position still points at the
                        // tapped image.
                        if (s == null) {
                            s = "";
                        }
                        LocalMedia localMedia = new LocalMedia();
                        // Relative paths are made absolute. Example: if HOST_URL ends with "/" and
                        // s is "/img/a.jpg", the leading slash is dropped and the result is
                        // HOST_URL followed by "img/a.jpg", with no double slash.
                        if (!s.startsWith("http")) {
                            if (HttpUtils.HOST_URL.endsWith("/") && s.startsWith("/")) {
                                s = s.substring(1, s.length());
                            }
                            s = HttpUtils.HOST_URL + s;
                        }
                        localMedia.setPath(s);
                        localMedia.setMimeType(1);
                        picList.add(localMedia);
                    }
                    PictureSelector.create(getActivity()).externalPicturePreview(position, picList);
                }
            }
        });
    }

    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有作业记录哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // A pull-down refresh restarts from page 1 and re-enables load-more, which an empty page
        // may have switched off.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                getPresenter().getSchoolHomeWorkList(studentId, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // pageIndex is not advanced here; it changes only when the reply arrives in
                // handlePresenterCallback.
                getPresenter().getSchoolHomeWorkList(studentId, pageIndex + 1);
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Replies that arrive after the fragment is detached are dropped.
        if (isAdded()) {
            switch (message.what) {
                case ParentHomeWorkPresenter.HOME_WORK_LIST_SUCCESS:
                    pageIndex = message.arg1;
                    List<HomeWorkListModel> datas = (List<HomeWorkListModel>) message.obj;
                    // An empty page ends paging: load-more stays off until the next pull-down
                    // refresh.
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Page 1 replaces the list and picks either the list or the empty view; later
                    // pages append. Example: after pages 1 and 2, load-more asks for 3; an empty
                    // page 3 keeps the shown items and turns load-more off.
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
                // The success case has no break, so a successful reply also falls through here and
                // ends both the load-more and the refresh animation.
                case ParentHomeWorkPresenter.HOME_WORK_LIST_ERROR:
                    refreshLayout.finishLoading();
                    refreshLayout.finishRefreshing();
                    break;
            }
        }
    }
    

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 100 and result code 200 reloads the list from page 1.
        if (requestCode == 100 && resultCode == 200) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
