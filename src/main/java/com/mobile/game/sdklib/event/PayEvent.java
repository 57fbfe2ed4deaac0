/*
 * Immutable payment result posted on EventBus by the Alipay, Tengchun and WeChat pay paths. It
 * carries the channel that answered, whether the payment went through, and a free-form message
 * such as the SDK's status text.
 */
package com.mobile.game.sdklib.event;

/**
 * 支付结果, channel 1 Alipay, 2 WeChat
 */
public class PayEvent {

    public static final int CHANNEL_ALIPAY = 1;
    public static final int CHANNEL_WECHAT = 2;

    private final int payChannel;
    /**
     * True only when the sending path saw success. The message is filled either way.
     */
    private final boolean payResult;
    private final String payMessage;

    public PayEvent(int payChannel, boolean payResult, String payMessage) {
        this.payChannel = payChannel;
        this.payResult = payResult;
        this.payMessage = payMessage;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public String getPayMessage() {
        return payMessage;
    }

    @Override
    public String toString() {
        return "PayEvent{payChannel=" + payChannel + ", payResult=" + payResult + ", payMessage='" + payMessage + "'}";
    }
}
