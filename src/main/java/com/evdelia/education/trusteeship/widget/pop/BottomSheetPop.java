/*
 * A popup with a Baidu Map row and a cancel row. Tapping the map row builds a driving-directions
 * URI to the given destination and opens it; tapping either row closes the popup. A null
 * destination, or no app for the URI, shows a toast instead of navigating.
 */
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
 * 导航选择：底部弹窗，用百度地图导航到目的地（百度坐标 bd09ll），或取消。
 */
public class BottomSheetPop extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private LatLng destination;

    public BottomSheetPop(Activity activity, LatLng destination) {
        super(View.inflate(activity, R.layout.pop_bottom_sheet, null));
        this.activity = activity;
        this.destination = destination;
        getContentView().findViewById(R.id.tv_baidu_map).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_baidu_map) {
            navigate();
        }
        // Runs for both rows, so the popup also closes when navigation only showed a toast.
        dismiss();
    }

    private void navigate() {
        // The destination comes with the first location fix.
        if (destination == null) {
            ToastUtils.showToast("正在定位，请稍候");
            return;
        }
        // Latitude comes before longitude, and coord_type bd09ll tells the map app how to read
        // them. src carries this app's package name.
        String uri = "baidumap://map/direction?destination=latlng:" + destination.latitude + "," + destination.longitude
                + "|name:托管中心&coord_type=bd09ll&mode=driving&src=" + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Returns null when no installed app handles the baidumap scheme; startActivity would then
        // throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.showToast("您尚未安装百度地图");
            return;
        }
        activity.startActivity(intent);
    }
}
