/*
 * Test helpers that open the 2D or 3D game screen with given extras through full Robolectric
 * setup, then read back what the game got: log lines by tag, SDK delegate calls, and calls to the
 * shadowed native methods of PlatformSDK and Boostrap. The recording lists are static and shared,
 * so tests clear them as needed.
 */
package com.zalvidor.shentu;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mobile.game.sdklib.third.SDKDelegate;
import com.mobile.game.sdklib.third.SDKEvent;
import com.mobile.game.sdklib.third.SDKManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opens the game screens as the host does, and reads what reached the game.
 */
public final class GameScreens {

    public static ActivityController<com.zalvidor.game.activity.STGameActivity> open2D(Intent extras) {
        // Only the 2D opener clears NativeSide.calls. open3D leaves earlier entries in place.
        NativeSide.calls.clear();
        return Robolectric.buildActivity(com.zalvidor.game.activity.STGameActivity.class, extras).setup();
    }

    public static ActivityController<com.zalvidor.game.dms.activity.STGameActivity> open3D(Intent extras) {
        return Robolectric.buildActivity(com.zalvidor.game.dms.activity.STGameActivity.class, extras).setup();
    }

    /** what reached Unity: "PlatformSDK.method: message" */
    public static List<String> unity() {
        return messages("Unity");
    }

    /**
     * Collects the message text of every log line Robolectric captured under the tag, including
     * lines from earlier calls until ShadowLog is cleared.
     */
    public static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** registered with SDKManager, it records the events and lifecycle calls it gets */
    public static List<String> recordSDKCalls() {
        // The returned list is live: the delegate keeps appending to it after it is returned, so
        // callers may clear it and read it again.
        final List<String> calls = new ArrayList<>();
        SDKManager.getInstance().register("TestDelegate", new SDKDelegate() {
            @Override
            public void onEvent(Context context, SDKEvent event, String... params) {
                // Events are stored as the event name plus bracketed parameters, for example LOGIN
                // [user2].
                calls.add(event + " " + Arrays.toString(params));
            }

            @Override
            public void onActivityPause(android.app.Activity activity) {
                calls.add("pause");
            }

            @Override
            public void onActivityDestroy(android.app.Activity activity) {
                calls.add("destroy");
            }

            @Override
            public void onActivityResult(android.app.Activity activity, int requestCode, int resultCode, Intent data) {
                calls.add("result " + requestCode + " " + resultCode);
            }
        });
        return calls;
    }

    /** the 2D game's native side, the host's part: records the calls it gets */
    @Implements(PlatformSDK.class)
    public static class NativeSide {

        public static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void onPayResult(int result, String receipt) {
            calls.add("onPayResult " + result + " " + receipt);
        }

        @Implementation
        protected static void onStartCloudGame(int cloudId, String gameGroupDir, String stCookie, int packageIndex, int tid) {
            calls.add("onStartCloudGame " + cloudId + " " + gameGroupDir + " " + stCookie + " " + packageIndex + " " + tid);
        }

        @Implementation
        protected static void onClickCloudGameFloatingIcon() {
            calls.add("onClickCloudGameFloatingIcon");
        }

        @Implementation
        protected static void onHTPToken(String token) {
            calls.add("onHTPToken " + token);
        }
    }

    /** Boostrap's native library, the host's part */
    @Implements(Boostrap.class)
    public static class BoostrapNative {

        public static final List<String> folders = new ArrayList<>();

        /**
         * Records the files folder given to Boostrap.init. The enable flag is ignored.
         */
        @Implementation
        protected static void init(String filesDir, boolean enable) {
            folders.add(filesDir);
        }
    }
}
