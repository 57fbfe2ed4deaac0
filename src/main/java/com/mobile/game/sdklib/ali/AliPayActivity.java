/*
 * Turns a JSON order string into an Alipay payment. The chosen field is read out and handed to
 * AliPay.pay together with the activity that init stored. The returned status is then posted on
 * the default EventBus as a PayEvent. init must run before either pay method.
 */
package com.mobile.game.sdklib.ali;

import android.app.Activity;

import com.alipay.sdk.AliPay;
import com.mobile.game.sdklib.event.PayEvent;
import com.shentu.commonlib.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付, the answer goes out as PayEvent channel 1
 */
public class AliPayActivity {

    private static final String TAG = "AliPayActivity";

    private static Activity activity;

    public static void init(Activity activity) {
        AliPayActivity.activity = activity;
    }

    public static void pay(String orderInfo) {
        pay(orderInfo, "orderStr");
    }

    /** 现在支付 */
    public static void payWithNow(String orderInfo) {
        pay(orderInfo, "url");
    }

    /**
     * field selects the order string: "orderStr" for pay and "url" for payWithNow. Malformed JSON
     * or a missing field is only logged, and no PayEvent is posted.
     */
    private static void pay(String orderInfo, String field) {
        String order;
        try {
            order = new JSONObject(orderInfo).getString(field);
        } catch (JSONException e) {
            LogUtil.print(TAG, "order dropped, no " + field + ": " + orderInfo);
            return;
        }
        String status = AliPay.pay(activity, order);
        // The payment counts as paid only when the status equals AliPay.SUCCESS. The raw status
        // goes along as the message.
        EventBus.getDefault().post(new PayEvent(PayEvent.CHANNEL_ALIPAY, AliPay.SUCCESS.equals(status), status));
    }
}
