package com.alipay.sdk;

import android.app.Activity;

/**
 * Stand-in for the Alipay app and SDK: a pay answers "6001" (not paid) unless a test sets paid.
 */
public class AliPay {

    public static final String SUCCESS = "9000";
    public static final String CANCELLED = "6001";

    /** Only a test sets this. */
    public static boolean paid;

    /**
     * Ignores the activity and the order and opens no payment page, as real Alipay would. The
     * answer depends only on paid.
     */
    public static String pay(Activity activity, String order) {
        return paid ? SUCCESS : CANCELLED;
    }
}
