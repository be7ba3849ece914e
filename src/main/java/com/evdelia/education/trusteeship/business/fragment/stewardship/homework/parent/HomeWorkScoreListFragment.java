/*
 * Shows a student's score records as a paged, pull-to-refresh list, and opens a picture preview
 * when an image in a row is tapped. The list is filtered by the student id, type and isShowParent
 * from the arguments, plus a class id read from ClassTable. initViews starts the first load
 * through autoRefresh. The presenter's replies come back in handlePresenterCallback, which
 * replaces the list for page 1 and appends for later pages. pageIndex links each load-more request
 * to the last successful reply.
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
import com.evdelia.education.trusteeship.business.fragment.stewardship.homework.parent.adapter.HomeWorkScoreListAdapter;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.model.parent.HomeWorkScoreModel;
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
 * @描述 成绩列表
 */
public class HomeWorkScoreListFragment extends BaseFragment<ParentHomeWorkPresenter> implements IModel {
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private String studentId;
    /**
     * Read from the "type" argument, 0 if absent, and sent unchanged with every score request.
     */
    private int type;
    /**
     * Read from the "isShowParent" argument, false if absent, and passed as the presenter's
     * isParent parameter.
     */
    private boolean isShowParent;
    /**
     * Read once in initData, so every request from this fragment instance uses that value.
     */
    private String classId;
    private int pageIndex = 1;

    private HomeWorkScoreListAdapter homeWorkScoreListAdapter;

    /**
     * The three Bundle keys here must match the keys initData reads back.
     */
    public static Fragment getInstance(String studentId, int type, boolean isShowParent) {
        HomeWorkScoreListFragment homeWorkScoreListFragment = new HomeWorkScoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("student_id", studentId);
        bundle.putInt("type", type);
        bundle.putBoolean("isShowParent", isShowParent);
        homeWorkScoreListFragment.setArguments(bundle);
        return homeWorkScoreListFragment;
    }

    @Override
    public ParentHomeWorkPresenter createPresenter() {
        return new ParentHomeWorkPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_refresh_list, container, false);
    }

    @Override
    public void initData(Bundle bundle) {
        this.studentId = getArguments().getString("student_id");
        this.type = getArguments().getInt("type", 0);
        this.isShowParent = getArguments().getBoolean("isShowParent", false);
        // ClassTable is read in the activity's context, so getActivity() must not be null when
        // initData runs.
        this.classId = StringUtils.isStringEmptyInit(ClassTable.getClassId(getActivity()));
        homeWorkScoreListAdapter = new HomeWorkScoreListAdapter(getActivity());
        recyclerView.setAdapter(homeWorkScoreListAdapter);
        homeWorkScoreListAdapter.setOnPicItemClickListener(new HomeWorkScoreListAdapter.OnPicItemClickListener() {
            @Override
            public void onClick(List<String> datas, int position) {
                // Ignores taps past the end of the list and builds one preview entry per URL,
                // keeping position aligned with datas.
                if (datas != null && position < datas.size()) {
                    List<LocalMedia> picList = new ArrayList<>();
                    for (String s : datas) {
                        if (s == null) {
                            s = "";
                        }
                        LocalMedia localMedia = new LocalMedia();
                        // Paths not starting with "http" get HOST_URL prepended. When HOST_URL
                        // ends with "/" and the path starts with "/", one slash is dropped first;
                        // for example "/s/1.png" becomes HOST_URL plus "s/1.png".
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
        mRlListEmpty.setListEmptyContent("暂时还没有成绩记录哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(true);
                }
                // Every pull-down refresh re-enables load-more and asks again for page 1 with the
                // same filters.
                getPresenter().getHomeWorkScoreList(studentId, classId, type, isShowParent, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Requests the page after the last one received; pageIndex itself is updated only
                // in the callback.
                getPresenter().getHomeWorkScoreList(studentId, classId, type, isShowParent, pageIndex + 1);
            }
        });
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Replies arriving after the fragment is detached are ignored.
        if (isAdded()) {
            switch (message.what) {
                case ParentHomeWorkPresenter.HOME_WORK_SCORE_SUCCESS:
                    // arg1 is the page number the request was made for, sent back by the
                    // presenter.
                    pageIndex = message.arg1;
                    List<HomeWorkScoreModel> datas = (List<HomeWorkScoreModel>) message.obj;
                    // An empty page turns load-more off; only onRefresh turns it back on.
                    if (CommonUtils.isListEmpty(datas)) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    // Page 1 replaces the data and toggles between the list and the empty view.
                    // Example: if pageIndex is 2 and load-more returns 3 items for page 3, they
                    // are appended and pageIndex becomes 3.
                    if (pageIndex == 1) {
                        homeWorkScoreListAdapter.setmDatas(datas);
                        if (CommonUtils.isListEmpty(datas)) {
                            refreshLayout.setVisibility(View.GONE);
                            mRlListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mRlListEmpty.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        homeWorkScoreListAdapter.addmDatas(datas);
                    }
                // The success case falls through into here because it has no break, so both
                // success and error stop the refresh and load-more animations.
                case ParentHomeWorkPresenter.HOME_WORK_SCORE_ERROR:
                    refreshLayout.finishLoading();
                    refreshLayout.finishRefreshing();
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 200 and result code 200 triggers autoRefresh, which reloads
        // from page 1.
        if (requestCode == 200 && resultCode == 200) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
