/*
 * Pre-builds one Flutter engine and caches it under ENGINE_ID so STMainActivity can attach to it.
 * Repeat calls keep the existing engine.
 */
package com.zalvidor.main.flutter;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterUtil {

    public static final String ENGINE_ID = "main_engine";

    /**
     * 预热Flutter引擎, kept in the engine cache for the main screen
     */
    public static void buildFlutterEngine(Context context) {
        if (!FlutterEngineCache.getInstance().contains(ENGINE_ID)) {
            FlutterEngineCache.getInstance().put(ENGINE_ID, new FlutterEngine(context));
        }
    }
}
