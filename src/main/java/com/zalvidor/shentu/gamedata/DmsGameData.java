/*
 * Adds the hookType extra to game data. A missing key gives 0, the first HookType.
 */
package com.zalvidor.shentu.gamedata;

/**
 * 3D (Unity) 游戏数据
 */
public class DmsGameData extends GameData {

    /** a HookType ordinal */
    public int getHookType() {
        return extras.getInt("hookType");
    }
}
