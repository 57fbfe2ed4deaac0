/*
 * Calls PlatformSDK.pay for each pay type and checks the result the game gets. Alipay and WeChat
 * answer unpaid unless a test sets their paid flags. It also checks which payments report
 * PAY_FINISH to SDK delegates.
 */
package com.zalvidor.shentu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.AliPay;
import com.tencent.mm.opensdk.WXApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameScreens.NativeSide.class)
public class PayTest {

    /**
     * One order JSON holds every field a pay type reads: prepayid, orderStr, path, url, token_id
     * and orderNo.
     */
    private static final String ORDER = "{\"prepayid\":\"o1\",\"orderStr\":\"o2\",\"path\":\"o3\",\"url\":\"o4\",\"token_id\":\"o6\",\"orderNo\":\"o7\"}";

    @After
    public void unpaid() {
        // The paid flags and server bill-in are static, so they are reset after each test.
        AliPay.paid = false;
        WXApi.paid = false;
        PlatformSDK.setUseServerBillIn(false);
    }

    private static List<String> payAndRead(int type, String order) {
        GameScreens.NativeSide.calls.clear();
        // Pay results may be posted to the main looper, so idling before reading lets them arrive.
        PlatformSDK.pay(type, order);
        shadowOf(Looper.getMainLooper()).idle();
        return GameScreens.NativeSide.calls;
    }

    @Test
    public void eachTypeReachesTheGameUnpaid() {
        ActivityController<?> screen = GameScreens.open2D(new Intent().putExtra("wxAppId", "wx1"));
        // Type 1 gives -1 with prepayid. Types 2 and 5 return the Alipay answer. Types 3, 4 and 6
        // echo path, url and token_id. Types 7 and 8 tag orderNo with WX or ALI.
        assertEquals(Arrays.asList("onPayResult -1 unpaid o1"), payAndRead(1, ORDER));
        assertEquals(Arrays.asList("onPayResult 0 6001"), payAndRead(2, ORDER));
        assertEquals(Arrays.asList("onPayResult 0 unpaid o3"), payAndRead(3, ORDER));
        assertEquals(Arrays.asList("onPayResult 0 unpaid o4"), payAndRead(4, ORDER));
        assertEquals(Arrays.asList("onPayResult 0 6001"), payAndRead(5, ORDER));
        assertEquals(Arrays.asList("onPayResult 0 unpaid o6"), payAndRead(6, ORDER));
        assertEquals(Arrays.asList("onPayResult 0 WX unpaid o7"), payAndRead(7, ORDER));
        assertEquals(Arrays.asList("onPayResult 0 ALI unpaid o7"), payAndRead(8, ORDER));
        // unknown type, unreadable orders: nothing
        assertEquals(Collections.emptyList(), payAndRead(9, ORDER));
        // Unparsable JSON, or an order missing the field its type needs, yields no result at all.
        assertEquals(Collections.emptyList(), payAndRead(2, "not json"));
        assertEquals(Collections.emptyList(), payAndRead(1, "{}"));
        screen.pause().stop().destroy();
    }

    @Test
    public void unity3DGetsUnpaidResult() {
        ActivityController<?> screen = GameScreens.open3D(new Intent());
        PlatformSDK.pay(3, ORDER);
        // The 3D screen sends the result to Unity as JSON right away, with 13 for an unpaid type 3
        // payment.
        assertTrue(GameScreens.unity().contains("PlatformSDK.onPayResult: {\"result\":13,\"receipt\":\"unpaid o3\"}"));
        screen.pause().stop().destroy();
    }

    @Test
    public void paidReportsClientFinishUnlessServerBillIn() {
        ActivityController<com.zalvidor.game.activity.STGameActivity> screen = GameScreens.open2D(new Intent());
        Activity activity = screen.get();
        // unbound, the events reach SDKManager
        screen.get().getYidunEventManager().unbindService(activity);
        List<String> calls = GameScreens.recordSDKCalls();
        AliPay.paid = true;
        WXApi.paid = true;
        assertEquals(Arrays.asList("onPayResult 1 9000"), payAndRead(2, ORDER));
        payAndRead(3, ORDER);
        Intent request = new Intent("wechat");
        activity.startActivityForResult(request, 1);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("resultCode", "SUCCESS"));
        // A paid Alipay order gives PAY_FINISH 21 and the type 3 payment gives PAY_FINISH 30. The
        // WeChat activity result with resultCode SUCCESS gives another 30 after the result is
        // forwarded.
        assertEquals(Arrays.asList("PAY_FINISH [21]", "PAY_FINISH [30]", "result 1 -1", "PAY_FINISH [30]"), calls);

        calls.clear();
        PlatformSDK.setUseServerBillIn(true);
        payAndRead(2, ORDER);
        // With server bill-in on, even a paid Alipay order reports no PAY_FINISH.
        assertEquals(Collections.emptyList(), calls);
        screen.pause().stop().destroy();
    }
}
