/*
 * Implemented by game screens that expose their YidunEventManager to other code.
 */
package com.zalvidor.shentu;

public interface IGameActivity {

    YidunEventManager getYidunEventManager();
}
