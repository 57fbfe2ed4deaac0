/*
 * Maps the numeric pay type ids 1 to 8 to payment paths.
 */
package com.zalvidor.shentu;

/**
 * 支付方式, by the id the game passes
 */
public enum PayPlatformType {
    WECHAT(1),
    ALIPAY(2),
    WECHAT_MINI_PROGRAM(3),
    WECHAT_NOW_PAY_WAP(4),
    ALIPAY_NOW_PAY(5),
    WECHAT_MINI_WFT(6),
    WECHAT_TENGTREN_PAY(7),
    ALIPAY_TENGTREN_PAY(8);

    private final int value;

    PayPlatformType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Linear search over values(). An unknown id such as 0 or 9 returns null, so callers must
     * check the result.
     */
    public static PayPlatformType find(int value) {
        for (PayPlatformType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
