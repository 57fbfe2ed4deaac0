/*
 * Holds one process-wide IRouter. getRouter returns null until setRouter is called.
 */
package com.shentu.commonlib.serice;

public class STRouterUtil {

    private static IRouter router;

    public static void setRouter(IRouter router) {
        STRouterUtil.router = router;
    }

    public static IRouter getRouter() {
        return router;
    }
}
