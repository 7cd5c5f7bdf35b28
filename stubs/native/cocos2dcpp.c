/*
 * Stand-in for the native Cocos2d-x game (outside code, not rebuilt here). It implements the JNI
 * methods the Java side declares, writes each call with its arguments to the log (tag
 * "NativeGame", through android.util.Log as native code logs to logcat) and answers plainly.
 */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *method, jstring name, jint unitID, jstring ext) {
    const char *n = name ? (*env)->GetStringUTFChars(env, name, NULL) : NULL;
    const char *e = ext ? (*env)->GetStringUTFChars(env, ext, NULL) : NULL;
    char buf[1024];
    if (name) {
        snprintf(buf, sizeof buf, "%s(%s, %d, %s)", method, n, (int) unitID, e ? e : "null");
    } else {
        snprintf(buf, sizeof buf, "%s()", method);
    }
    if (n) (*env)->ReleaseStringUTFChars(env, name, n);
    if (e) (*env)->ReleaseStringUTFChars(env, ext, e);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "NativeGame"),
                                (*env)->NewStringUTF(env, buf));
}

JNIEXPORT void JNICALL Java_com_ralvemex_lib_PlatformBridge_callNativeVoid(
        JNIEnv *env, jclass cls, jstring name, jint unitID, jstring ext) {
    logCall(env, "callNativeVoid", name, unitID, ext);
}

JNIEXPORT jboolean JNICALL Java_com_ralvemex_lib_PlatformBridge_getNativeBool(
        JNIEnv *env, jclass cls, jstring name, jint unitID, jstring ext) {
    logCall(env, "getNativeBool", name, unitID, ext);
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_ralvemex_lib_PlatformBridge_getNativeInt(
        JNIEnv *env, jclass cls, jstring name, jint unitID, jstring ext) {
    logCall(env, "getNativeInt", name, unitID, ext);
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_ralvemex_lib_PlatformBridge_getNativeString(
        JNIEnv *env, jclass cls, jstring name, jint unitID, jstring ext) {
    logCall(env, "getNativeString", name, unitID, ext);
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_ralvemex_lib_PlatformBridge_queryNativeEvent(JNIEnv *env, jclass cls) {
    logCall(env, "queryNativeEvent", NULL, 0, NULL);
}

JNIEXPORT void JNICALL Java_com_ralvemex_lib_ads_AdsGroupController_initNative(JNIEnv *env, jclass cls) {
    logCall(env, "initNative", NULL, 0, NULL);
}
