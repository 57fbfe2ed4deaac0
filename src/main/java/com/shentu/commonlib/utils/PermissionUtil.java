/*
 * Requests one runtime permission only when it is not yet granted. The answer arrives in the
 * activity's onRequestPermissionsResult under requestCode. Nothing arrives when the permission was
 * already granted.
 */
package com.shentu.commonlib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtil {

    /**
     * 未授权时才申请
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, requestCode);
        }
    }
}
