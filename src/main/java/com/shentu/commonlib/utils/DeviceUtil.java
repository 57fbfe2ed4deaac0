/*
 * Device queries: the model name from Build, and a 0 to 4 signal level chosen by the active
 * network type that NetUtil reports.
 */
package com.shentu.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

public class DeviceUtil {

    public static String getDeviceType() {
        return Build.MODEL;
    }

    /**
     * 网络信号强度 0 - 4
     */
    public static int getNetSignalLevel(Activity activity) {
        int netType = NetUtil.getNetType(activity);
        if (netType == NetUtil.NET_WIFI) {
            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // calculateSignalLevel maps the Wi-Fi RSSI onto 5 buckets, 0 to 4, so a stronger RSSI
            // gives a higher level.
            return WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5);
        }
        if (netType == NetUtil.NET_MOBILE) {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength signalStrength = telephonyManager.getSignalStrength();
            // A null SignalStrength gives 0. No network, or any other network type, also gives 0.
            return signalStrength == null ? 0 : signalStrength.getLevel();
        }
        return 0;
    }
}
