package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/**
 * Stand-in for Flutter's activity: a plain screen on the cached engine, or on a new one.
 */
public class FlutterActivity extends Activity {

    private FlutterEngine flutterEngine;

    public String getCachedEngineId() {
        // Always null here; Flutter reads the cached engine id from the launching intent.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String engineId = getCachedEngineId();
        flutterEngine = engineId != null ? FlutterEngineCache.getInstance().get(engineId) : new FlutterEngine(this);
        Log.i("FlutterActivity", "engine " + (engineId != null ? engineId : "new") + ": " + flutterEngine);
    }
}
