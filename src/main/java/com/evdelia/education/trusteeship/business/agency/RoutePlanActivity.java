/*
 * Shows a map screen that locates the user once and marks both the user and an agency taken from
 * the launching intent. Setup runs through BaseActivity hooks: initData draws the rating stars,
 * and initViews wires the map and route search and starts location(). Once location permission is
 * granted, the first usable fix centres the map and calls showRoutePlan, which places two markers,
 * fits the view to them with zoomToSpan and writes the distance. The agency position stored there
 * is later handed to BottomSheetPop when the route text is tapped, and onDestroy stops location
 * and releases the map.
 */
package com.evdelia.education.trusteeship.business.agency;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.baidumap.MyLocation;
import com.evdelia.education.trusteeship.base.BaseActivity;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.permission.PermissionRequest;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.evdelia.education.trusteeship.model.TrusteeshipInfo;
import com.evdelia.education.trusteeship.utils.StringUtils;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.evdelia.education.trusteeship.widget.pop.BottomSheetPop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 路线规划
 */
public class RoutePlanActivity extends BaseActivity<RoutePlanPresenter>implements IModel, OnGetRoutePlanResultListener {

    /**
     * Bound by RoutePlanActivity_ViewBinding; onDestroy also nulls agencyMap so that late location
     * callbacks return early.
     */
    @BindView(R.id.agency_map)
    MapView agencyMap;
    @BindView(R.id.agency_img)
    ImageView agencyImg;
    @BindView(R.id.agency_name_tv)
    TextView agencyNameTv;
    @BindView(R.id.agency_distance_tv)
    TextView agencyDistanceTv;
    @BindView(R.id.route_line_tv)
    TextView routeLineTv;

    @BindView(R.id.route_close_img)
    ImageView routeCloseImg;
    @BindView(R.id.reach_time_tv)
    TextView reachTimeTv;
    @BindView(R.id.ll_trusteeshipe_evaluate)
    LinearLayout mLlTrusteeshipeEvaluate;
    /**
     * Agency details read from the TRUSTEESHIP_INFO intent extra in initData; initViews and
     * showRoutePlan read it without a null check.
     */
    private TrusteeshipInfo.TruteeshipInfoBean truteeshipInfoBean;


    private BaiduMap baiduMap;
    /**
     * Overlays added by showRoutePlan; zoomToSpan fits the map to the Marker entries in this list.
     */
    private List<Overlay> list = new ArrayList<>();

