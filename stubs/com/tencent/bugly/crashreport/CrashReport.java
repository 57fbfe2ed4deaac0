package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Bugly crash reporting (a service not rebuilt here): logs what it is given.
 */
public class CrashReport {

    private static final String TAG = "CrashReport";

    /**
     * Only logs here; Bugly's initCrashReport starts crash capture.
     */
    public static void initCrashReport(Context context, String appId) {
        Log.i(TAG, "started, app id " + appId);
    }

    public static void setAppChannel(Context context, String channel) {
        Log.i(TAG, "channel " + channel);
    }
}
