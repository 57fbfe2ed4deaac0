/*
 * Shows the app label on a dark full-screen text view for 1.5 seconds, then opens the main screen
 * through the router and finishes. The application can skip the splash entirely.
 */
package com.zalvidor.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.shentu.commonlib.base.BaseApplication;
import com.shentu.commonlib.serice.STRouterUtil;

/**
 * 闪屏, then the main screen
 */
public class STSplashActivity extends Activity {

    private static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application hides the splash, the main screen opens at once and no view is set.
        if (((BaseApplication) getApplication()).isHiddenSplashScreen()) {
            openMain();
            return;
        }
        TextView splash = new TextView(this);
        splash.setText(getApplicationInfo().loadLabel(getPackageManager()));
        splash.setTextColor(Color.WHITE);
        splash.setTextSize(32);
        splash.setGravity(Gravity.CENTER);
        splash.setBackgroundColor(0xFF202840);
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                openMain();
            }
        }, SPLASH_MILLIS);
    }

    private void openMain() {
        STRouterUtil.getRouter().startMainActivity(this);
        // Finishing takes the splash off the back stack, so Back on the main screen does not
        // return here.
        finish();
    }
}
