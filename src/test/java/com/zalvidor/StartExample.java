/*
 * Runs the whole start in one test, from splash through the main screen to both game screens. It
 * checks only that no step throws.
 */
package com.zalvidor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zalvidor.main.activity.STMainActivity;
import com.zalvidor.splash.STSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The start: Robolectric stands for Android and does the host's part. It makes the Application from
 * the manifest, starts the launcher screen, goes on to the main screen, then opens the 2D and the 3D
 * game screens with sample game data. Run with -Drobolectric.logging=stdout to read the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        STSplashActivity splash = Robolectric.buildActivity(STSplashActivity.class).setup().get();
        // Two seconds of fake time passes the 1500 ms splash delay, so openMain has run and queued
        // the main screen's intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(splash).getNextStartedActivity();
        // The main screen gets the splash's exact intent and goes through its full lifecycle
        // before the games open.
        Robolectric.buildActivity(STMainActivity.class, main).setup().pause().stop().destroy();

        // The same extras serve both game screens.
        Intent game = new Intent().putExtra("agentId", "1001").putExtra("wxAppId", "wx_sample")
                .putExtra("deviceId", "device-1").putExtra("accountInfo", "{\"user\":\"sample\"}")
                .putExtra("stPoint", "120").putExtra("cloudApi", "https://cloud.example.com");
        ActivityController<?> game2D = Robolectric.buildActivity(com.zalvidor.game.activity.STGameActivity.class, game).setup();
        // Idling runs whatever the game screen posted to the main looper during setup, before the
        // screen is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        game2D.pause().stop().destroy();

        ActivityController<?> game3D = Robolectric.buildActivity(com.zalvidor.game.dms.activity.STGameActivity.class, game).setup();
        shadowOf(Looper.getMainLooper()).idle();
        game3D.pause().stop().destroy();
    }
}
