/*
 * Carries the token from the GameProtect callback to EventBus subscribers.
 */
package com.mobile.game.sdklib.event;

public class YidunTokenEvent {

    private final String token;

    public YidunTokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
