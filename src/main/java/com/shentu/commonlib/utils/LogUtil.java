/*
 * Thin wrapper over android.util.Log. Messages go at info level under the caller's tag, and stack
 * traces go at error level under LogUtil.
 */
package com.shentu.commonlib.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void printExceptionInfo(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
