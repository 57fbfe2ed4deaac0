/*
 * Events that SDKManager.onEvent forwards to every registered delegate.
 */
package com.mobile.game.sdklib.third;

public enum SDKEvent {
    BUGLY_SET_CHANNEL,
    REGISTER,
    LOGIN,
    CREATE_ROLE,
    PAY,
    PAY_FINISH,
    PAY_FINISH_BY_SERVER,
    TOUCH_EVENT,
    LOGOUT
}
