/*
 * Base for third-party SDK hooks. SDKManager fans events and activity lifecycle calls out to these
 * hooks. Every hook is an empty default, so a subclass overrides only the calls it needs.
 */
package com.mobile.game.sdklib.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 第三方SDK: overrides only what it needs
 */
public abstract class SDKDelegate {

    /**
     * params may be empty, so overrides must check its length before indexing.
     */
    public void onEvent(Context context, SDKEvent event, String... params) {
    }

    public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStart(Activity activity) {
    }

    public void onActivityResume(Activity activity) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void onActivityStop(Activity activity) {
    }

    public void onActivityDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
