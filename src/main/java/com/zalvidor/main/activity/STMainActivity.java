/*
 * Flutter main screen that reuses the engine FlutterUtil.buildFlutterEngine cached under
 * ENGINE_ID. When no engine is cached, returning null makes FlutterActivity create its own.
 */
package com.zalvidor.main.activity;

import com.zalvidor.main.flutter.FlutterUtil;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * 主界面 (Flutter), on the pre-built engine when there is one
 */
public class STMainActivity extends FlutterActivity {

    @Override
    public String getCachedEngineId() {
        return FlutterEngineCache.getInstance().contains(FlutterUtil.ENGINE_ID) ? FlutterUtil.ENGINE_ID : null;
    }
}
