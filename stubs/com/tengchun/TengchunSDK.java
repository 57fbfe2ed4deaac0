package com.tengchun;

import android.app.Activity;

/**
 * Stand-in for the Tengchun pay service: a pay is unpaid unless a test sets paid.
 */
public class TengchunSDK {

    /** Only a test sets this. */
    public static boolean paid;

    public static boolean pay(Activity activity, String orderNo, String payType) {
        return paid;
    }
}
