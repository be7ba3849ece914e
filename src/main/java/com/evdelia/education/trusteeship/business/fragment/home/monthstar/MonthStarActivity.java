/*
 * Shows a two-column grid of images for one school and one month, with pull-to-refresh and a month
 * picker. initData reads schoolId and schoolName from the intent, sets up the adapter and its
 * tap-to-preview handler, and then requests the current month. Picker selections and refreshes
 * request again using the stored month. Results come back through handlePresenterCallback, which
 * replaces or appends the adapter's list according to the page index and switches between the grid
 * and the empty view. Load-more stays disabled throughout.
 */
package com.evdelia.education.trusteeship.business.fragment.home.monthstar;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.model.MonthStarModel;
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

public class MonthStarActivity extends BaseActivity<MonthStarPresenter> implements IModel {

    @BindView(R.id.start_recycle_view)
    RecyclerView mStartRecycleView;
    @BindView(R.id.start_layout_rl)
    RefreshLayout mStartLayoutRl;
    @BindView(R.id.tv_current_month)
    TextView mTvCurrentMonth;
    @BindView(R.id.ll_select_month)
    LinearLayout mLlSelectMonth;
    @BindView(R.id.rl_list_empty)
    ListEmptyView mRlListEmpty;

    /**
     * The page most recently received. The adapter holds the same list after setmDatas.
     */
    private List<MonthStarModel> datas;
    /**
     * Set from each result's arg1 and reset to 1 by pull-to-refresh.
     */
    private int pageIndex = 1;
    private MonthStarListAdapter mMonthStarListAdapter;
    /**
     * month holds a four-digit year followed by a two-digit month, in the same form whether it
     * comes from today's date or from the picker.
     */
    private String mSchoolId, mSchoolName, month;

    private TimePickerView pvTime;

    @Override
    public MonthStarPresenter createPresenter() {
        return new MonthStarPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_month_start;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mSchoolId = StringUtils.isStringEmptyInit(intent.getStringExtra("schoolId"));
        mSchoolName = StringUtils.isStringEmptyInit(intent.getStringExtra("schoolName"));
        mMonthStarListAdapter = new MonthStarListAdapter(getActivity());
        mStartRecycleView.setAdapter(mMonthStarListAdapter);
        setCustomTitle(mSchoolName, true, true);
        // Tapping a tile opens a one-picture preview built from that tile's URL.
        mMonthStarListAdapter.setOnItemClickListener((view, position) -> {
            MonthStarModel data = mMonthStarListAdapter.getmDatas().get(position);
            if (data != null) {
                List<LocalMedia> picList = new ArrayList<>();
                String url = data.getUrl();

                if (url == null) {
                    // A null URL becomes empty so that startsWith does not throw. An empty URL
                    // then turns into HOST_URL on its own.
                    url = "";
                }

                LocalMedia localMedia = new LocalMedia();

                // Relative paths get the host prepared. If the host ends with "/" and the path
                // starts with "/", one slash is dropped. For example, "a.com/" plus "/img/x.jpg"
                // gives "a.com/img/x.jpg".
                if (!url.startsWith("http")) {
                    if (HttpUtils.HOST_URL.endsWith("/") && url.startsWith("/")) {
                        url = url.substring(1, url.length());
                    }
                    url = HttpUtils.HOST_URL + url;
                }

                localMedia.setPath(url);
                localMedia.setMimeType(1);
                picList.add(localMedia);
                // The index 0 opens the preview on the only picture in the list.
                PictureSelector.create(MonthStarActivity.this.getActivity()).externalPicturePreview(0, picList);
            }
        });
        // The first load uses the current month, so the screen opens on today's month without user
        // input.
        month = CommonUtils.getTime(new Date(), "yyyyMM");
        mTvCurrentMonth.setText(month);
        getPresenter().getMonthStartList(mSchoolId, month);
    }

    @Override
    public void initViews() {
        // Two columns per row.
        mStartRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mStartLayoutRl.setEnableRefresh(true);
        mStartLayoutRl.setEnableLoadmore(false);
        mStartLayoutRl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (mStartLayoutRl != null) {
                    mStartLayoutRl.setEnableLoadmore(false);
                }
                // Resetting to 1 here has no effect on the reply. Whether the reply replaces or
                // appends the list depends only on the arg1 that comes back with it.
                pageIndex = 1;
                getPresenter().getMonthStartList(mSchoolId, month);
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

    private void showSelectMonth() {
        // The picker's type flags show only year and month. Years range from 2018 to the current
        // year. A selection stores the month, updates the label and requests that month's list.
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = CommonUtils.getTime(date, "yyyyMM");
                month = dateStr;
                mTvCurrentMonth.setText(dateStr);
                getPresenter().getMonthStartList(mSchoolId, month);
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setContentSize(16)  //设置字体大小
                .setRange(2018, CommonUtils.getCurrentYear())//设置年份范围
                .build();
        // The picker opens preset to today.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    @Override
    public void handlePresenterCallback(Message message) {
        // Results that arrive while the activity is finishing are dropped, so no views are touched
        // during teardown.
        if (!isFinishing()) {
            switch (message.what) {
                case 1000:
                    // An arg1 of 1 replaces the list, and any other value appends to it. For
                    // example, arg1 1 with an empty list hides the grid and shows the empty view.
                    pageIndex = message.arg1;
                    datas = (List<MonthStarModel>) message.obj;
                    if (CommonUtils.isListEmpty(datas)) {
                        mStartLayoutRl.setEnableLoadmore(false);
                    }
                    if (pageIndex == 1) {
                        mMonthStarListAdapter.setmDatas(datas);
                        if (CommonUtils.isListEmpty(datas)) {
                            mStartLayoutRl.setVisibility(View.GONE);
                            mRlListEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mRlListEmpty.setVisibility(View.GONE);
                            mStartLayoutRl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mMonthStarListAdapter.addmDatas(datas);
                    }
                    break;
                // Code 1004 changes no data but still reaches the lines below that stop the
                // loading indicators. Any other code returns early and leaves the indicators
                // running.
                case 1004:

                    break;
                default:
                    return;
            }
            mStartLayoutRl.finishLoading();
            mStartLayoutRl.finishRefreshing();
        }
    }

    @OnClick(R.id.ll_select_month)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_month:
                showSelectMonth();
                break;
        }
    }

}
