package com.tencent.mm.opensdk;

/**
 * Stand-in for the WeChat app and its open SDK (sign-in, share, pay): it answers at once through
 * the handler. Sign-in is always denied, a share is sent, a pay is unpaid unless a test sets paid.
 */
public class WXApi {

    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_AUTH_DENIED = -4;

    public static final int TYPE_AUTH = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_PAY = 5;
    public static final int TYPE_WAP = 6;
    public static final int TYPE_MINI_PROGRAM = 19;

    /** Only a test sets this. */
    public static boolean paid;

    public interface Handler {
        void onResp(int type, int errCode, String message);
    }

    private final Handler handler;

    public WXApi(Handler handler) {
        this.handler = handler;
    }

    public boolean registerApp(String appId) {
        return appId != null && !appId.isEmpty();
    }

    public void sendAuth(String scope) {
        handler.onResp(TYPE_AUTH, ERR_AUTH_DENIED, "auth denied: " + scope);
    }

    public void sendShare(int scene, String text, byte[] image) {
        handler.onResp(TYPE_SHARE, ERR_OK, "sent to scene " + scene);
    }

    public void sendPay(int type, String order) {
        handler.onResp(type, paid ? ERR_OK : ERR_COMM, (paid ? "paid " : "unpaid ") + order);
    }
}
