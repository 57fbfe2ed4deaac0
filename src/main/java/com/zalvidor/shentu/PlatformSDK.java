/*
 * Static bridge between the Unity game and Android services: the game calls these static methods
 * for payment, WeChat login and sharing, device and network queries, analytics events and
 * cloud-game UI. Results go back either through the native methods or through
 * UnityPlayer.UnitySendMessage to a Unity object named "PlatformSDK". init must run before
 * anything else, because it stores the Activity, the WeChat delegate and, when the Activity
 * implements IGameActivity, the YidunEventManager that most calls read. gameData is assigned
 * outside this class and supplies device, account and cloud-game values. Most analytics methods
 * offer each event to the YidunEventManager first and fall back to SDKManager only when that
 * manager is absent or returns false.
 */
package com.zalvidor.shentu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.mobile.game.sdklib.ali.AliPayActivity;
import com.mobile.game.sdklib.tengchun.TengchunPay;
import com.mobile.game.sdklib.third.SDKEvent;
import com.mobile.game.sdklib.third.SDKManager;
import com.mobile.game.sdklib.wechat.WechatDelegate;
import com.shentu.commonlib.utils.CommonUtil;
import com.shentu.commonlib.utils.DeviceUtil;
import com.shentu.commonlib.utils.LogUtil;
import com.shentu.commonlib.utils.NetUtil;
import com.shentu.commonlib.utils.PermissionUtil;
import com.unity3d.player.UnityPlayer;
import com.zalvidor.shentu.cloudgame.CloudGameManager;
import com.zalvidor.shentu.gamedata.DmsGameData;
import com.zalvidor.shentu.gamedata.GameData;
import com.zalvidor.shentu.gamedata.STGameData;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformSDK {

    private static final String TAG = "PlatformSDK";
    /**
     * Indexed by requestPermission: index 0 asks for audio recording and index 1 for writing
     * external storage.
     */
    private static final String[] REQUEST_PERMISSIONS = new String[]{
        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Nothing in this class writes these battery fields; getBatteryLevel and batteryIsCharging
     * only read them back, so they stay 0 and false until code outside this class updates them.
     */
    public static int batteryLevel = 0;
    public static boolean batteryCharging = false;
    /**
     * Only setUseServerBillIn assigns this flag, and nothing here reads it.
     */
    public static boolean useServerBillIn = false;
    /**
     * Returned as is by getNotchHeight and never assigned in this class.
     */
    public static int notchHeight = 0;
    /**
     * Null until init runs. Several methods, such as isWifiConnected and setMobileBrightness,
     * dereference it directly, so init is a precondition for them.
     */
    private static Activity activity;
    public static WechatDelegate wechatDelegate;
    /**
     * Stays null when the Activity given to init is not an IGameActivity. In that case every
     * guarded event method sends straight to SDKManager.
     */
    private static YidunEventManager yidunEventManager;

    /**
     * Native callbacks used on the STGameData path. The onDms* methods below carry the same kinds
     * of results to Unity as messages instead.
     */
    public native static void onPayResult(int result, String receipt);
    public native static void onWeChatShare(boolean isSuccess);
    public native static void onWechatAuthResult(int result, String receipt);
    public native static void onStartCloudGame(int cloudId, String gameGroupDir, String stCookie, int packageIndex, int tid);
    public native static void onClickCloudGameFloatingIcon();
    public native static void onHTPToken(String token);
    public native static void onHTPHeartBeat(int gamePlayId, byte[] key, int stHeaderSize, byte[] data);
    public native static void onHTPMrData(String mrdata, String version);

    /**
     * Not assigned in this class. getUUID, getAccountInfo, isEmulator and the cloud-game methods
     * dereference it, so it must be set before they are called.
     */
    public static GameData gameData;

    /**
     * 悬浮球点击事件
     */
    public static void onClickCloudGameFloatingIconEvent() {
        // If gameData is neither STGameData nor DmsGameData, including null, the click is silently
        // dropped.
        if (gameData instanceof STGameData) {
            onClickCloudGameFloatingIcon();
        } else if (gameData instanceof DmsGameData) {
            UnityPlayer.UnitySendMessage("PlatformSDK", "onClickCloudGameFloatingIcon", "");
        }
    }

    /**
     * 支付结果
     */
    public static void onDmsPayResult(int result, String receipt) {
        // Builds a JSON payload. For example, result 1 and receipt "r9" produce
        // {"result":1,"receipt":"r9"}. If a put fails, whatever was already added is still sent.
        JSONObject data = new JSONObject();
        try {
            data.put("result", result);
            data.put("receipt", receipt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        UnityPlayer.UnitySendMessage("PlatformSDK", "onPayResult", data.toString());
    }

    /**
     * 开始云游戏
     */
    public static void onDmsStartCloudGame(int cloudId, String gameGroupDir, String stCookie, int packageIndex, int tid) {
        // All five arguments become same-named JSON keys, so Unity receives one JSON string
        // instead of separate parameters.
        JSONObject data = new JSONObject();
        try {
            data.put("cloudId", cloudId);
            data.put("gameGroupDir", gameGroupDir);
            data.put("stCookie", stCookie);
            data.put("packageIndex", packageIndex);
            data.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage("PlatformSDK", "onStartCloudGame", data.toString());
    }

    /**
     * 分享到微信给朋友结果 分享回调
     */
    public static void onDmsWeChatShare(boolean isSuccess) {
        // String.valueOf turns the flag into the text "true" or "false".
        UnityPlayer.UnitySendMessage("PlatformSDK", "onWechatShare", String.valueOf(isSuccess));
    }

    /**
     * 微信授权登录结果
     */
    public static void onDmsWechatAuthResult(int result, String receipt) {
        // Pipe-joined payload. For example, result 0 with receipt "abc" is sent as "0|abc".
        UnityPlayer.UnitySendMessage("PlatformSDK", "onWechatAuthResponse", "" + result + "|" + receipt);
    }

    /**
     * 火线心跳数据
     *
     * @param gamePlayId   玩法ID
     * @param heartbeatKey 心跳key
     * @param stHeaderSize st head size
     * @param data         心跳数据
     */
    public static void onDmsHTPHeartBeat(int gamePlayId, byte[] heartbeatKey, int stHeaderSize, byte[] data) {
        // Both byte arrays are Base64-encoded with DEFAULT flags, which wrap long output and end
        // each encoded field with a newline. For example, gamePlayId 3 and stHeaderSize 16 give
        // "3|<key>\n|16|<data>\n".
        UnityPlayer.UnitySendMessage("PlatformSDK", "onHTPHeartBeat", "" + gamePlayId + "|" + Base64.encodeToString(heartbeatKey, Base64.DEFAULT)
                + "|" + stHeaderSize + "|" + Base64.encodeToString(data, Base64.DEFAULT));
    }

    /**
     * 火线增长数据
     *
     * @param mrKey        key
     * @param mrDataUpdate 增长数据
     */
    public static void onDmsHTPMrData(String mrKey, String mrDataUpdate) {
        // Sent as "key|data". Neither part is escaped, so a '|' inside mrKey shifts where Unity
        // splits.
        UnityPlayer.UnitySendMessage("PlatformSDK", "onHTPMrData", mrKey + "|" + mrDataUpdate);
    }

    /**
     * Must run before any payment, share or event call. It fills the three static references those
     * calls rely on.
     */
    public static void init(Activity activity, WechatDelegate wechatDelegate) {
        PlatformSDK.wechatDelegate = wechatDelegate;
        AliPayActivity.init(activity);
        PlatformSDK.activity = activity;
        // Only an IGameActivity supplies the YidunEventManager. Otherwise the earlier value is
        // left as it was.
        if (activity instanceof IGameActivity) {
            yidunEventManager = ((IGameActivity) activity).getYidunEventManager();
        }
    }

    public static void pay(int payPlatformTypeId, String orderInfo) {
        // When find returns null the call does nothing, and no payment result is reported back to
        // the game.
        PayPlatformType payPlatformType = PayPlatformType.find(payPlatformTypeId);
        if (payPlatformType != null) {
            // There is no default branch, so any enum constant without a case is ignored.
            switch (payPlatformType) {
                case WECHAT:
                    LogUtil.print(TAG, "wx pay");
                    wechatDelegate.pay(orderInfo);
                    break;
                case ALIPAY:
                    LogUtil.print(TAG, "ali pay");
                    AliPayActivity.pay(orderInfo);
                    break;
                case WECHAT_MINI_PROGRAM:
                    LogUtil.print(TAG, "wx native pay");
                    wechatDelegate.miniProgramPay(orderInfo, activity);
                    break;
                case WECHAT_NOW_PAY_WAP:
                    LogUtil.print(TAG, "wx now pay wap");
                    wechatDelegate.nowWapPay(orderInfo, activity);
                    break;
                case ALIPAY_NOW_PAY:
                    LogUtil.print(TAG, "ali now pay");
                    AliPayActivity.payWithNow(orderInfo);
                    break;
                case WECHAT_MINI_WFT:
                    LogUtil.print(TAG, "wx wft mini program pay");
                    wechatDelegate.wftMiniProgramPay(orderInfo, activity);
                    break;
                case WECHAT_TENGTREN_PAY:
                    LogUtil.print(TAG, "wx tengtren pay");
                    // Both TengchunPay cases share one entry point; only the channel string "WX"
                    // or "ALI" selects the wallet.
                    TengchunPay.pay(activity, orderInfo, "WX");
                    break;
                case ALIPAY_TENGTREN_PAY:
                    LogUtil.print(TAG, "ali tengtren pay");
                    TengchunPay.pay(activity, orderInfo, "ALI");
                    break;
            }
        }
    }

    /**
     * These WeChat helpers forward to the delegate stored by init and fail if it was never set.
     */
    public static void wxSignIn() {
        PlatformSDK.wechatDelegate.signIn();
    }

    public static void wxShareText(int scene, String content) {
        PlatformSDK.wechatDelegate.shareText(scene, content);
    }

    public static void wxShareCapture(int scene, String captureFilePath) {
        PlatformSDK.wechatDelegate.shareCapture(scene, captureFilePath);
    }

    public static void wxShareWebpage(int scene, String url, String title, String desc) {
        // The last argument passed to shareWebpage is always 0 here.
        PlatformSDK.wechatDelegate.shareWebpage(scene, url, title, desc, 0);
    }

    /**
     * 是否有x支付方式
     */
    public static boolean hasPayPlatform(int type) {
        // Only WECHAT checks whether the app is installed. Every other type id reports available,
        // even unknown ones.
        if (type == PayPlatformType.WECHAT.value()) {
            return PlatformSDK.wechatDelegate.isWXAppInstalled();
        }
        return true;
    }

    public static boolean saveImageToSystemMedia(String imgPath) {
        return CommonUtil.saveImageToSystemMedia(activity, imgPath);
    }

    public static String getUUID() {
        // Logs the device id at error level on every call before returning it.
        Log.e(TAG, "PlatformSDK getUUID: " + gameData.getDeviceId());
        return gameData.getDeviceId();
    }

    public static String getDeviceType(){
        return DeviceUtil.getDeviceType();
    }

    public static boolean isWifiConnected() {
        // True only when NetUtil reports the Wi-Fi type for the Activity's base context.
        return NetUtil.getNetType(activity.getBaseContext()) == NetUtil.NET_WIFI;
    }

    public static int getNetSignalLevel() {
        return DeviceUtil.getNetSignalLevel(activity);
    }

    public static int getBatteryLevel() {
        return batteryLevel;
    }

    public static boolean batteryIsCharging() {
        return batteryCharging;
    }

    public static void setPasteboardText(String text) {
        CommonUtil.setPasteboardText(activity, text);
    }

    /**
     * 获取剪贴板内容
     */
    public static String getClipboardText() {
        return CommonUtil.getClipboardText(activity);
    }

    public static boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The group key is appended raw to the end of the already URL-encoded inner address.
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key;
        intent.setData(Uri.parse(url));
        try {
            // Any failure to start the activity, for example when no app handles the scheme, is
            // turned into a false result.
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getAccountInfo() {
        return gameData.getAccountInfo();
    }

    public static String getStPoint() {
        return gameData.getStPoint();
    }

    /**
     * Reads the installed package's versionCode from PackageManager rather than BuildConfig.
     * Returns 0 when the Activity is missing or the lookup throws.
     */
    public static int getAppVersion() {
        if (activity == null) {
            return 0;
        }
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception ex) {
            LogUtil.printExceptionInfo(ex);
            return 0;
        }
    }

    public static boolean isRestartApp() {
        return false;
    }

    public static void restartApp() {
    }

    /**
     * Produces a flat JSON object, for example
     * {"brand":"x","cpu_api":"arm64-v8a","model":"y","manufacturer":"z","os":"13","sdk":"33"}. The
     * sdk value is stored as a string, and the key cpu_api carries Build.CPU_ABI. Returns "" on
     * any exception.
     */
    public static String getDeviceData() {
        try {
            JSONObject jsonBuild = new JSONObject();
            jsonBuild.put("brand", Build.BRAND);
            jsonBuild.put("cpu_api", Build.CPU_ABI);
            jsonBuild.put("model", Build.MODEL);
            jsonBuild.put("manufacturer", Build.MANUFACTURER);
            jsonBuild.put("os", Build.VERSION.RELEASE);
            jsonBuild.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            LogUtil.print(TAG, jsonBuild.toString());
            return jsonBuild.toString();
        } catch (Exception e) {
        }
        return "";
    }

    public static void umengReg(String data) {
        // Unlike the other event methods, registration goes straight to SDKManager without being
        // offered to the YidunEventManager.
        SDKManager.getInstance().onEvent(activity, SDKEvent.REGISTER, data);
    }

    public static void umengLogin(String data) {
        // Short-circuit order matters: the manager is consulted only when present, and a true
        // return means it handled the event, so SDKManager is skipped.
        if (yidunEventManager == null || !yidunEventManager.onLoginResult(data)) {
            SDKManager.getInstance().onEvent(activity, SDKEvent.LOGIN, data);
        }
    }

    public static void umengCreateRole(String data) {
        LogUtil.print(TAG, "PlatformSDK umengCreateRole");
        if (yidunEventManager == null || !yidunEventManager.onCreateRoleResult(data)) {
            SDKManager.getInstance().onEvent(activity, SDKEvent.CREATE_ROLE, data);
        }
    }

    public static void umengStartPay(String amount, String description, String productId, String requestId) {
        // The parameters arrive as amount, description, productId, requestId. Both receivers are
        // given them reordered as requestId, description, amount, productId.
        if (yidunEventManager == null || !yidunEventManager.onStartPayResult(requestId, description, amount, productId)) {
            SDKManager.getInstance().onEvent(activity, SDKEvent.PAY, requestId, description, amount, productId);
        }
    }

    public static void umengClientFinishPay(int result) {
        LogUtil.print(TAG, "PlatformSDK umengClientFinishPay client");
        if (yidunEventManager == null || !yidunEventManager.onFinishPayResult(result)) {
            // The integer result is sent as text. For example, 1 becomes "1".
            SDKManager.getInstance().onEvent(activity, SDKEvent.PAY_FINISH, result + "");
        }
    }

    public static void umengServerFinishPay(String amount, String description, String productId, String requestId, int result) {
        LogUtil.print(TAG, "PlatformSDK umengServerFinishPay server");
        if (yidunEventManager == null || !yidunEventManager.onServerFinishPayResult(amount, description, productId, requestId, result)) {
            // On fallback SDKManager receives result first, then requestId, amount, description,
            // productId, which differs from this method's parameter order.
            SDKManager.getInstance().onEvent(activity, SDKEvent.PAY_FINISH_BY_SERVER, result + "", requestId, amount, description, productId);
        }
    }

    /**
     * 是否是模拟器
     */
    public static boolean isEmulator() {
        return gameData.isEmulator();
    }

    public static void updateRole(String data) {
    }

    /**
     * 请求权限
     */
    public static void requestPermission(int permissionIndex) {
        // Indices at or beyond the array length return without asking. The request code passed is
        // always 1.
        if (permissionIndex >= REQUEST_PERMISSIONS.length) {
            return;
        }
        PermissionUtil.requestPermission(activity, REQUEST_PERMISSIONS[permissionIndex], 1);
    }

    /**
     * 获取App的包名
     */
    public static String getAppPackageName() {
        try {
            // Returns "" if anything throws, including when init has not run.
            return activity.getApplication().getPackageName();
        } catch (Exception e) {
            return "";
        }
    }

    public static void setYidunRoleInfo(String gameRole, String gameArea, String gameId, String gameRoleLevel, String gameUserSettingJsonString) {
        LogUtil.print(TAG, "PlatformSDK setYidunRoleInfo roleId:" + gameRole + " roleName:" + gameArea + " roleAccount:" + gameId + " roleServer:" + gameRoleLevel + " gameJson:" + gameUserSettingJsonString);
        // On fallback the role details are sent as a LOGIN event carrying the five role values.
        if (yidunEventManager == null || !yidunEventManager.onSetRoleInfoResult(gameRole, gameArea, gameId, gameRoleLevel, gameUserSettingJsonString)) {
            SDKManager.getInstance().onEvent(activity, SDKEvent.LOGIN, gameRole, gameArea, gameId, gameRoleLevel, gameUserSettingJsonString);
        }
    }

    public static void setHTPImpIoctl(int gamePlayId, int sceneType) {
        LogUtil.print(TAG, "PlatformSDK setHTPImpIoctl gamePlayId:" + gamePlayId + " sceneId:" + sceneType);
        if (yidunEventManager == null || !yidunEventManager.onSetHTPImpIoctlResult(gamePlayId, sceneType)) {
            // On fallback both ids are stringified and sent as a TOUCH_EVENT.
            SDKManager.getInstance().onEvent(activity, SDKEvent.TOUCH_EVENT, gamePlayId + "", sceneType + "");
        }
    }

    public static void LoadUrlWithScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Only these schemes are opened. Any other URL, http included, is ignored without
            // feedback, and a failed launch is only logged.
            if (url.startsWith("weixin://")
                    || url.startsWith("alipays://")
                    || url.startsWith("alipay://")
                    || url.startsWith("mailto://")
                    || url.startsWith("tel://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void login() {
        // Sends a bare LOGIN event with no data and without consulting the YidunEventManager.
        SDKManager.getInstance().onEvent(activity, SDKEvent.LOGIN);
    }

    public static void relogin() {
        // do nothing
    }

    public static void logout() {
        LogUtil.print(TAG, "PlatformSDK logout ");
        if (yidunEventManager == null || !yidunEventManager.onLogoutResult()) {
            SDKManager.getInstance().onEvent(activity, SDKEvent.LOGOUT);
        }
    }

    /**
     * Only notifies Unity through onExit. Nothing on the Android side is closed here.
     */
    public static void exit() {
        onExit();
    }

    public static void createRole(String roleInfo) {
        // roleInfo is not passed on; only a bare CREATE_ROLE event is sent.
        SDKManager.getInstance().onEvent(activity, SDKEvent.CREATE_ROLE);
    }

    public static void onLoginResult(String result) {
        // The Unity callbacks below use capitalised method names such as OnLogin, unlike the
        // onDms* messages above.
        UnityPlayer.UnitySendMessage("PlatformSDK", "OnLogin", result);
    }

    /**
     * 切换到另外一个账号
     *
     */
    public static void onSwitchAccount(String result) {
        UnityPlayer.UnitySendMessage("PlatformSDK", "OnSwitchAccount", result);
    }

    public static void onLogout() {
        UnityPlayer.UnitySendMessage("PlatformSDK", "OnLogout", "");
    }

    public static void onExit() {
        UnityPlayer.UnitySendMessage("PlatformSDK", "OnExit", "");
    }

    public static boolean useTokenLoginFailureIsOpenLoginGUI() {
        return true;
    }

    public static void setUseServerBillIn(boolean isUseServerBillIn) {
        LogUtil.print(TAG, "setUseServerBillIn: " + isUseServerBillIn);
        useServerBillIn = isUseServerBillIn;
    }

    /**
     * Same flow as logout: the YidunEventManager first, then SDKManager.
     */
    public static void sdkLogout() {
        LogUtil.print(TAG, "PlatformSDK logout ");
        if (yidunEventManager == null || !yidunEventManager.onLogoutResult()) {
            SDKManager.getInstance().onEvent(activity, SDKEvent.LOGOUT);
        }
    }

    public static int getNotchHeight() {
        return notchHeight;
    }

    public static String getCloudGameUrl() {
        return gameData.getCloudApi();
    }

    public static void showStartCloudGameView(final boolean isFree, final String startTicket) {
        if (activity != null) {
            // CloudGameManager views are touched on the UI thread. When init has not run, the
            // request is dropped.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CloudGameManager.getInstance().showStartView(isFree, startTicket);
                }
            });
        }
    }

    public static String getPaySDKList() {
        return "1.2";
    }

    public static int getCloudDeviceId() {
        return gameData.getCloudDeviceId();
    }

    public static int quickGetChannelType() {
        return 0;
    }

    public static void showCloudGameResultMessage(final String messageString) {
        LogUtil.print(TAG, "showCloudGameResultMessage----> " + messageString);
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CloudGameManager.getInstance().showResult(messageString);
                }
            });
        }
    }

    public static void showCloudGameFloatingIcon() {
        // The icon is shown when a cloud device id other than -1 exists or gameData reports
        // cloud-game support.
        if (gameData.getCloudDeviceId() != -1 || gameData.isSupportCloudGame()){
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CloudGameManager.getInstance().showFloatingView();
                    }
                });
            }
        }
    }

    public static boolean canShowCloudFloatingIcon() {
        return true;
    }

    public static String getMacAddress() {
        return "";
    }

    public static void closeCloudGameDialog() {
        // A cloud device id of -1 skips closing the dialog altogether.
        if (gameData.getCloudDeviceId() == -1) {
            return;
        }
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CloudGameManager.getInstance().dismissTipDialog();
                }
            });
        }
    }


    public static void setMobileBrightness(final float value) {
        LogUtil.print(TAG, "setMobileBrightness: " + value);
        // The change is posted to the UI thread, so getMobileBrightness called right afterwards
        // may still return the previous value.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Window window = activity.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // BRIGHTNESS_OVERRIDE_NONE hands control back to the system setting. Any other
                // value is stored as the window's own brightness, which Android treats as 0 to 1.
                if (value == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
                    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                } else {
                    layoutParams.screenBrightness = value;
                }

                window.setAttributes(layoutParams);
            }
        });
    }

    public static float getMobileBrightness() {
        // Reads the window attributes on the calling thread, without posting to the UI thread.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        LogUtil.print(TAG, "getMobileBrightness: " + layoutParams.screenBrightness);
        return layoutParams.screenBrightness;
    }


    public static void bangcleSetGuid(long guid) {

    }
}
