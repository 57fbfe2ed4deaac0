package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine: UnitySendMessage logs, under the tag "Unity", what reached Unity.
 */
public class UnityPlayer {

    /**
     * Only logs; Unity invokes the named method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + ": " + message);
    }
}
