/*
 * Keeps an activity in immersive full screen. The host activity must forward its window focus
 * changes here, and each regained focus re-applies the flags that hide the status and navigation
 * bars.
 */
package com.shentu.commonlib.utils;

import android.app.Activity;
import android.view.View;

/**
 * 隐藏底部导航栏, so the game has the whole screen
 */
public class NavigationBar {

    private final Activity activity;

    public NavigationBar(Activity activity) {
        this.activity = activity;
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        // Only a focus gain applies the flags. A focus loss changes nothing.
        if (hasFocus) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
