/*
 * Static field, null until some code assigns it.
 */
package com.shentu.commonlib.utils;

public class WechatUtil {

    /** 当前游戏的微信AppId */
    public static String appId;
}
