/*
 * IRouter implementation that opens STMainActivity with an explicit intent from the given context.
 */
package com.zalvidor.main.activity;

import android.content.Context;
import android.content.Intent;

import com.shentu.commonlib.serice.IRouter;

public class STRouterImpl implements IRouter {

    @Override
    public void startMainActivity(Context context) {
        context.startActivity(new Intent(context, STMainActivity.class));
    }
}
