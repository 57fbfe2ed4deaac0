/*
 * Reads game launch parameters from the starting Intent's extras by fixed keys. Getters return
 * null, 0 or false when a key is absent. getCloudDeviceId is the exception and returns -1.
 */
package com.zalvidor.shentu.gamedata;

import android.content.Intent;
import android.os.Bundle;

/**
 * 游戏数据, read from the Intent that starts the game screen
 */
public class GameData {

    /**
     * Starts as an empty Bundle, so getters work before init and for an Intent without extras.
     */
    protected Bundle extras = new Bundle();

    public void init(Intent intent) {
        // An Intent without extras keeps the previous values. setWxAppId writes into the stored
        // Bundle, so later getWxAppId calls see the new value.
        if (intent.getExtras() != null) {
            extras = intent.getExtras();
        }
    }

    public String getAgentId() {
        return extras.getString("agentId");
    }

    public String getWxAppId() {
        return extras.getString("wxAppId");
    }

    public void setWxAppId(String wxAppId) {
        extras.putString("wxAppId", wxAppId);
    }

    public String getDeviceId() {
        return extras.getString("deviceId");
    }

    /** -1: no cloud device */
    public int getCloudDeviceId() {
        return extras.getInt("cloudDeviceId", -1);
    }

    public String getGameGroupDir() {
        return extras.getString("gameGroupDir");
    }

    public String getCookieStr() {
        return extras.getString("cookieStr");
    }

    public int getPackageIndex() {
        return extras.getInt("packageIndex");
    }

    public int getTid() {
        return extras.getInt("tid");
    }

    public String getAccountInfo() {
        return extras.getString("accountInfo");
    }

    public String getStPoint() {
        return extras.getString("stPoint");
    }

    public boolean isEmulator() {
        return extras.getBoolean("isEmulator");
    }

    public String getCloudApi() {
        return extras.getString("cloudApi");
    }

    public boolean isSupportCloudGame() {
        return extras.getBoolean("isSupportCloudGame");
    }
}
