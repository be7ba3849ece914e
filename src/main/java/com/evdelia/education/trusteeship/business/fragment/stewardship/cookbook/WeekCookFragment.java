/*
 * Shows the weekly menu images for one trusteeship, loaded in a single request through
 * CookbookPresenter and shown by WeekCookAdapter. initData reads the type argument and picks the
 * trusteeship id: from the selected student when type is 0, otherwise from the current user's
 * selected class. Loading starts on pull-to-refresh, or from setUserVisibleHint when the page
 * becomes visible with no data yet; load-more stays off. handlePresenterCallback puts the result
 * into the adapter and switches the empty view, and tapping an image previews it full screen.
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
import com.evdelia.education.trusteeship.constant.CommentConstant;
import com.evdelia.education.trusteeship.db.ClassTable;
import com.evdelia.education.trusteeship.model.ClassModel;
import com.evdelia.education.trusteeship.model.WeekCookModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WeekCookFragment extends BaseFragment<CookbookPresenter> implements IModel {

    @BindView(R.id.cook_recycle_view)
    RecyclerView recyclerView;
    @BindView(R.id.cook_layout_rl)
    RefreshLayout refreshLayout;

    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    private WeekCookAdapter dayCookAdapter;

    private int type;

    /**
     * Id sent with every getWeekCookList call. It stays null when type is non-zero and no selected
     * class is stored for the user.
     */
    private String trusteeshipid;

    private int pageIndex = 1;

    /**
     * Last result from the presenter. Null means nothing has arrived yet, and setUserVisibleHint
     * checks this to decide whether to load.
     */
    private List<WeekCookModel> datas;

    public static WeekCookFragment getInstance(int type) {
        WeekCookFragment f = new WeekCookFragment();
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
        return inflater.inflate(R.layout.fragment_week_cook, container, false);
    }

    /**
     * This hint can arrive before the views exist, hence the refreshLayout check. Once a result
     * has been stored, becoming visible again does not reload. initViews does not start a load
     * here, unlike the daily list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && datas == null && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getArguments().getInt("type", 0);
        dayCookAdapter = new WeekCookAdapter(getActivity());
        recyclerView.setAdapter(dayCookAdapter);
        dayCookAdapter.setOnItemClickListener(new WeekCookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the row in the adapter's list using the position captured when the row
                // was bound.
                WeekCookModel data = dayCookAdapter.getmDatas().get(position);
                if (data == null) {
                    return;
                }
                List<LocalMedia> picList = new ArrayList<>();
                String url = data.getV_url();
                if (url == null) url = "";
                LocalMedia localMedia = new LocalMedia();
                // Same URL rule as the daily list. A relative path is prefixed with
                // HttpUtils.HOST_URL, and one leading slash is dropped when the host already ends
                // in one; URLs starting with http are kept.
                if (!url.startsWith("http")) {
                    if (HttpUtils.HOST_URL.endsWith("/") && url.startsWith("/")) {
                        url = url.substring(1, url.length());
                    }
                    url = HttpUtils.HOST_URL + url;
                }
                localMedia.setPath(url);
                localMedia.setMimeType(1);
                picList.add(localMedia);

                // Only the tapped image is in the preview list, so the preview starts at index 0.
                PictureSelector.create(getActivity()).externalPicturePreview(0, picList);
            }
        });
        // Type 0 takes the selected student's trusteeship id. Any other value reads the current
        // user's selected class from ClassTable and uses its id if a class is found.
        if (type == 0) {
            trusteeshipid = CommentConstant.getSelectStudentTrusteeshipId();
        } else {
            ClassTable classTable = new ClassTable(getActivity());
            ClassModel classModel = classTable.getSelectClass(CommentConstant.getUserId());
            if (classModel != null) {
                trusteeshipid = classModel.getTrusteeshipid();
            }
        }
    }

    @Override
    public void initViews() {
        mRlListEmpty.setListEmptyContent("暂时还没有每周菜谱哦~");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setEnableRefresh(true);
        // Load-more is off, and onLoadMore only calls super, because getWeekCookList takes no page
        // number.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Each refresh starts again from the first and only page.
                pageIndex = 1;
                getPresenter().getWeekCookList(trusteeshipid);
            }

            @Override
            public void onLoadMore() {
                super.onLoadMore();
            }
        });
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void handlePresenterCallback(Message message) {
        if (!isAdded()) {
            return;
        }
        switch (message.what) {
            case 3000:
                // pageIndex is forced to 1 here, so every result replaces the adapter's list and
                // sets the empty view.
                pageIndex = 1;
                // Storing a non-null result, even an empty one, stops setUserVisibleHint from
                // reloading on later visits.
                datas = (List<WeekCookModel>) message.obj;
                if (CommonUtils.isListEmpty(datas)) {
                    refreshLayout.setEnableLoadmore(false);
                }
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
            // 3004 only ends the indicators. datas is left as it was, so if nothing has been
            // stored yet, the next visit still triggers a load.
            case 3004:
                break;
            default:
                return;
        }
        refreshLayout.finishLoading();
        refreshLayout.finishRefreshing();
    }
}
