/*
 * Application subclass that supplies third-party SDK settings and prepares each process at
 * startup. getThirdSDKConfig maps delegate names to values from BuildConfig and manifest
 * meta-data. onCreate stores the singleton, then branches by process: the ":dms" process registers
 * a Bugly delegate, and the main process installs the router and, when the splash screen is
 * enabled, builds the Flutter engine.
 */
package com.zalvidor.shentu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mobile.game.sdklib.bugly.BuglyDelegate;
import com.mobile.game.sdklib.third.SDKManager;
import com.shentu.commonlib.base.BaseApplication;
import com.shentu.commonlib.serice.STRouterUtil;
import com.shentu.commonlib.utils.LogUtil;
import com.shentu.commonlib.utils.WebViewDirectoryUtil;
import com.shentu.commonlib.utils.WechatUtil;
import com.zalvidor.main.activity.STMainActivity;
import com.zalvidor.main.activity.STRouterImpl;
import com.zalvidor.main.flutter.FlutterUtil;
import com.zalvidor.splash.STSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class STMainApplication extends BaseApplication {

    private static final String TAG = "STMainApplication";

    private static STMainApplication instance;

    @Override
    public JSONObject getThirdSDKConfig() {
        // Each key is a delegate name and each value that delegate's parameter string. Most values
        // come from BuildConfig, and the Umeng key comes from meta-data.
        JSONObject config = new JSONObject();
        try {
            config.put("BaiDuDelegate", BuildConfig.BAIDU_PARAMS);
            config.put("BuglyDelegate", "YOUR_BUGLY_APP_ID");
            config.put("ByteDanceDelegate", BuildConfig.BYTEDANCE_PARAMS);
            config.put("DMPDelegate", BuildConfig.DMP_PARAMS);
            config.put("KuaiShouDelegate", BuildConfig.KUAISHOU_PARAMS);
            config.put("UCDelegate", BuildConfig.UC_PARAMS);
            config.put("UmengDelegate", getUmengKey());
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so the caller never receives a partial config.
            throw new RuntimeException(e);
        }
        Log.e(TAG, "getConfig: " + config);
        return config;
    }

    @Override
    public boolean isHiddenSplashScreen() {
        // Any value other than "0" hides the splash screen. With the "0" built in above, this
        // returns false.
        return !TextUtils.equals("0", BuildConfig.HIDDEN_SPLASH_SCREEN);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.print(TAG, "STMainApplication onCreate---->" + Thread.currentThread());
        // Set before the process checks, so getInstance works in every process.
        instance = this;

        // bugly
        if (isProcess(this, ":dms")) {
            SDKManager.getInstance().register("BuglyDelegate", new BuglyDelegate(this, "YOUR_DMS_BUGLY_APP_ID"));
        }

        if (isProcess(this, getPackageName())) {
            LogUtil.print(TAG, "this is main process");

            // 默认的
            STRouterUtil.setRouter(new STRouterImpl());

            // 如果有闪屏启动页提前init一下
            if (!isHiddenSplashScreen()) {
                // The Flutter engine is built only when the splash screen will show.
                FlutterUtil.buildFlutterEngine(getApplicationContext());
                new STSplashActivity();
            }
            new STMainActivity();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is attached before WebView directories are
        // adjusted.
        WebViewDirectoryUtil.handleWebViewDir(base);
    }

    public static STMainApplication getInstance() {
        return instance;
    }

    /**
     * 获取应用的在友盟中定义的key
     */
    public String getUmengKey() {
        // Returns the UMENG_KEY meta-data value, or "" when it is absent or empty.
        String umengKey = getAppMetaDataString("UMENG_KEY", "");
        if (!TextUtils.isEmpty(umengKey)) {
            return umengKey;
        }
        return "";
    }

    /**
     * 获取应用的在友盟中定义的渠道
     */
    public String getUmengChannel() {
        String channel = getAppMetaDataString("UMENG_CHANNEL", "");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        return "";
    }

    /**
     * 获取 WechatAppId
     */
    public String getWechatAppId() {
        return WechatUtil.appId;
    }
}
