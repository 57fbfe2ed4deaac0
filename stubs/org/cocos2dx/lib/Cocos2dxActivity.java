package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is the host's): its GL view renders
 * nothing and, with no native side to wait for, its renderer counts as initialised.
 */
public class Cocos2dxActivity extends Activity {

    private Cocos2dxGLSurfaceView glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        glSurfaceView = new Cocos2dxGLSurfaceView(this);
        setContentView(glSurfaceView);
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    /**
     * A plain View here, where Cocos2d-x's extends GLSurfaceView and draws through its renderer.
     */
    public static class Cocos2dxGLSurfaceView extends View {

        private final Cocos2dxRenderer renderer = new Cocos2dxRenderer();

        public Cocos2dxGLSurfaceView(Context context) {
            super(context);
        }

        public Cocos2dxRenderer getCocos2dxRenderer() {
            return renderer;
        }
    }

    public static class Cocos2dxRenderer {

        public boolean isNativeInitCompleted() {
            return true;
        }
    }
}
