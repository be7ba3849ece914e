/*
 * Requests Android runtime permissions through AndPermission for one activity and reports only
 * grants to the caller's PermissionCallback. request() starts the flow, and AndPermission then
 * calls back into the annotated yes or no method of this same object; a refusal never reaches the
 * callback.
 */
package com.evdelia.education.trusteeship.base.permission;

import android.app.Activity;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

public class PermissionRequest {

    public static final int REQUEST_CODE = 300;
    private PermissionCallback mCallback;
    private Activity mContext;
    private String errorContent;

    public PermissionRequest(Activity mContext,String errorContent, PermissionCallback mCallback) {
        this.mContext = mContext;
        this.mCallback = mCallback;
        this.errorContent = errorContent;
    }

    public void request(String[] permissions) {
        AndPermission.with(mContext)
                .requestCode(110)
                .permission(permissions)
                .callback(this)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(mContext, rationale).show();
                    }
                }).start();
    }

    @PermissionYes(110)
    public void yes(List<String> permissions) {
        mCallback.onSuccessful(permissions);
    }

    /**
     * Runs when permissions are refused. Only a permanent refusal opens the dialog that leads to
     * the system settings screen, tagged with REQUEST_CODE 300; a plain refusal does nothing.
     */
    @PermissionNo(110)
    public void no(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
            AndPermission.defaultSettingDialog(mContext, REQUEST_CODE)
                    .setTitle("提示")
                    .setMessage(errorContent)
                    .setPositiveButton("好的")
                    .setNegativeButton("不", null)
                    .show();
        }
    }

    public interface PermissionCallback {
        void onSuccessful(List<String> permissions);
    }
}
