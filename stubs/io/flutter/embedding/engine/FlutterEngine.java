package io.flutter.embedding.engine;

import android.content.Context;

/**
 * Stand-in for the Flutter engine (the Dart side is the host's): it runs nothing.
 */
public class FlutterEngine {

    /**
     * Empty here; Flutter's constructor starts a native engine.
     */
    public FlutterEngine(Context context) {
    }
}
