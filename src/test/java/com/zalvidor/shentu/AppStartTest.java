/*
 * Checks application start in the main and the :dms processes, the hand-off from splash to main
 * screen, and reading Umeng values from manifest meta-data. Robolectric creates STMainApplication
 * before each test, so the main-process checks need no setup of their own.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.mobile.game.sdklib.third.SDKEvent;
import com.mobile.game.sdklib.third.SDKManager;
import com.shentu.commonlib.serice.STRouterUtil;
import com.zalvidor.main.activity.STMainActivity;
import com.zalvidor.main.flutter.FlutterUtil;
import com.zalvidor.splash.STSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

import io.flutter.embedding.engine.FlutterEngineCache;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void mainProcessSetsRouterEngineAndBugly() {
        STMainApplication app = (STMainApplication) RuntimeEnvironment.getApplication();
        // Application startup must already have set the router and cached a Flutter engine under
        // FlutterUtil.ENGINE_ID.
        assertNotNull(STRouterUtil.getRouter());
        assertTrue(FlutterEngineCache.getInstance().contains(FlutterUtil.ENGINE_ID));
        // Bugly setup is seen only through its log lines, read by tag.
        assertTrue(GameScreens.messages("BuglyDelegate").contains("init bugly appId: YOUR_BUGLY_APP_ID"));
        // registered: it gets the channel
        SDKManager.getInstance().onEvent(app, SDKEvent.BUGLY_SET_CHANNEL, "agent7");
        assertTrue(GameScreens.messages("CrashReport").contains("channel agent7"));
    }

    @Test
    public void dmsProcessHasItsOwnBuglyAndWebViewFolder() {
        STMainApplication app = (STMainApplication) RuntimeEnvironment.getApplication();
        // The process name is set first and onCreate is run again, so the :dms branch picks its
        // own Bugly app id.
        ShadowApplication.setProcessName(app.getPackageName() + ":dms");
        app.onCreate();
        assertTrue(GameScreens.messages("BuglyDelegate").contains("init bugly appId: YOUR_DMS_BUGLY_APP_ID"));
        // Called directly here. In the :dms process it must give WebView a data folder with the
        // suffix dms.
        com.shentu.commonlib.utils.WebViewDirectoryUtil.handleWebViewDir(app);
        assertTrue(GameScreens.messages("WebViewDirectoryUtil").contains("webview data dir suffix: dms"));
    }

    @Test
    public void splashLeadsToMainScreen() {
        STSplashActivity splash = Robolectric.buildActivity(STSplashActivity.class).setup().get();
        // Two seconds covers the 1500 ms splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(STMainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish after it starts the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void umengValuesComeFromMetaData() {
        STMainApplication app = (STMainApplication) RuntimeEnvironment.getApplication();
        // Without meta-data, the getters give empty strings rather than null.
        assertEquals("", app.getUmengKey());
        // The meta-data is changed in place after start, so the next checks show that the getters
        // read it on every call rather than once.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("UMENG_KEY", "key1");
        metaData.putString("UMENG_CHANNEL", "channel1");
        assertEquals("key1", app.getUmengKey());
        assertEquals("channel1", app.getUmengChannel());
        metaData.remove("UMENG_CHANNEL");
        assertEquals("", app.getUmengChannel());
    }
}
