/*
 * Base Application for the games. On create, and only in the main process, it hands the subclass's
 * third-party SDK config to SDKManager, so delegates such as crash reporting start once.
 * Subclasses must supply getThirdSDKConfig. The remaining helpers test process names and read
 * manifest meta-data.
 */
package com.shentu.commonlib.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mobile.game.sdklib.third.SDKManager;
import com.shentu.commonlib.utils.LogUtil;

import org.json.JSONObject;

public abstract class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";

    /**
     * 第三方SDK配置: delegate name to its parameters
     */
    public abstract JSONObject getThirdSDKConfig();

    public boolean isHiddenSplashScreen() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A process whose name differs from the package name, e.g. pkg:remote, skips SDK setup.
        if (isProcess(this, getPackageName())) {
            SDKManager.getInstance().init(this, getThirdSDKConfig());
        }
    }

    /**
     * name is a whole process name, or a ":suffix" of it
     */
    public boolean isProcess(Context context, String name) {
        String processName = getProcessName();
        if (processName == null) {
            return false;
        }
        // For ":push", a process named pkg:push matches by suffix. A plain name must match
        // exactly, and a null process name matches nothing.
        return processName.equals(name) || (name.startsWith(":") && processName.endsWith(name));
    }

    public String getAppMetaDataString(String key, String defaultValue) {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(key)) {
                // A key present with a non-string value also yields defaultValue, because
                // Bundle.getString falls back to it on a type mismatch.
                return metaData.getString(key, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.printExceptionInfo(e);
        }
        return defaultValue;
    }
}
