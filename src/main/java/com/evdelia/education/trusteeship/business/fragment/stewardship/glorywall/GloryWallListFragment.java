/*
 * Lists the selected student's glory wall images for a chosen month inside a pull-to-refresh
 * layout, and opens a full-screen preview when an image is tapped. Every refresh asks the
 * presenter for the list with the student id and the current month. The result comes back through
 * handlePresenterCallback, which replaces or appends data and switches between the list and an
 * empty view. The month starts empty and is set from a year-month picker, which also starts a
 * refresh; the hosting activity reads the public month field when sharing.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.glorywall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.GloryWallModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GloryWallListFragment extends BaseFragment<GloryWallPresenter> implements IModel {
    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;
    private GloryWallListAdapter homeWorkAdapter;
    @BindView(R.id.tv_current_month)
    TextView mTvCurrentMonth;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private String studentId;
    /**
     * Empty until a month is picked, then held as yyyyMM, for example 201905.
     */
    public String month = "";
    private TimePickerView pvTime;
    /**
     * Overwritten by the page number in each presenter reply; 1 means the reply replaces the list.
     */
    private int pageIndex = 1;

    public static GloryWallListFragment getInstance(String studentId) {
        GloryWallListFragment f = new GloryWallListFragment();
        Bundle b = new Bundle();
        b.putString("student_id", studentId);
        f.setArguments(b);
        return f;
    }

    @Override
    public GloryWallPresenter createPresenter() {
        return new GloryWallPresenter(this, this);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_glory_wall_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        studentId = getArguments().getString("student_id");
        mTvCurrentMonth.setText("请选择月份");
        homeWorkAdapter = new GloryWallListAdapter(getActivity());
        recyclerView.setAdapter(homeWorkAdapter);
        homeWorkAdapter.setOnItemClickListener(new GloryWallListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GloryWallModel data = homeWorkAdapter.getmDatas().get(position);
                if (data != null) {
                    List<LocalMedia> picList = new ArrayList<>();
                    String url = data.getUrl();
                    if (url == null) {
                        url = "";
                    }
                    LocalMedia localMedia = new LocalMedia();
                    // Relative paths are joined to HOST_URL, dropping a leading slash when the
                    // host already ends with one, so /img/a.jpg becomes the host plus img/a.jpg
                    // with a single slash; a missing url becomes the bare host.
                    if (!url.startsWith("http")) {
                        if (HttpUtils.HOST_URL.endsWith("/") && url.startsWith("/")) {
                            url = url.substring(1, url.length());
                        }
                        url = HttpUtils.HOST_URL + url;
                    }
                    localMedia.setPath(url);
                    localMedia.setMimeType(1);
                    picList.add(localMedia);
                    // The preview opens at index 0, the only picture in the list.
                    PictureSelector.create(getActivity()).externalPicturePreview(0, picList);
                }
            }
        });
    }

    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有我的荣耀哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        // Load more starts off, and each refresh turns it off again before requesting.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Reset for the new request, although the reply's arg1 is what decides whether the
                // list is replaced.
                pageIndex = 1;
                getPresenter().getGloryWallList(studentId, StringUtils.isStringEmptyInit(month));

            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                getPresenter().getGloryWallList(studentId, StringUtils.isStringEmptyInit(month));

            }
        });
        // Starts the first load as soon as the views are ready, while month is still empty.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    /**
     * 选择月份
     */
    private void showSelectMonth() {
        // The picker shows only year and month, from 2018 to the current year, and opens on
        // today's date.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // May 2019 becomes 201905; the value feeds the refresh started below and the
                // activity's share link.
                String dateStr = CommonUtils.getTime(date, "yyyyMM");
                month = dateStr;
                mTvCurrentMonth.setText(dateStr);
                refreshLayout.autoRefresh();
            }

        }).setType(new boolean[]{true, true, false, false, false, false})
                .setRange(2018, CommonUtils.getCurrentYear())
                .setContentSize(16)
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }


    @Override
    public void handlePresenterCallback(Message message) {
        // Replies that arrive after the fragment is detached are dropped, so no views are touched.
        if (!isAdded()) {
            return;
        }
        switch (message.what) {
            case 1000:
                // The presenter reports in arg1 which page the data belongs to.
                pageIndex = message.arg1;
                List<GloryWallModel> datas = (List<GloryWallModel>) message.obj;
                // An empty page means there is nothing further to load, so load more is switched
                // off.
                if (CommonUtils.isListEmpty(datas)) {
                    refreshLayout.setEnableLoadmore(false);
                }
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
            // Case 1000 has no break, so after handling data it falls through here and both
            // indicators stop; 1004 stops them without touching data.
            case 1004:
                refreshLayout.finishLoading();
                refreshLayout.finishRefreshing();
                break;
        }
    }

    @OnClick({R.id.ll_select_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_month:
                showSelectMonth();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request and result pair reloads the list, and only while the views are still
        // bound.
        if(requestCode == 100 && resultCode == 200){
            if(refreshLayout != null){
                refreshLayout.autoRefresh();
            }
        }
    }
}
