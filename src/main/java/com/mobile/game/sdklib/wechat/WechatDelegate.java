/*
 * Wraps WXApi for sign-in, sharing and payment, and is itself the handler the API replies through.
 * init stores the activity and creates and registers the API, so it must run before any other
 * call. Replies arrive in onResp. Sign-in, share and in-app pay replies become broadcasts limited
 * to this package, carrying the error code and message. Every other reply type is posted as a
 * WeChat PayEvent on EventBus.
 */
package com.mobile.game.sdklib.wechat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.mobile.game.sdklib.event.PayEvent;
import com.shentu.commonlib.utils.LogUtil;
import com.tencent.mm.opensdk.WXApi;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 微信登录, 分享, 支付. Answers go back as broadcasts (auth, share, in-app pay) or as PayEvent.
 */
public class WechatDelegate implements WXApi.Handler {

    private static final String TAG = "WechatDelegate";

    public static final String ACTION_AUTH = "com.zalvidor.shentu.wechat.auth";
    public static final String ACTION_PAY = "com.zalvidor.shentu.wechat.pay";
    public static final String ACTION_SHARE = "com.zalvidor.shentu.wechat.share";
    public static final String EXTRA_ERR_CODE = "errCode";
    public static final String EXTRA_MSG = "msg";

    private Activity activity;
    /**
     * Null until init runs, and every request method dereferences it.
     */
    private WXApi api;

    public void init(Activity activity, String appId) {
        this.activity = activity;
        api = new WXApi(this);
        LogUtil.print(TAG, "registerApp " + appId + ": " + api.registerApp(appId));
    }

    /**
     * Only a NameNotFoundException for the named package counts as not installed.
     */
    public boolean isWXAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Requests authorization with the snsapi_userinfo scope. The reply comes back in onResp as
     * TYPE_AUTH and goes out as an ACTION_AUTH broadcast.
     */
    public void signIn() {
        api.sendAuth("snsapi_userinfo");
    }

    public void shareText(int scene, String text) {
        api.sendShare(scene, text, null);
    }

    /**
     * Reads the whole image file into memory and shares the bytes. An unreadable path is logged,
     * and nothing is sent.
     */
    public void shareCapture(int scene, String imagePath) {
        try {
            api.sendShare(scene, null, Files.readAllBytes(Paths.get(imagePath)));
        } catch (IOException e) {
            LogUtil.printExceptionInfo(e);
        }
    }

    public void shareWebpage(int scene, String url, String title, String desc, int thumbResId) {
        // The page is sent as plain text joined by line breaks. For example, title T, desc D and
        // url U give "T\nD\nU".
        api.sendShare(scene, title + "\n" + desc + "\n" + url, null);
    }

    /**
     * Each pay variant names the JSON field whose string value is sent. For example,
     * {"prepayid":"wx1"} sends wx1 as TYPE_PAY. The two mini-program variants share
     * TYPE_MINI_PROGRAM and differ only in the field they read.
     */
    public void pay(String orderInfo) {
        sendPay(WXApi.TYPE_PAY, orderInfo, "prepayid");
    }

    public void miniProgramPay(String orderInfo, Activity activity) {
        sendPay(WXApi.TYPE_MINI_PROGRAM, orderInfo, "path");
    }

    public void nowWapPay(String orderInfo, Activity activity) {
        sendPay(WXApi.TYPE_WAP, orderInfo, "url");
    }

    public void wftMiniProgramPay(String orderInfo, Activity activity) {
        sendPay(WXApi.TYPE_MINI_PROGRAM, orderInfo, "token_id");
    }

    private void sendPay(int type, String orderInfo, String field) {
        try {
            api.sendPay(type, new JSONObject(orderInfo).getString(field));
        } catch (JSONException e) {
            // Malformed JSON or a missing field drops the order after logging. No request is sent,
            // so neither a reply nor a PayEvent follows.
            LogUtil.print(TAG, "order dropped, no " + field + ": " + orderInfo);
        }
    }

    @Override
    public void onResp(int type, int errCode, String message) {
        LogUtil.print(TAG, "onResp type: " + type + " errCode: " + errCode);
        String action;
        // The reply type picks the route. Auth, share and TYPE_PAY replies become broadcasts, so
        // in-app pay results never reach EventBus from here.
        switch (type) {
            case WXApi.TYPE_AUTH:
                action = ACTION_AUTH;
                break;
            case WXApi.TYPE_SHARE:
                action = ACTION_SHARE;
                break;
            case WXApi.TYPE_PAY:
                action = ACTION_PAY;
                break;
            default:
                // Every type not listed above is treated as a payment result, paid only when
                // errCode equals ERR_OK.
                EventBus.getDefault().post(new PayEvent(PayEvent.CHANNEL_WECHAT, errCode == WXApi.ERR_OK, message));
                return;
        }
        // setPackage limits delivery to this app's own receivers. The errCode and msg extras carry
        // the reply.
        activity.sendBroadcast(new Intent(action).setPackage(activity.getPackageName())
                .putExtra(EXTRA_ERR_CODE, errCode).putExtra(EXTRA_MSG, message));
    }
}
