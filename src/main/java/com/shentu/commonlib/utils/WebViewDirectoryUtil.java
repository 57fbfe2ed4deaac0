/*
 * Gives WebView in each secondary process its own data directory suffix. It must run before that
 * process creates any WebView.
 */
package com.shentu.commonlib.utils;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

public class WebViewDirectoryUtil {

    /**
     * WebView refuses one data folder for several processes: each other process gets its own.
     */
    public static void handleWebViewDir(Context context) {
        String processName = Application.getProcessName();
        if (processName == null || processName.equals(context.getPackageName())) {
            return;
        }
        // The suffix is the text after the first colon, e.g. pkg:game gives game. A name with no
        // colon keeps the whole name, because indexOf returns -1.
        String suffix = processName.substring(processName.indexOf(':') + 1);
        LogUtil.print("WebViewDirectoryUtil", "webview data dir suffix: " + suffix);
        WebView.setDataDirectorySuffix(suffix);
    }
}
