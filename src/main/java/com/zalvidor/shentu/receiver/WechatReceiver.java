/*
 * Routes WeChat result broadcasts by action to an IWechatListener, passing on the error code and
 * message from the extras.
 */
package com.zalvidor.shentu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mobile.game.sdklib.wechat.WechatDelegate;

/**
 * 微信登录, 支付, 分享的结果
 */
public class WechatReceiver extends BroadcastReceiver {

    private final IWechatListener listener;

    /**
     * The delegate argument is not stored. The listener must be non-null, since every handled
     * action calls it.
     */
    public WechatReceiver(WechatDelegate wechatDelegate, IWechatListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int errCode = intent.getIntExtra(WechatDelegate.EXTRA_ERR_CODE, -1);
        String msg = intent.getStringExtra(WechatDelegate.EXTRA_MSG);
        // String.valueOf turns a null action into "null", so the switch never throws. Unknown
        // actions are ignored.
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case WechatDelegate.ACTION_AUTH:
                listener.onWechatAuthResult(errCode, msg);
                break;
            case WechatDelegate.ACTION_SHARE:
                // Shares report only success (code 0), so a missing code, read as -1, is dropped.
                if (errCode == 0) {
                    listener.onWeChatShare();
                }
                break;
            case WechatDelegate.ACTION_PAY:
                listener.onWechatPayResponse(errCode, msg);
                break;
        }
    }
}
