/*
 * Bridges game events to a GameProtect session. bindService starts the session with the game tag
 * and forwards its token and heartbeat callbacks to EventBus as YidunTokenEvent and
 * YidunHeartBeatEvent. The report methods pass events on only while a session exists. Before bind
 * or after unbind they return false and send nothing.
 */
package com.zalvidor.shentu;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.game.sdklib.event.YidunHeartBeatEvent;
import com.mobile.game.sdklib.event.YidunTokenEvent;
import com.netease.htprotect.GameProtect;
import com.shentu.commonlib.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 易盾游戏保护. While bound, each on*Result hands its data to the service and returns true.
 */
public class YidunEventManager {

    private static final String TAG = "YidunEventManager";

    private final String gameTag;

    /**
     * Null before bindService and after unbindService. Every reporting method checks it.
     */
    private GameProtect gameProtect;

    public YidunEventManager(String gameTag) {
        this.gameTag = gameTag;
    }

    public void bindService(Context context) {
        LogUtil.print(TAG, "bind " + gameTag);
        // The callbacks post each token and heartbeat unchanged. Only subscribers registered on
        // the default EventBus see them.
        gameProtect = new GameProtect(gameTag, new GameProtect.Callback() {
            @Override
            public void onToken(String token) {
                EventBus.getDefault().post(new YidunTokenEvent(token));
            }

            @Override
            public void onHeartBeat(String info, byte[] cryptInfo) {
                EventBus.getDefault().post(new YidunHeartBeatEvent(info, cryptInfo));
            }
        });
    }

    /**
     * Stops the session and drops it. Calling this before bind, or a second time, does nothing.
     */
    public void unbindService(Context context) {
        if (gameProtect != null) {
            gameProtect.stop();
            gameProtect = null;
        }
    }

    public boolean onLoginResult(String data) {
        return report("login", data);
    }

    public boolean onCreateRoleResult(String data) {
        return report("createRole", data);
    }

    public boolean onStartPayResult(String requestId, String description, String amount, String productId) {
        return report("startPay", requestId, description, amount, productId);
    }

    public boolean onFinishPayResult(int result) {
        return report("finishPay", result);
    }

    public boolean onServerFinishPayResult(String amount, String description, String productId, String requestId, int result) {
        return report("serverFinishPay", amount, description, productId, requestId, result);
    }

    public boolean onSetRoleInfoResult(String gameRole, String gameArea, String gameId, String gameRoleLevel, String gameUserSettingJsonString) {
        return report("roleInfo", gameRole, gameArea, gameId, gameRoleLevel, gameUserSettingJsonString);
    }

    /**
     * Unlike the report methods, this goes through GameProtect.ioctl with the two ints as given.
     */
    public boolean onSetHTPImpIoctlResult(int gamePlayId, int sceneType) {
        if (gameProtect == null) {
            return false;
        }
        gameProtect.ioctl(gamePlayId, sceneType);
        return true;
    }

    public boolean onLogoutResult() {
        return report("logout");
    }

    private boolean report(String event, Object... data) {
        if (gameProtect == null) {
            return false;
        }
        // Fields are joined with a pipe. For example, startPay with r1, gem, 6 and p1 sends
        // "r1|gem|6|p1", and logout sends an empty string. A null field appears as "null".
        gameProtect.report(event, TextUtils.join("|", data));
        return true;
    }
}
