/*
 * Loads libbootstrap and then passes it the files directory and the enable flag. The library must
 * be loaded before the native init is called.
 */
package com.zalvidor.shentu;

/**
 * Points Unity at the native libraries under the app's files folder before Unity starts.
 */
public class Boostrap {

    public static void InitNativeLibBeforeUnityPlay(String filesDir, boolean enable) {
        System.loadLibrary("bootstrap");
        init(filesDir, enable);
    }

    private static native void init(String filesDir, boolean enable);
}
