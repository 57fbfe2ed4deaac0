package com.netease.htprotect;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Yidun game-protection service: once connected it issues a token, and a heartbeat
 * (info and its bytes encrypted with the token) for each scene that the game reports.
 */
public class GameProtect {

    private static final String TAG = "GameProtect";

    public interface Callback {
        void onToken(String token);

        void onHeartBeat(String info, byte[] cryptInfo);
    }

    private final Callback callback;
    private final byte[] key;
    private boolean running = true;

    public GameProtect(String gameTag, final Callback callback) {
        this.callback = callback;
        final String token = gameTag + "-" + UUID.randomUUID();
        key = token.getBytes();
        // connected later on the main thread, as a bound service is
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    callback.onToken(token);
                }
            }
        });
    }

    public void report(String event, String data) {
        Log.i(TAG, event + ": " + data);
    }

    public void ioctl(int gamePlayId, int sceneType) {
        String info = gamePlayId + "|" + sceneType + "|" + System.currentTimeMillis();
        byte[] cryptInfo = info.getBytes();
        for (int i = 0; i < cryptInfo.length; i++) {
            cryptInfo[i] ^= key[i % key.length];
        }
        callback.onHeartBeat(info, cryptInfo);
    }

    public void stop() {
        running = false;
    }
}
