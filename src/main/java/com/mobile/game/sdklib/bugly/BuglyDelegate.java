/*
 * Plugs crash reporting in as a third-party delegate. The constructor starts CrashReport with the
 * application context and the app id. The only event it reacts to sets the reporting channel.
 */
package com.mobile.game.sdklib.bugly;

import android.content.Context;

import com.mobile.game.sdklib.third.SDKDelegate;
import com.mobile.game.sdklib.third.SDKEvent;
import com.shentu.commonlib.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 崩溃上报
 */
public class BuglyDelegate extends SDKDelegate {

    private static final String TAG = "BuglyDelegate";

    public BuglyDelegate(Context context, String appId) {
        LogUtil.print(TAG, "init bugly appId: " + appId);
        CrashReport.initCrashReport(context.getApplicationContext(), appId);
    }

    @Override
    public void onEvent(Context context, SDKEvent event, String... params) {
        // Other events are ignored, as is BUGLY_SET_CHANNEL with no parameters. Only the first
        // parameter is used.
        if (event == SDKEvent.BUGLY_SET_CHANNEL && params.length > 0) {
            CrashReport.setAppChannel(context, params[0]);
        }
    }
}
