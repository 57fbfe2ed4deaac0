/*
 * Lets shared code open the main screen without depending on the class that implements it.
 */
package com.shentu.commonlib.serice;

import android.content.Context;

public interface IRouter {

    /**
     * 打开主界面
     */
    void startMainActivity(Context context);
}
