package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player activity (the engine is the host's): a plain screen that renders nothing.
 */
public class UnityPlayerActivity extends Activity {
}
