/*
 * Shows a paged, pull-to-refresh list of homework records for one student, with an empty-state
 * view when the first page has nothing. The refresh layout asks HomeWorkPresenter for a page, and
 * the presenter answers through handlePresenterCallback, where code 1000 carries the data with the
 * page number in arg1 and code 1004 only stops the loading indicators. Picture taps from
 * HomeWorkAdapter are turned into absolute image URLs and opened in PictureSelector's preview. A
 * result with request code 100 and result code 200 triggers a reload.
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
import com.evdelia.education.trusteeship.model.HomeWorkModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：作业记录信息
 * 包名：com.evdelia.education.trusteeship.business.fragment.stewardship.homework
 */
public class HomeWorkInfoFragment extends BaseFragment<HomeWorkPresenter> implements IModel {

    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_rl)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;
    private HomeWorkAdapter homeWorkAdapter;


    /**
     * Read from the arguments set by getInstance and passed unchanged to every page request.
     */
    private String studentId;


    /**
     * Puts the id in the arguments Bundle, where initData reads it back.
     */
    public static Fragment getInstance(String studentId) {
        HomeWorkInfoFragment f = new HomeWorkInfoFragment();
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
        // Uses the host activity as the adapter's inflating context.
        homeWorkAdapter = new HomeWorkAdapter(getActivity());
        recyclerView.setAdapter(homeWorkAdapter);
        homeWorkAdapter.setOnPicItemClickListener(new HomeWorkAdapter.OnPicItemClickListener() {
            @Override
            public void onClick(List<String> datas, int position) {
                // Ignores a tap whose index falls outside the list.
                if (datas != null && position < datas.size()) {
                    List<LocalMedia> picList = new ArrayList<>();
                    for (String url : datas) {
                        // A null URL becomes empty, which the step below turns into the bare host
                        // URL.
                        if (url == null) {
                            url = "";
                        }
                        LocalMedia localMedia = new LocalMedia();
                        // Anything not starting with http is treated as a path on
                        // HttpUtils.HOST_URL. With a host ending in / and the path /img/a.jpg, the
                        // leading slash is dropped, so the result is the host followed by
                        // img/a.jpg with no doubled slash.
                        if (!url.startsWith("http")) {
                            if (HttpUtils.HOST_URL.endsWith("/") && url.startsWith("/")) {
                                url = url.substring(1, url.length());
                            }
                            url = HttpUtils.HOST_URL + url;
                        }
                        localMedia.setPath(url);
                        // Every entry is marked as an image for the preview.
                        localMedia.setMimeType(PictureConfig.TYPE_IMAGE);
                        picList.add(localMedia);
                    }
                    // The preview opens at the tapped index over the full list.
                    PictureSelector.create(HomeWorkInfoFragment.this.getActivity())
                            .externalPicturePreview(position, picList);
                }

            }
        });
    }

    /**
     * 初始化页面
     */
    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有作业情况哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    // A pull to refresh turns load-more back on, since an empty page may have
                    // switched it off.
                    refreshLayout.setEnableLoadmore(true);
                }

                // A refresh always asks for page 1.
                getPresenter().getHomeWorkList(studentId, 1);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
                // Asks for the page after the last one delivered; pageIndex changes only on a
                // success message, so after a failed load the next attempt repeats the same page
                // number.
                getPresenter().getHomeWorkList(studentId, pageIndex + 1);
            }
        });
        // Starts the first load as soon as the views are set up.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initEvents() {

    }

    /**
     * The last page number the presenter reported in arg1; it starts at 1.
     */
    private int pageIndex = 1;

    @Override
    public void handlePresenterCallback(Message message) {
        // Drops callbacks that arrive after the fragment has left its activity, before any view
        // below is touched.
        if (!isAdded()) {
            return;
        }

        switch (message.what) {
            case 1000:
                pageIndex = message.arg1;
                List<HomeWorkModel> datas = (List<HomeWorkModel>) message.obj;
                // Any empty page, first or later, switches off load-more.
                if (CommonUtils.isListEmpty(datas)) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Page 1 replaces the list and chooses between the list and the empty view; later
                // pages are appended without changing visibility.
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
                // fall through: both success and failure stop the loading indicators
            case 1004:
                refreshLayout.finishLoading();
                refreshLayout.finishRefreshing();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the code HomeWorkInfoActivity uses to open AddHomeWorkActivity; any
        // other combination of codes is ignored.
        if (requestCode == 100 && resultCode == 200) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