    /**
     * Marker icon for the agency position.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
    /**
     * Marker icon for the user's own position.
     */
    BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.icon_st);

    /**
     * 定位
     */
    private MyLocationData locData;
    /**
     * Cleared on the first accepted fix, so the map is centred and showRoutePlan runs only once.
     */
    private boolean isFirstLoc = true;// 是否首次定位
    private int mCurrentDirection = 0;
    /**
     * Last accepted user position; it stays 0.0, 0.0 until a fix arrives, and showRoutePlan uses
     * it for the second marker.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Agency position built in showRoutePlan; it is null until the first fix and is passed to
     * BottomSheetPop on the route tap.
     */
    private LatLng trusteeshipLl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so the title and translucent
        // status bar are configured ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // FLAG_TRANSLUCENT_STATUS exists from API 19 (KitKat), so older devices skip it.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public RoutePlanPresenter createPresenter() {
        // This activity is passed for both constructor arguments.
        return new RoutePlanPresenter(this, this);
    }

    @Override
    public int onLayoutResId() {
        return R.layout.activity_route_plan;
    }

    @Override
    public void initData() {
        truteeshipInfoBean = (TrusteeshipInfo.TruteeshipInfoBean) getIntent().getSerializableExtra("TRUSTEESHIP_INFO");
        // Cleared first so repeated calls do not stack extra stars.
        mLlTrusteeshipeEvaluate.removeAllViews();
        if (truteeshipInfoBean != null) {
            String evaluate = StringUtils.isStringEmptyInitZero(truteeshipInfoBean.getEvaluate());
            // The rating is parsed as an int, so a non-numeric value throws NumberFormatException;
            // each 2 points draw a full star and an odd value adds one half star, e.g. 7 gives 3
            // full stars and 1 half star.
            int evaluateCount = Integer.parseInt(evaluate);
            int evaluateCountTemp = evaluateCount / 2;
            for (int i = 0; i < evaluateCountTemp; i++) {
                View view = View.inflate(this, R.layout.view_start_item, null);
                mLlTrusteeshipeEvaluate.addView(view);
            }
            if (evaluateCount % 2 != 0) {
                View view = View.inflate(this, R.layout.view_start_half_item, null);
                mLlTrusteeshipeEvaluate.addView(view);
            }
        }
    }

    @Override
    public void initViews() {
        baiduMap = agencyMap.getMap();
        // 初始化搜索模块，注册搜索事件监听
        mSearch = RoutePlanSearch.newInstance();
        // Results come back to the on...RouteResult callbacks below; mSearch is destroyed in
        // onDestroy.
        mSearch.setOnGetRoutePlanResultListener(this);
        // Starts the permission request and, once it is granted, a location fix that leads on to
        // showRoutePlan.
        location();
        // Needs truteeshipInfoBean to be set from the intent already; a null bean throws here.
        ImageUtils.loadImg(truteeshipInfoBean.getV_iconurl(),agencyImg);
        agencyNameTv.setText(truteeshipInfoBean.getV_name());
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.route_line_tv, R.id.route_close_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.route_close_img:
                // The popup is dismissed before finish so it is not left showing over the closing
                // activity.
                if (mBottomSheetPop != null && mBottomSheetPop.isShowing()) {
                    mBottomSheetPop.dismiss();
                }
                finish();
                break;
            case R.id.route_line_tv:
                // A new popup is built on each tap with trusteeshipLl, which is null if no
                // location fix has been accepted yet.
                mBottomSheetPop = new BottomSheetPop(this, trusteeshipLl);
                mBottomSheetPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mBottomSheetPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent background together with outside-touchable and focusable lets a
                // tap outside the popup dismiss it.
                mBottomSheetPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
                mBottomSheetPop.setOutsideTouchable(true);
                mBottomSheetPop.setFocusable(true);
                mBottomSheetPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
        }
    }


    @Override
    protected void onPause() {
        // MapView has to follow the activity lifecycle, so its onPause, onResume and onDestroy are
        // forwarded.
        agencyMap.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agencyMap.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops location in case no fix was accepted yet, then releases the search and the map.
        MyLocation.getInstance().stopLocation();
        mSearch.destroy();
        baiduMap.setMyLocationEnabled(false);
        agencyMap.onDestroy();
        // Nulling agencyMap makes any late onReceiveLocation return before it touches the map.
        agencyMap = null;
        super.onDestroy();
    }


    private void showRoutePlan() {
        // Fallback coordinates, kept when the bean's latitude or longitude cannot be parsed; the
        // parse error is only printed.
        double da = 23.117055;
        double dc = 113.275995;
        try {
            da = Double.parseDouble(truteeshipInfoBean.getV_latitude());
            dc = Double.parseDouble(truteeshipInfoBean.getV_longitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        trusteeshipLl = new LatLng(da, dc);
        // The user position from the last accepted fix.
        LatLng llB = new LatLng(mCurrentLat, mCurrentLon);


        // 构建Marker图标
        MarkerOptions ooA = new MarkerOptions().position(trusteeshipLl).icon(bdA).zIndex(9).draggable(true);
        // 在地图上添加Marker，并显示
        list.add(baiduMap.addOverlay(ooA));
        MarkerOptions ooB = new MarkerOptions().position(llB).icon(bdB).zIndex(9).draggable(true);
        // 在地图上添加Marker，并显示
        list.add(baiduMap.addOverlay(ooB));
        // Fits the view around both markers after the first-fix animation has been started.
        zoomToSpan();

        // Distance in metres: above 1000 it is shown in km with two decimals, e.g. 1523.4 becomes
        // 1.52km; otherwise the integer part is shown in metres, so 850.7 shows 850米 and exactly
        // 1000 shows 1000米.
        double result = DistanceUtil.getDistance(llB, trusteeshipLl);
        if (result > 1000) {
            DecimalFormat df = new DecimalFormat("#.00");
            agencyDistanceTv.setText(df.format((result / 1000))+"km");
        } else {
            agencyDistanceTv.setText((int) result+"米");
        }

    }

    private void location() {
        // The message is given to PermissionRequest for use when location permission is refused.
        new PermissionRequest(this, "定位失败,请开启获取当前位置权限", new PermissionRequest.PermissionCallback() {
            @Override
            public void onSuccessful(java.util.List<String> permissions) {
                // Permission is checked again before location starts; if it is still missing, only
                // a settings hint is toasted.
                if (AndPermission.hasPermission(RoutePlanActivity.this, permissions)) {
                    MyLocation.getInstance().startLocation(new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            // A null fix, or one arriving after onDestroy cleared agencyMap, is
                            // ignored.
                            if (location == null || agencyMap == null) {
                                return;
                            }
                            //也可以getLocType()方法获取定位结果类型 得到 fail 表示定位失败
                            if (location.getLocType() != BDLocation.TypeServerError
                                    && location.getLocType() != BDLocation.TypeNetWorkException
                                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                                mCurrentLat = location.getLatitude();
                                mCurrentLon = location.getLongitude();
                                // Feeds the map's my-location layer with the fix accuracy and
                                // position; direction is 0 because mCurrentDirection is never
                                // changed in this class.
                                locData = new MyLocationData.Builder()
                                        .accuracy(location.getRadius())
                                        .direction(mCurrentDirection).latitude(location.getLatitude())
                                        .longitude(location.getLongitude()).build();
                                baiduMap.setMyLocationData(locData);
                                if (isFirstLoc) {
                                    isFirstLoc = false;
                                    LatLng ll = new LatLng(location.getLatitude(),
                                            location.getLongitude());
                                    MapStatus.Builder builder = new MapStatus.Builder();
                                    // Centres on the first fix at zoom 18; showRoutePlan then sets
                                    // the map status again to fit both markers.
                                    builder.target(ll).zoom(18.0f);
                                    baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                                    showRoutePlan();
                                }
                                // Updates stop after the first accepted fix. A server, network or
                                // criteria error leaves location running so another result can arrive.
                                MyLocation.getInstance().stopLocation();
                            }

                        }
                    });
                } else {
                    ToastUtils.showToast("请在系统设置中开启该应用获取当前位置权限");
                }
            }
        }).request(Permission.LOCATION);

    }


    //======================================规划路线=================================================
    /**
     * 路线规划开始
     */
    private RoutePlanSearch mSearch = null;    // 搜索模块

    private BottomSheetPop mBottomSheetPop;

    /**
     * Builds bounds from every Marker in list and moves the map to them at once; it does nothing
     * before the map exists or while list is empty.
     */
    public void zoomToSpan() {
        if (baiduMap == null) {
            return;
        }
        if (list.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay m : list) {
                if (m instanceof Marker) {
                    builder.include(((Marker) m).getPosition());
                }
            }
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            baiduMap.setMapStatus(u);
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result or any error code other than NO_ERROR shows the not-found toast; a
        // successful result draws nothing here.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
                //起终点或途经点地址有岐义
                ToastUtils.showToast("检索地址有歧义");
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            }
        } else {
            ToastUtils.showToast("抱歉，未找到结果");
        }
    }

    /**
     * The remaining route types are received but ignored.
     */
    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }
    //===================================规划路线===结束===============================================================
}
