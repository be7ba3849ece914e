/*
 * Drives the home screen: it asks the presenter for the main-page data and the nearest schools,
 * and receives both through handlePresenterCallback, told apart by message code. The menu response
 * fills the banner, the four-column menu grid, the hidden notice area and up to three advertorial
 * slots. The nearby-school response, or a school picked in the search screen, becomes the current
 * school held in schoolRowsBean. That school is saved to shared preferences and announced by
 * broadcast. Menu taps, banner taps and advertorial taps lead to dedicated activities or to a web
 * page through toWebActivity.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.BaseFragment;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.business.fragment.home.guideassistant.GuideAssistantActivity;
import com.evdelia.education.trusteeship.business.fragment.home.monthstar.MonthStarActivity;
import com.evdelia.education.trusteeship.business.web.WebActivity;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.evdelia.education.trusteeship.utils.CommonUtils;
import com.evdelia.education.trusteeship.utils.IntentUtils;
import com.evdelia.education.trusteeship.utils.SharedPreferencesUtils;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.widget.BannerView;
import com.evdelia.education.trusteeship.widget.FullyGridLayoutManager;
import com.evdelia.education.trusteeship.widget.VerticalScrollLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements IModel {

  /**
   * Message codes that handlePresenterCallback switches on to tell the school result from the menu
   * result.
   */
  private static final int NEAR_SCHOOL_SUCCESS = 1;
  private static final int GET_MENU_SUCCESS = 200;

  @BindView(R.id.home_search_ed)
  EditText homeSearchEd;
  @BindView(R.id.home_title_school_tv)
  TextView homeTitleSchoolTv;
  @BindView(R.id.banner_guide_content)
  BGABanner bannerGuideContent;
  @BindView(R.id.home_middle_layout)
  View homeMiddleLayout;
  @BindView(R.id.home_middle_scroll_layout)
  VerticalScrollLayout homeMiddleScrollLayout;
  @BindView(R.id.recycle_view)
  RecyclerView recycleView;
  @BindView(R.id.home_advertise_layout)
  View homeAdvertisLayout;
  @BindView(R.id.home_bottom_left_title_tv)
  TextView homeBottomLeftTitleTv;
  @BindView(R.id.home_bottom_left_content_tv)
  TextView homeBottomLeftContentTv;
  @BindView(R.id.home_top_left_img)
  ImageView homeTopLeftImg;
  @BindView(R.id.home_bottom_left_layout)
  View homeBottomLeftLayout;
  @BindView(R.id.new_one_tv)
  TextView newOneTv;
  @BindView(R.id.new_two_tv)
  TextView newTwoTv;
  @BindView(R.id.new_top_right_img)
  ImageView newTopRightImg;
  @BindView(R.id.new_top_right_layout)
  View newTopRightLayout;
  @BindView(R.id.new_three_tv)
  TextView newThreeTv;
  @BindView(R.id.new_four_tv)
  TextView newFourTv;
  @BindView(R.id.new_bottom_right_img)
  ImageView newBottomRightImg;
  @BindView(R.id.new_bottom_right_layout)
  View newBottomRightLayout;

  /**
   * Mirrors the list shown in the banner, in the same order, so a banner position indexes straight
   * into it.
   */
  private List<MenuModel.PicCarouselRowsBean> mAdsList;
  private HomeAdapter homeAdapter;
  private List<MenuModel.MenuRowsBean> menuRowsBeanList;
  private MenuModel menuModel;
  private NearSchoolModel nearSchoolModel;
  /**
   * The current school: the first nearby school, or the one returned from the school search. It
   * stays null until one of those arrives, and the month-star menu item does nothing while it is
   * null.
   */
  private NearSchoolModel.RowsBean schoolRowsBean;

  @Override
  public HomePresenter createPresenter() {
    return new HomePresenter(this, this);
  }

  @Override
  public View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // The request is sent before the lists and adapter below are created, but the GET_MENU_SUCCESS
    // branch writes to both, so they must exist by the time that callback is handled.
    getPresenter().appMainPageInfo();
    menuRowsBeanList = new ArrayList<>();
    mAdsList = new ArrayList<>();
    homeAdapter = new HomeAdapter(menuRowsBeanList);
    recycleView.setAdapter(homeAdapter);
    // 请求权限
    getPresenter().requestPermissions(getActivity());
    // 查找附近的学校
    getPresenter().findNearbySchoolPosition(23.13887, 113.330807);
  }

  @Override
  public void initViews() {
    // Four menu items per row.
    FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
    recycleView.setLayoutManager(manager);
    bannerGuideContent.setDelegate(new BGABanner.Delegate() {
      @Override
      public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
        // The clicked position is used directly as an index into mAdsList, which initBanner fills
        // in the same order as the banner views.
        if (mAdsList != null && mAdsList.size() > 0) {
          MenuModel.PicCarouselRowsBean bean = mAdsList.get(position);
          if (bean != null) {
            // Only return types "1" and "2" open a page, and only when the URL is non-empty; any
            // other type makes the tap do nothing.
            if ("1".equals(bean.getReturnurltype()) || "2".equals(bean.getReturnurltype())) {
              String returnurl = bean.getReturnurl();
              if (StringUtils.isStringNotEmpty(returnurl)) {
                IntentUtils.toCommonWeb(returnurl, true, true,
                        StringUtils.isStringEmptyInit(bean.getName()));
              }
            }
          }
        }
      }
    });
  }

  @Override
  public void initEvents() {
    // Relies on homeAdapter having been created in initData; it would be null here otherwise.
    homeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MenuModel.MenuRowsBean>() {
      @Override
      public void onItemClick(View view, int viewType, MenuModel.MenuRowsBean data, int position) {
        // Menu entries are routed by menu_url. "monthStar" and "assistant" open local screens, and
        // anything else is treated as a web address.
        if ("monthStar".equals(data.getMenu_url())) {
          if (schoolRowsBean != null) {
            Intent intent = new Intent(getActivity(), MonthStarActivity.class);
            intent.putExtra("schoolId", schoolRowsBean.getId());
            intent.putExtra("schoolName", schoolRowsBean.getName());
            startActivity(intent);
          }
        } else if ("assistant".equals(data.getMenu_url())) {
          Intent intent = new Intent(getActivity(), GuideAssistantActivity.class);
          startActivity(intent);
        } else {
          toWebActivity(data.getMenu_url(), data.getMenu_name());
        }
      }
    });
  }

  @OnClick({R.id.home_search_ed, R.id.home_title_school_tv})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.home_search_ed:
        // Passes the current school along, which may still be null if no school has been found
        // yet.
        getActivity().startActivity(new Intent(getActivity(), SearchTrusteeshipActivity.class)
                .putExtra("HINT_TXT", "搜索托管中心").putExtra("SCHOOL_INFO", schoolRowsBean));
        break;
      case R.id.home_title_school_tv:
        // Request code 1 is the value onActivityResult checks to read back the chosen school.
        getFragment().startActivityForResult(new Intent(getActivity(), SearchTrusteeshipActivity.class)
                .putExtra("HINT_TXT", "搜索小学").putExtra("NEAR_SCHOOL", nearSchoolModel), 1);
        break;
    }
  }

  //广告轮播
  private void initBanner(List<MenuModel.PicCarouselRowsBean> listBanners) {
    List<View> views = new ArrayList<>();
    // A null list leaves both the banner and mAdsList as they were. An empty list clears mAdsList
    // and gives the banner no views.
    if (listBanners != null) {
      if (mAdsList != null) {
        mAdsList.clear();
      } else {
        mAdsList = new ArrayList<>();
      }
      mAdsList.addAll(listBanners);
      for (int i = 0; i < listBanners.size(); i++) {
        MenuModel.PicCarouselRowsBean picCarouselRowsBean = listBanners.get(i);
        views.add(new BannerView(getActivity(), "1", i, picCarouselRowsBean.getUrl()));
      }
      bannerGuideContent.setData(views);
    }
  }

  @Override
  public void handlePresenterCallback(Message message) {
    // Results that arrive after the fragment is detached are dropped, so no view or activity is
    // touched.
    if (isAdded()) {
      switch (message.what) {
        case GET_MENU_SUCCESS:
          menuModel = (MenuModel) message.obj;
          if (menuModel != null) {
            initBanner(menuModel.getPicCarouselRows());
            List<MenuModel.MenuRowsBean> beanList = menuModel.getMenuRows();
            // The grid is only replaced when the response has menu rows, so an empty or missing
            // list keeps the items already shown.
            if (beanList != null && beanList.size() > 0) {
              menuRowsBeanList.clear();
              menuRowsBeanList.addAll(beanList);
              homeAdapter.notifyDataSetChanged();
            }
            List<MenuModel.NoticeRowsBean> noticeRowsBeans = menuModel.getNoticeRows();
            initNotify(noticeRowsBeans);

            List<MenuModel.AdvertorialRowsBean> advertorialRowsBeans = menuModel.getAdvertorialRows();
            initAdvertorial(advertorialRowsBeans);
          }
          break;
        case NEAR_SCHOOL_SUCCESS:
          nearSchoolModel = (NearSchoolModel) message.obj;
          List<NearSchoolModel.RowsBean> nearSchoolModelRows = nearSchoolModel.getRows();
          if (nearSchoolModelRows != null && nearSchoolModelRows.size() > 0) {
            // For example, with three schools returned, the one at index 0 becomes the current
            // school and the other two are only kept inside nearSchoolModel for the school search
            // screen.
            NearSchoolModel.RowsBean rowsBean = nearSchoolModelRows.get(0);
            if (rowsBean != null) {
              // 取附近的第一所学校作为当前学校
              schoolRowsBean = rowsBean;
              homeTitleSchoolTv.setText(rowsBean.getName());
              // 保存学校ID和名称
              new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolId", StringUtils.isStringEmptyInit(rowsBean.getId()));
              new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolName", StringUtils.isStringEmptyInit(rowsBean.getName()));

              //保存学校的经纬度
              new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolLatitude", StringUtils.isStringEmptyInit(rowsBean.getLatitude()));
              new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolLongitude", StringUtils.isStringEmptyInit(rowsBean.getLongitude()));
              // The share tab reloads its page for the school found.
              getActivity().sendBroadcast(new Intent("com.evdelia.education.shareupdateshcool"));
            }
          }
          break;
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      if (requestCode == 1) {
        // Replaces the current school with the one chosen in the school search screen, read from
        // the "NEAR_SCHOOL" extra.
        schoolRowsBean = (NearSchoolModel.RowsBean) data.getSerializableExtra("NEAR_SCHOOL");
        if (schoolRowsBean != null) {
          homeTitleSchoolTv.setText(schoolRowsBean.getName());
          // 保存学校ID和名称
          new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolId", StringUtils.isStringEmptyInit(schoolRowsBean.getId()));
          new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolName", StringUtils.isStringEmptyInit(schoolRowsBean.getName()));

          //保存学校的经纬度
          new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolLatitude", StringUtils.isStringEmptyInit(schoolRowsBean.getLatitude()));
          new SharedPreferencesUtils<String>().putSharedPreference("selectedSchoolLongitude", StringUtils.isStringEmptyInit(schoolRowsBean.getLongitude()));
          getActivity().sendBroadcast(new Intent("com.evdelia.education.shareupdateshcool"));
        }
      }
    }
  }

  // 公告区域始终隐藏
  private void initNotify(List<MenuModel.NoticeRowsBean> noticeRowsBeans) {
    // The notice list is accepted but not used.
    homeMiddleLayout.setVisibility(View.GONE);
  }

  private void initAdvertorial(List<MenuModel.AdvertorialRowsBean> advertorialRowsBeans) {
    // The block is shown whenever the list is non-empty, even if no entry carries a position of
    // "1", "2" or "3".
    if (!CommonUtils.isListEmpty(advertorialRowsBeans)) {
      for (int i = 0; i < advertorialRowsBeans.size(); i++) {
        MenuModel.AdvertorialRowsBean advertorialRowsBean = advertorialRowsBeans.get(i);
        // Captured as finals so each slot's click listener opens that entry's own URL and title.
        final String url = advertorialRowsBean.getUrl();
        final String title = advertorialRowsBean.getTopic();
        // Position chooses the slot: "1" is the left card, "2" the top-right and "3" the
        // bottom-right, and other values are skipped. If two entries share a position, the later
        // one overwrites the earlier.
        if ("1".equals(advertorialRowsBean.getPosition())) {
          homeBottomLeftTitleTv.setText(title);
          homeBottomLeftContentTv.setText(advertorialRowsBean.getSubhead());
          ImageUtils.loadImg(advertorialRowsBean.getPicUrl(), homeTopLeftImg, R.mipmap.main_bg_1);
          homeBottomLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              toWebActivity(url, title);
            }
          });
        } else if ("2".equals(advertorialRowsBean.getPosition())) {
          newOneTv.setText(title);
          newTwoTv.setText(advertorialRowsBean.getSubhead());
          ImageUtils.loadImg(advertorialRowsBean.getPicUrl(), newTopRightImg, R.mipmap.home_bg_2);
          newTopRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              toWebActivity(url, title);
            }
          });
        } else if ("3".equals(advertorialRowsBean.getPosition())) {
          newThreeTv.setText(title);
          newFourTv.setText(advertorialRowsBean.getSubhead());
          ImageUtils.loadImg(advertorialRowsBean.getPicUrl(), newBottomRightImg, R.mipmap.home_bg_3);
          newBottomRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              toWebActivity(url, title);
            }
          });
        }
      }
      homeAdvertisLayout.setVisibility(View.VISIBLE);
    } else {
      homeAdvertisLayout.setVisibility(View.GONE);
    }
  }

  private void toWebActivity(String url, String title) {
    // Null or empty URLs are ignored, so a menu item or card without an address simply does
    // nothing.
    if (!TextUtils.isEmpty(url)) {
      getActivity().startActivity(new Intent(getActivity(), WebActivity.class)
              .putExtra("URL", url)
              .putExtra("TITLE", title)
              .putExtra("translate_data", true)
      );
    }
  }
}
