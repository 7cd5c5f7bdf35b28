/*
 * Stand-in for the Cocos2d-x engine's activity (outside code, not rebuilt here). It loads the
 * native game's stand-in library as the engine loads the game's library, and runs GL-thread tasks
 * on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
    }

    /** Queues the task for the GL thread; here the main looper plays that thread. */
    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
