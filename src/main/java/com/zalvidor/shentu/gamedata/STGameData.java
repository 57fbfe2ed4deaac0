/*
 * Reads the 2D game's native library path from the inherited extras bundle.
 */
package com.zalvidor.shentu.gamedata;

/**
 * 2D (Cocos2d-x) 游戏数据
 */
public class STGameData extends GameData {

    /** the game's native library */
    public String getSoPath() {
        return extras.getString("soPath");
    }
}
