/*
 * Callbacks for WeChat sign-in, payment results and successful shares.
 */
package com.zalvidor.shentu.receiver;

public interface IWechatListener {

    void onWeChatShare();

    void onWechatAuthResult(int errCode, String msg);

    void onWechatPayResponse(int errCode, String msg);
}
