/*
 * Single shared registry of third-party SDK delegates. It is filled from a JSON config at
 * application start and then used as a fan-out point. Each event or activity lifecycle call goes
 * to every registered delegate in registration order. Calls made before init or register reach no
 * delegate.
 */
package com.mobile.game.sdklib.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mobile.game.sdklib.bugly.BuglyDelegate;
import com.shentu.commonlib.utils.LogUtil;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SDKManager {

    private static final String TAG = "SDKManager";

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static final SDKManager instance = new SDKManager();

    /**
     * LinkedHashMap keeps insertion order, so delegates receive calls in the order they were first
     * registered. Registering an existing name again replaces the delegate but keeps its original
     * slot.
     */
    private final Map<String, SDKDelegate> delegates = new LinkedHashMap<>();

    public static SDKManager getInstance() {
        return instance;
    }

    /**
     * 按配置注册: each entry with parameters gets the delegate of its name
     */
    public void init(Context context, JSONObject config) {
        Iterator<String> names = config.keys();
        while (names.hasNext()) {
            String name = names.next();
            // A missing key yields an empty string, and entries with empty parameters are skipped.
            // For example, {"BuglyDelegate":"abc","Other":""} registers only BuglyDelegate, with
            // id abc.
            String params = config.optString(name);
            if (TextUtils.isEmpty(params)) {
                continue;
            }
            // Only the name BuglyDelegate maps to a class. Any other key with non-empty
            // parameters, e.g. "Other":"xyz", is logged and skipped.
            if ("BuglyDelegate".equals(name)) {
                register(name, new BuglyDelegate(context, params));
            } else {
                LogUtil.print(TAG, "no delegate " + name + ", skipped");
            }
        }
    }

    /**
     * A later register under a name replaces the earlier.
     */
    public void register(String name, SDKDelegate delegate) {
        delegates.put(name, delegate);
    }

    public void onEvent(Context context, SDKEvent event, String... params) {
        LogUtil.print(TAG, "onEvent " + event + " " + Arrays.toString(params));
        // Each delegate gets the call in turn. An exception from one delegate ends the loop, so
        // later delegates miss that call.
        for (SDKDelegate delegate : delegates.values()) {
            delegate.onEvent(context, event, params);
        }
    }

    /**
     * Each lifecycle method below forwards its arguments unchanged to all delegates in
     * registration order. Nothing reaches the delegates unless the host activity calls these
     * methods from its own callbacks.
     */
    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
        for (SDKDelegate delegate : delegates.values()) {
            delegate.onActivityCreate(activity, savedInstanceState);
        }
    }

    public void onActivityStart(Activity activity) {
        for (SDKDelegate delegate : delegates.values()) {
            delegate.onActivityStart(activity);
        }
    }

    public void onActivityResume(Activity activity) {
        for (SDKDelegate delegate : delegates.values()) {
            delegate.onActivityResume(activity);
        }
    }

    public void onActivityPause(Activity activity) {
        for (SDKDelegate delegate : delegates.values()) {
            delegate.onActivityPause(activity);
        }
    }

    public void onActivityStop(Activity activity) {
        for (SDKDelegate delegate : delegates.values()) {
            delegate.onActivityStop(activity);
        }
    }

    public void onActivityDestroy(Activity activity) {
        for (SDKDelegate delegate : delegates.values()) {
            delegate.onActivityDestroy(activity);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (SDKDelegate delegate : delegates.values()) {
            delegate.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
