/*
 * Shows a paged, pull-to-refresh list of wrong-answer records for one student, whose id comes from
 * the fragment arguments. initViews wires the refresh layout so that a refresh asks the presenter
 * for page 1 and a load-more asks for the page after pageIndex, then starts a refresh at once.
 * Results come back through handlePresenterCallback, which replaces or appends adapter data,
 * switches between the list and the empty view, and stops the indicators. Tapping a picture in a
 * record opens a preview of all that record's pictures, with relative paths resolved against
 * HttpUtils.HOST_URL.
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
import com.evdelia.education.trusteeship.model.WrongRecordModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.widget.ListEmptyView;
import com.evdelia.education.trusteeship.widget.refreshlayout.OnRefreshListener;
import com.evdelia.education.trusteeship.widget.refreshlayout.RefreshLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WrongTitleRecordsFragment extends BaseFragment<HomeWorkPresenter> implements IModel {

  private String studentId;
  @BindView(R.id.recycle_view) RecyclerView recyclerView;
  @BindView(R.id.layout_rl) RefreshLayout refreshLayout;
  @BindView(R.id.rl_list_empty) ListEmptyView mRlListEmpty;

  private WrongRecordAdapter wrongRecordAdapter;

  /**
   * Last page received, taken from the callback's arg1; load-more asks for the page after it.
   */
  private int pageIndex = 1;

  /**
   * initData reads the id back under the same "student_id" key, so instances should be made here.
   */
  public static Fragment getInstance(String studentId){
    Fragment fragment = new WrongTitleRecordsFragment();
    Bundle bundle = new Bundle();
    bundle.putString("student_id",studentId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public HomeWorkPresenter createPresenter() {
    return new HomeWorkPresenter(this,this);
  }

  @Override public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_common_refresh_list,container,false);
  }

  @Override public void initData(Bundle savedInstanceState) {
    studentId = getArguments().getString("student_id");
    wrongRecordAdapter = new WrongRecordAdapter(getActivity());
    recyclerView.setAdapter(wrongRecordAdapter);

    wrongRecordAdapter.setOnPicItemClickListener(new WrongRecordAdapter.OnPicItemClickListener() {
      @Override public void onClick(List<String> datas, int position) {
        // The bounds check stops the preview from opening at an index past the list.
        if(datas != null && position < datas.size()) {
          List<LocalMedia> picList = new ArrayList<>();
          for (String url : datas) {
            // Null entries become empty strings so startsWith does not throw, and they still take
            // a slot so the indexes keep matching the tapped position.
            if(url == null) url = "";
            LocalMedia localMedia = new LocalMedia();
            // Any path not starting with "http" is treated as relative; with a host ending in "/",
            // "/img/a.png" loses its leading slash and becomes host + "img/a.png", so there is no
            // double slash.
            if(!url.startsWith("http")){
              if (HttpUtils.HOST_URL.endsWith("/") && url.startsWith("/")) {
                url = url.substring(1, url.length());
              }

              url = HttpUtils.HOST_URL + url;
            }
            localMedia.setPath(url);
            // 1 = image
            localMedia.setMimeType(1);
            picList.add(localMedia);
          }

          PictureSelector.create(WrongTitleRecordsFragment.this.getActivity()).externalPicturePreview(position, picList);
        }
      }
    });
  }

  @Override public void initViews() {
    mRlListEmpty.setListEmptyContent("暂时还没有错题记录哦~");
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadmore(true);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        super.onRefresh();
        // Re-enables load-more, which an earlier empty page may have switched off.
        if(refreshLayout!=null){
          refreshLayout.setEnableLoadmore(true);
        }
        // A refresh always restarts at page 1, so the callback replaces the adapter data instead
        // of appending.
        getPresenter().getWrongRecordList(studentId, 1);
      }

      @Override public void onLoadMore() {
        super.onLoadMore();
        getPresenter().getWrongRecordList(studentId, pageIndex+1);
      }
    });
    refreshLayout.autoRefresh();
  }

  @Override public void initEvents() {

  }

  @Override public void handlePresenterCallback(Message message) {
    // Ignores callbacks that arrive after the fragment is detached, when its views may be gone.
    if(!isAdded()) {
      return;
    }
    switch (message.what){
      case 3000:{
        // arg1 carries the page that was returned, so pageIndex only advances once a page actually
        // arrives.
        pageIndex = message.arg1;
        List<WrongRecordModel> datas = (List<WrongRecordModel>) message.obj;
          // An empty page means there is nothing more to load, so load-more stays off until the
          // next refresh.
          if (CommonUtils.isListEmpty(datas)) {
            refreshLayout.setEnableLoadmore(false);
          }
          // Only page 1 decides between the list and the empty view; later pages just append.
          if(pageIndex == 1) {
            wrongRecordAdapter.setmDatas(datas);
            if(CommonUtils.isListEmpty(datas)) {
              refreshLayout.setVisibility(View.GONE);
              mRlListEmpty.setVisibility(View.VISIBLE);
            }
            else {
              mRlListEmpty.setVisibility(View.GONE);
              refreshLayout.setVisibility(View.VISIBLE);
            }
          }
          else
            wrongRecordAdapter.addmDatas(datas);
      }
      // Case 3000 has no break, so after handling data it runs on here and stops both indicators;
      // 3004 alone only stops them.
      case 3004:{
          refreshLayout.finishLoading();
          refreshLayout.finishRefreshing();
      }
        break;
      default:
        return;
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A request and a result code of 200 trigger a reload; the null check covers results that
    // arrive when the views are not bound.
    if(requestCode == 200 && resultCode == 200) {
      if(refreshLayout!=null) refreshLayout.autoRefresh();
    }
  }
}
