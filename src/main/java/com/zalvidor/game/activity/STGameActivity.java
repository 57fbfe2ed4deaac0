/*
 * Hosts a Cocos2d-x game screen and connects it to platform services. onCreate parses launch data
 * from the Intent into an STGameData and publishes it through the static PlatformSDK.gameData. It
 * loads the native libraries, taking the game library from the path that data supplies, before the
 * engine's own onCreate runs. It then registers battery and WeChat receivers, binds the Yidun
 * service and subscribes to EventBus. Payment, heartbeat and token events arrive on the main
 * thread and are forwarded to PlatformSDK, and every registration made in onCreate is undone in
 * onDestroy.
 */
package com.zalvidor.game.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.mobile.game.sdklib.event.PayEvent;
import com.mobile.game.sdklib.event.YidunHeartBeatEvent;
import com.mobile.game.sdklib.event.YidunTokenEvent;
import com.mobile.game.sdklib.third.SDKEvent;
import com.mobile.game.sdklib.third.SDKManager;
import com.mobile.game.sdklib.wechat.WechatDelegate;
import com.shentu.commonlib.utils.LogUtil;
import com.shentu.commonlib.utils.NavigationBar;
import com.shentu.commonlib.utils.WechatUtil;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.zalvidor.shentu.IGameActivity;
import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.YidunEventManager;
import com.zalvidor.shentu.cloudgame.CloudGameManager;
import com.zalvidor.shentu.cloudgame.StartCloudGameListener;
import com.zalvidor.shentu.gamedata.STGameData;
import com.zalvidor.shentu.receiver.BatteryReceiver;
import com.zalvidor.shentu.receiver.IWechatListener;
import com.zalvidor.shentu.receiver.WechatReceiver;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.fmod.FMOD;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class STGameActivity extends Cocos2dxActivity implements IGameActivity {

    private static final String TAG = "STGameActivity_2D";

    /**
     * Filled from the launching Intent in onCreate; the cloud-game listener reads its fields when
     * it fires, not when it is registered.
     */
    private STGameData gameData = new STGameData();

    /**
     * Tagged "2D", where the Unity activity uses "3D"; bound in onCreate, unbound in onDestroy and
     * returned by getYidunEventManager.
     */
    private final YidunEventManager yidunEventManager = new YidunEventManager("2D");

    /** 手机底部导航栏 **/
    private NavigationBar navigationBar;

    /**
     * Initialised with the launch data's WeChat app id, then shared by the WeChat receiver and
     * PlatformSDK.init.
     */
    private WechatDelegate wechatDelegate;

    /** 微信广播接收 */
    private WechatReceiver wxReceiver;

    private BatteryReceiver batteryReceiver;

    /** 加载本地的so还是apk中的so */
    public static final boolean LOAD_LOCAL_SO = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because the library path and the WeChat app id used below both come
        // from the Intent data parsed here.
        gameData.init(getIntent());
        PlatformSDK.gameData = gameData;
        try {
            // Audio and codec libraries are loaded by name from the APK; the game library is
            // loaded from the absolute file path in the launch data.
            System.loadLibrary("fmod");
            System.loadLibrary("fmodstudio");
            System.loadLibrary("amr-codec");
            // LOAD_LOCAL_SO is false, so this branch always runs.
            if (!LOAD_LOCAL_SO) {
                LogUtil.print(TAG, "------> load network so");
                LogUtil.print(TAG, "load so path = " + gameData.getSoPath());
                System.load(gameData.getSoPath());
            }
        } catch (Exception e) {
            LogUtil.printExceptionInfo(e);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // All loading above happens before the Cocos2d-x base onCreate, so the libraries are
        // already in the process when the engine starts.
        super.onCreate(savedInstanceState);
        navigationBar = new NavigationBar(this);
        SDKManager.getInstance().onEvent(this, SDKEvent.BUGLY_SET_CHANNEL, gameData.getAgentId());
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        batteryReceiver = new BatteryReceiver();
        registerReceiver(batteryReceiver, ifilter);
        wechatDelegate = new WechatDelegate();
        wechatDelegate.init(this, gameData.getWxAppId());
        WechatUtil.appId = gameData.getWxAppId();
        LogUtil.print(TAG, "deviceId ------> " + gameData.getDeviceId());
        IntentFilter filter = new IntentFilter();
        //微信登录
        filter.addAction("com.zalvidor.shentu.wechat.auth");
        //微信支付
        filter.addAction("com.zalvidor.shentu.wechat.pay");
        //微信分享
        filter.addAction("com.zalvidor.shentu.wechat.share");
        // Each listener callback forwards to the matching PlatformSDK entry point, and a share is
        // always reported as successful (true).
        wxReceiver = new WechatReceiver(wechatDelegate, new IWechatListener() {
            @Override
            public void onWeChatShare() {
                PlatformSDK.onWeChatShare(true);
            }

            @Override
            public void onWechatAuthResult(int errCode, String msg) {
                PlatformSDK.onWechatAuthResult(errCode, msg);
            }

            @Override
            public void onWechatPayResponse(int errCode, String msg) {
                PlatformSDK.onPayResult(errCode, msg);
            }
        });
        registerReceiver(wxReceiver, filter);
        //加载fmod
        FMOD.init(this);
        //初始化Java层的PlatformSDK
        PlatformSDK.init(this, wechatDelegate);
        yidunEventManager.bindService(this);
        // This registration delivers PayEvent, YidunHeartBeatEvent and YidunTokenEvent to the
        // @Subscribe methods below.
        EventBus.getDefault().register(this);
        SDKManager.getInstance().onActivityCreate(this, savedInstanceState);
        //初始化刘海屏工具类
        initNotchScreen();
        //初始化云游戏
        initCloudGameManager();
    }

    /**
     * 初始化云游戏
     */
    private void initCloudGameManager() {
        CloudGameManager.getInstance().setActivityWeakReference(this);
        // The listener passes the cloud device id, group directory, cookie, package index and tid
        // to PlatformSDK.onStartCloudGame.
        CloudGameManager.getInstance().setListener(new StartCloudGameListener() {
            @Override
            public void onStart() {
                PlatformSDK.onStartCloudGame(gameData.getCloudDeviceId(), gameData.getGameGroupDir(),
                        gameData.getCookieStr(), gameData.getPackageIndex(), gameData.getTid());
            }
        });
        // A cloud device id of -1 skips the tip dialog; any other value shows it during onCreate.
        if (gameData.getCloudDeviceId() != -1) {
            CloudGameManager.getInstance().showTipDialog();
        }
    }

    private void initNotchScreen() {
        NotchScreenManager.getInstance().setDisplayInNotch(this);
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                if (notchScreenInfo.hasNotch) {
                    // Each rectangle overwrites notchHeight with its right edge, so the last one
                    // wins: right edges 80 then 120 leave 120.
                    for (Rect rect : notchScreenInfo.notchRects) {
                        PlatformSDK.notchHeight = rect.right;
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayResult(PayEvent payEvent) {
        // A success on channel 1 or 2 calls umengClientFinishPay with 21 or 30 respectively, and
        // only when useServerBillIn is false. Failures and other channels skip this step.
        if (payEvent.getPayChannel() == 1) {
            if (payEvent.isPayResult()) {
                if (!PlatformSDK.useServerBillIn) {
                    PlatformSDK.umengClientFinishPay(21);
                }
            }
        } else if (payEvent.getPayChannel() == 2) {
            if (payEvent.isPayResult()) {
                if (!PlatformSDK.useServerBillIn) {
                    PlatformSDK.umengClientFinishPay(30);
                }
            }
        }

        // The game is told the outcome in every case, as 1 for success or 0 for failure, together
        // with the pay message.
        PlatformSDK.onPayResult(payEvent.isPayResult() ? 1 : 0, payEvent.getPayMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleYidunHeartData(YidunHeartBeatEvent event) {
        //需要等待native层初始化完毕
        if (getGLSurfaceView().getCocos2dxRenderer().isNativeInitCompleted()) {
            // Heartbeats that arrive before native initialisation are dropped, not queued.
            // getBytes uses the default charset, so the length passed is a byte count.
            PlatformSDK.onHTPHeartBeat(event.getInfo().getBytes().length, event.getInfo().getBytes(), event.getCryptInfo().length, event.getCryptInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleYidunToken(YidunTokenEvent event) {
        //需要等待native层初始化完毕
        if (getGLSurfaceView().getCocos2dxRenderer().isNativeInitCompleted()) {
            // As with the heartbeat, a token delivered before native initialisation is discarded.
            PlatformSDK.onHTPToken(event.getToken());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKManager.getInstance().onActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKManager.getInstance().onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        //fmod
        FMOD.close();
        // onDestroy expects onCreate to have registered both receivers, since unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        super.onDestroy();
        SDKManager.getInstance().onActivityDestroy(this);
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(wxReceiver);
        // The isRegistered check turns unregistering into a no-op if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        yidunEventManager.unbindService(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the same handler as onWindowFocusChanged with true, so resuming is treated like
        // gaining focus.
        navigationBar.onWindowFocusChanged(true);
        SDKManager.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKManager.getInstance().onActivityPause(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        navigationBar.onWindowFocusChanged(hasFocus);
    }

    /**
     * Returning false without calling super skips the base activity's key handling entirely.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不处理任何按键
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.print(TAG, "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode);
        // SDKManager sees every result, including results with no data Intent, before the early
        // return.
        SDKManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        final String responseStr = data.getStringExtra("resultCode");
        // A "resultCode" extra equal to "success", in any case, counts as a finished WeChat
        // payment and is reported with 30 unless useServerBillIn is set. A missing or empty extra
        // takes the not-paid branch.
        if (!TextUtils.isEmpty(responseStr) && responseStr.equalsIgnoreCase("success")) {
            LogUtil.print(TAG, "wechat pay success");
            if (!PlatformSDK.useServerBillIn) {
                PlatformSDK.umengClientFinishPay(30);
            }
        } else {
            LogUtil.print(TAG, "wechat not pay");
        }
        // The base class is reached only when data is non-null, because the null case returns
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public YidunEventManager getYidunEventManager() {
        return yidunEventManager;
    }
}
