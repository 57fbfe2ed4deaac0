/*
 * Turns battery broadcasts into a percentage and a charging flag kept in PlatformSDK's static
 * fields, where the game reads them.
 */
package com.zalvidor.shentu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zalvidor.shentu.PlatformSDK;

/**
 * 电量和充电状态
 */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= 0 && scale > 0) {
            // Integer percent: level 30 of scale 60 gives 30 * 100 / 60 = 50. A missing level (-1)
            // or a zero scale keeps the last value.
            PlatformSDK.batteryLevel = level * 100 / scale;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        PlatformSDK.batteryCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
