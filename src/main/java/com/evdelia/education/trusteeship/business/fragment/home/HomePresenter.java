/*
 * Presents the home screen's data to its view: it fetches the "my trusteeship" page summary and
 * the schools near the device, and hands each successful result to the view as a Message. The
 * nearby-school flow runs in a fixed order. requestPermissions asks for location permission, then
 * starts Baidu location, stops it on the first usable fix, and passes that latitude and longitude
 * to findNearbySchoolPosition. Every result reaches the view through handlePresenterCallback. Its
 * what code tells the view which payload is in obj.
 */
package com.evdelia.education.trusteeship.business.fragment.home;

import android.app.Activity;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.evdelia.education.trusteeship.baidumap.MyLocation;
import com.evdelia.education.trusteeship.base.mvp.BasePresenter;
import com.evdelia.education.trusteeship.base.mvp.IModel;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.mvp.Message;
import com.evdelia.education.trusteeship.base.permission.PermissionRequest;
import com.evdelia.education.trusteeship.model.BaseModel;
import com.evdelia.education.trusteeship.model.MenuModel;
import com.evdelia.education.trusteeship.model.NearSchoolModel;
import com.evdelia.education.trusteeship.network.httputil.HttpUtils;
import com.evdelia.education.trusteeship.network.retrofit.BaseObserver;
import com.evdelia.education.trusteeship.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class HomePresenter extends BasePresenter {
    /**
     * 获取"我要托管"里的菜单
     */
    private static final int GET_MENU_SUCCESS = 200;
    /**
     * 获取附近学校返回状态
     */
    private static final int NEAR_SCHOOL_SUCCESS = 1;

    /**
     * The view that gets every result message; the model goes to the base presenter instead.
     */
    private IView iView;

    public HomePresenter(IModel iModel, IView iView) {
        super(iModel);
        this.iView = iView;
    }

    /**
     * 托管中心-首页-我的托管首页信息统计
     */
    public void appMainPageInfo() {
        // A response whose isState() is false sends the view nothing. The observer handles only
        // onNext here.
        HttpUtils.appMainPageInfo(new BaseObserver<BaseModel<MenuModel>>() {
            @Override
            public void onNext(final BaseModel<MenuModel> menuModel) {
                if (menuModel.isState()) {
                    // The message is obtained for this view. what is set to 200 so the view's
                    // callback can tell the menu payload apart from the nearby-school payload,
                    // which uses what 1.
                    Message message = Message.obtain(iView);
                    message.what = GET_MENU_SUCCESS;
                    message.obj = menuModel.getData();
                    iView.handlePresenterCallback(message);
                }
            }
        });
    }

    /**
     * 定位成功后获取附近学校
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void findNearbySchoolPosition(final double latitude, final double longitude) {
        // Called from the location callback after a usable fix. Only a successful state reaches
        // the view, as a NEAR_SCHOOL_SUCCESS message carrying the NearSchoolModel.
        HttpUtils.findNearbySchoolPosition(latitude, longitude, new BaseObserver<BaseModel<NearSchoolModel>>() {
            @Override
            public void onNext(BaseModel<NearSchoolModel> model) {
                if (model.isState()) {
                    Message message = Message.obtain(iView);
                    message.what = NEAR_SCHOOL_SUCCESS;
                    message.obj = model.getData();
                    iView.handlePresenterCallback(message);
                }
            }
        });
    }

    /**
     * 获取当前位置权限
     */

    public void requestPermissions(final Activity activity) {
        // The text passed here is the prompt used when the location permission is refused. Only
        // the success path is handled in this callback.
        PermissionRequest request = new PermissionRequest(activity, "获取附近学校失败,请开启获取当前位置权限", new PermissionRequest.PermissionCallback() {
            @Override
            public void onSuccessful(List<String> transmitPermissions) {
                // Permission is checked again before location starts. If it is still missing, the
                // user is only told to enable it in system settings and no location is requested.
                if (AndPermission.hasPermission(activity, transmitPermissions)) {
                    MyLocation.getInstance().startLocation(new BDAbstractLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation bdLocation) {
                            if (bdLocation != null) {
                                // A null result or a server, network or criteria error result is
                                // ignored and location is not stopped, so a later callback can
                                // still deliver a usable position.
                                if (bdLocation.getLocType() != BDLocation.TypeServerError
                                        && bdLocation.getLocType() != BDLocation.TypeNetWorkException
                                        && bdLocation.getLocType() != BDLocation.TypeCriteriaException) {
                                    Log.e("location=", bdLocation.getLatitude() + "=" + bdLocation.getLongitude());
                                    // Location is stopped before the lookup is sent, so the search
                                    // runs on this first usable fix.
                                    MyLocation.getInstance().stopLocation();
                                    //上传坐标调用接口获取附近学校
                                    findNearbySchoolPosition(bdLocation.getLatitude(), bdLocation.getLongitude());
                                }
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast("请在系统设置中开启该应用获取当前位置权限");
                }
            }
        });
        // This starts the whole chain: permission, then location, then the nearby-school request,
        // then the view callback.
        request.request(Permission.LOCATION);
    }

}
