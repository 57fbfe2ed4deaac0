/*
 * Classifies the active network as none, Wi-Fi or mobile, using ConnectivityManager's active
 * network info.
 */
package com.shentu.commonlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    /**
     * 当前网络: 0 none, 1 Wi-Fi, 2 mobile
     */
    public static int getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NET_WIFI;
        }
        // Any other connected type, e.g. Ethernet, reports NET_NONE, the same as being offline.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? NET_MOBILE : NET_NONE;
    }
}
