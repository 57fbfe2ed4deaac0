/*
 * Pays an order through TengchunSDK. The orderNo field is read from the JSON order, and the SDK
 * call returns whether the payment went through. The outcome is posted as a PayEvent on the
 * default EventBus.
 */
package com.mobile.game.sdklib.tengchun;

import android.app.Activity;

import com.mobile.game.sdklib.event.PayEvent;
import com.shentu.commonlib.utils.LogUtil;
import com.tengchun.TengchunSDK;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾春支付, payType "WX" or "ALI"
 */
public class TengchunPay {

    private static final String TAG = "TengchunPay";

    public static void pay(Activity activity, String orderInfo, String payType) {
        String orderNo;
        try {
            orderNo = new JSONObject(orderInfo).getString("orderNo");
        } catch (JSONException e) {
            LogUtil.print(TAG, "order dropped, no orderNo: " + orderInfo);
            return;
        }
        boolean paid = TengchunSDK.pay(activity, orderNo, payType);
        // Only exactly "WX" maps to the WeChat channel. For example, "WX" gives 2, while "ALI" or
        // null gives 1.
        int channel = "WX".equals(payType) ? PayEvent.CHANNEL_WECHAT : PayEvent.CHANNEL_ALIPAY;
        // The message reads like "WX paid 123" or "ALI unpaid 123".
        EventBus.getDefault().post(new PayEvent(channel, paid, payType + (paid ? " paid " : " unpaid ") + orderNo));
    }
}
