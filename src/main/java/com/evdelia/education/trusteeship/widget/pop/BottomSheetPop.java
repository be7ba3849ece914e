package com.evdelia.education.trusteeship.widget.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.baidu.mapapi.model.LatLng;
import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.utils.ToastUtils;

/**
 * 导航选择：底部弹窗，用百度地图或高德地图导航到目的地（百度坐标 bd09ll），或取消。
 */
public class BottomSheetPop extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private LatLng destination;

    public BottomSheetPop(Activity activity, LatLng destination) {
        super(View.inflate(activity, R.layout.pop_bottom_sheet, null));
        this.activity = activity;
        this.destination = destination;
        getContentView().findViewById(R.id.tv_baidu_map).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_gaode_map).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_baidu_map:
                navigate(true);
                break;
            case R.id.tv_gaode_map:
                navigate(false);
                break;
        }
        dismiss();
    }

    private void navigate(boolean baidu) {
        // The destination comes with the first location fix.
        if (destination == null) {
            ToastUtils.showToast("正在定位，请稍候");
            return;
        }
        String uri;
        if (baidu) {
            uri = "baidumap://map/direction?destination=latlng:" + destination.latitude + "," + destination.longitude
                    + "|name:托管中心&coord_type=bd09ll&mode=driving&src=" + activity.getPackageName();
        } else {
            // 高德用国测局坐标(gcj02)：由百度坐标换算
            double x = destination.longitude - 0.0065, y = destination.latitude - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000 / 180);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000 / 180);
            uri = "amapuri://route/plan/?dlat=" + z * Math.sin(theta) + "&dlon=" + z * Math.cos(theta)
                    + "&dname=托管中心&dev=0&t=0&sourceApplication=" + activity.getPackageName();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.showToast("您尚未安装" + (baidu ? "百度地图" : "高德地图"));
            return;
        }
        activity.startActivity(intent);
    }
}
