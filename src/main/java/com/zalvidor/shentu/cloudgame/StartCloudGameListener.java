/*
 * Callback for a confirmed cloud start. CloudGameManager calls onStart from either dialog's
 * positive button.
 */
package com.zalvidor.shentu.cloudgame;

public interface StartCloudGameListener {

    /** 开始云游戏 */
    void onStart();
}
