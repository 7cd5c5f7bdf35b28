/*
 * Static bridge between Java and the native game code. init stores the activity. callNative and
 * queryNativeEventOnGLThread post their native call onto that activity's GL thread. The getNative
 * methods call native code directly, on whatever thread invokes them.
 */
package com.ralvemex.lib;

import org.cocos2dx.cpp.AppActivity;

public class PlatformBridge {

    public static void init(AppActivity activity) {
        m_MainActivity = activity;
    }

    public static void callNative(final String name, final int unitID, final String extContent) {
        // Before init has run, the call is dropped and no native code runs.
        if (null != m_MainActivity) {
            m_MainActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callNativeVoid(name, unitID, extContent);
                }
            });
        }
    }

    public static native boolean getNativeBool(String name, int unitID, String extContent);

    public static native int getNativeInt(String name, int unitID, String extContent);

    public static native String getNativeString(String name, int unitID, String extContent);

    private static native void callNativeVoid(String name, int unitID, String extContent);

    public static void queryNativeEventOnGLThread() {
        m_MainActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                queryNativeEvent();
            }
        });
    }

    private static native void queryNativeEvent();

    /**
     * Set by init and read by both methods that post to the GL thread.
     */
    private static AppActivity m_MainActivity;
}
