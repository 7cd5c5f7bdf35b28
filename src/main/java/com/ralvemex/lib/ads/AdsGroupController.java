/*
 * Dispatches ad requests, which arrive as integer platform and type codes, to the per-network
 * controllers, and relays their results back to native code through PlatformBridge. init must run
 * first: it stores the activity that later requests use to reach the UI thread, and it hands the
 * same activity to PlatformBridge for GL-thread reports. Showing a Page or Video ad raises a
 * shared cancel flag at once. The matching close lowers it 500 ms later, and a request counter
 * makes sure only the newest change wins.
 */
package com.ralvemex.lib.ads;

import android.app.Activity;
import android.util.Log;

import com.ralvemex.lib.PlatformBridge;
import com.ralvemex.lib.ads.admob.AdsAdmobController;
import com.ralvemex.lib.ads.applovin.AdsAppLovinController;
import com.ralvemex.lib.ads.facebook.AdsFacebookController;

import org.cocos2dx.cpp.AppActivity;

public class AdsGroupController {

    public static void init(Activity activity){
        Log.d("AdsGroupController", "init");
        // Stored first because the GL-thread post just below goes through this field. initNative
        // is only queued, whereas PlatformBridge.init runs immediately. Both casts need the
        // activity to be an AppActivity.
        m_activity = activity;
        ((AppActivity)m_activity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                initNative();
            }
        });
        PlatformBridge.init((AppActivity)activity);
    }

    private static native void initNative();

    /**
     * Runs synchronously on the calling thread, unlike the other dispatch methods. Platforms
     * without a case here, such as Vungle (code 3), yield false.
     */
    public static boolean isAdsReady(int _platform, int _adsType, String placementID){
        AdsPlatform platform = _convertToAdsPlatform(_platform);
        AdsType adsType = _convertToAdsType(_adsType);
        switch (platform) {
            case Facebook:
                return AdsFacebookController.isAdsReady(adsType, placementID);
            case Applovin:
                return AdsAppLovinController.isAdsReady(adsType, placementID);
            case Admob:
                return AdsAdmobController.isAdsReady(adsType, placementID);

            default:
                break;
        }
        return false;
    }

    public static void loadAds(final int _platform, final int _adsType, final String placementID) {
        Log.d("AdsGroupController", "loadAds");
        // Codes are converted inside the posted task, so the network load call itself runs on the
        // UI thread.
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsPlatform platform = _convertToAdsPlatform(_platform);
                AdsType adsType = _convertToAdsType(_adsType);
                switch (platform) {
                    case Facebook:
                        AdsFacebookController.loadAds(adsType, placementID);
                        break;
                    case Applovin:
                        AdsAppLovinController.loadAds(adsType, placementID);
                        break;
                    case Admob:
                        AdsAdmobController.loadAds(adsType, placementID);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void destroyAds(final int _platform, final int _adsType, final String placementID) {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsPlatform platform = _convertToAdsPlatform(_platform);
                AdsType adsType = _convertToAdsType(_adsType);
                switch (platform) {
                    case Facebook:
                        AdsFacebookController.destroyAds(adsType, placementID);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    public static void showAds(final int _platform, final int _adsType, final int unitID, final String placementID) {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsPlatform platform = _convertToAdsPlatform(_platform);
                final AdsType adsType = _convertToAdsType(_adsType);
                // The flag is raised with delay 0, so it is already set when the network show call
                // below runs.
                if(adsType == AdsType.Page || adsType == AdsType.Video){
                    setCancelPlatformCallNativeAds(true, 0);
                }

                switch (platform) {
                    case Facebook:
                        AdsFacebookController.showAds(adsType, unitID, placementID);
                        break;
                    case Applovin:
                        AdsAppLovinController.showAds(adsType, unitID, placementID);
                        break;
                    case Admob:
                        AdsAdmobController.showAds(adsType, unitID, placementID);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Hands the placement to native code as extContent, with unit ID 0.
     */
    public static void showAdsScene(String placementID){
        PlatformBridge.callNative("showAdsScene", 0, placementID);
    }

    public static void doAdsClose(final int _platform, final int _adsType, final String placementID) {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsPlatform platform = _convertToAdsPlatform(_platform);
                AdsType adsType = _convertToAdsType(_adsType);
                switch (platform) {
                    case Facebook:
                        AdsFacebookController.doAdsClose(adsType, placementID);
                        break;
                    case Applovin:
                        AdsAppLovinController.doAdsClose(adsType, placementID);
                        break;
                    case Admob:
                        AdsAdmobController.doAdsClose(adsType, placementID);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void onAdsReady(String placementID){
        PlatformBridge.callNative("onAdsReady", 0, placementID);
    }

    /**
     * The broken flag travels in the unit ID slot as 1 or 0, because callNative takes only an int
     * and a string besides the name.
     */
    public static void onAdsLoadError(String placementID, boolean breaken){
        PlatformBridge.callNative("onAdsLoadError", breaken ? 1 : 0, placementID);
    }

    /**
     * Also reached right away when a network finds no ready ad to show. For Page and Video the
     * cancel flag is lowered 500 ms later, not at once. The completion flag is sent as the string
     * 1 or 0.
     */
    public static void onAdsClosed(int unitID, boolean completed, AdsType adsType){
        if(adsType == AdsGroupController.AdsType.Page || adsType == AdsGroupController.AdsType.Video){
            setCancelPlatformCallNativeAds(false, 500);
        }

        PlatformBridge.callNative("onAdsClosed", unitID, completed ? "1" : "0");
    }


    /**
     * The app ID is passed only to AppLovin and AdMob; the Facebook controller gets just the
     * activity.
     */
    public static void doAdsInit(final int _platform, final int _adsType, final String _appID) {
        Log.d("AdsGroupController", "doAdsInit");
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdsPlatform platform = _convertToAdsPlatform(_platform);
                AdsType adsType = _convertToAdsType(_adsType);
                switch (platform) {
                    case Facebook: {
                        Log.d("doAdsInit", "Facebook");
                        AdsFacebookController.init(m_activity);
                    }
                    break;
                    case Applovin: {
                        Log.d("doAdsInit", "Applovin");
                        AdsAppLovinController.init(m_activity, _appID);
                    }
                    break;
                    case Admob: {
                        Log.d("doAdsInit", "Admob");
                        AdsAdmobController.init(m_activity, _appID);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A delay of 0 sets the flag synchronously on the calling thread. Any other delay starts a new
     * thread that sets it after sleeping, unless a later call has set it meanwhile. If that thread
     * is interrupted, the value is never applied.
     */
    public static void setCancelPlatformCallNativeAds(boolean value, int delayMilliseconds){
        // The counter is bumped even for an immediate set, so any delayed thread still sleeping
        // sees a newer request and discards its value. Example: a close schedules false as request
        // 5. If a show then sets true as request 6 within 500 ms, the waking thread compares 5
        // with 6 and leaves the flag true.
        final int request = ++m_cancelRequest;
        if(delayMilliseconds == 0){
            m_isCancelPlatformCallNativeAds = value;
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Sleeping on a dedicated thread keeps the UI and GL threads free during the
                    // delay.
                    Thread.sleep(delayMilliseconds);
                    if (request == m_cancelRequest) {
                        m_isCancelPlatformCallNativeAds = value;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The flag is volatile, so a value written by a delayed thread is visible to any thread
     * polling here.
     */
    public static boolean isCancelPlatformCallNativeAds(){
        return m_isCancelPlatformCallNativeAds;
    }

    /**
     * Asks native code synchronously, on the calling thread, for this placement's extra setting
     * string.
     */
    public static String getAdsSettingExtraArgs(String placementID){
        return PlatformBridge.getNativeString("getAdsSettingExtraArgs", 0, placementID);
    }

    /**
     * Forwards teardown to all three networks; only AdMob also receives pause and resume below.
     */
    public static void destroy() {
        AdsFacebookController.destroy();
        AdsAdmobController.destroy();
        AdsAppLovinController.destroy();
    }

    public static void pause() {
        AdsAdmobController.pause();
    }

    public static void resume() {
        AdsAdmobController.resume();
    }

    /**
     * Video and Page are the kinds that raise and lower the cancel flag in showAds and
     * onAdsClosed.
     */
    @SuppressWarnings("unused")
    public enum AdsType {
        Video,  // 视频
        Page,   // 插页
        Native, // 原生窗口
        Other
    }

    @SuppressWarnings("unused")
    public enum AdsPlatform {
        Facebook,    // Facebook
        Admob,       // Google Admob
        Vungle,      // 未完成
        Unity,       // 未完成
        Mobvista,    // 未完成
        IronSource,  // 未完成
        Applovin
    }

    /**
     * Maps native codes 1 to 7 onto AdsPlatform; any other code, such as 0 or 8, falls back to
     * Facebook. Codes 3 to 6 convert, but the dispatch switches have no case for them, so their
     * requests do nothing.
     */
    private static AdsPlatform _convertToAdsPlatform(int platformID){
        AdsPlatform result;
        switch (platformID){
            case 1:
                result = AdsPlatform.Facebook;
            break;
            case 2:
                result = AdsPlatform.Admob;
                break;
            case 3:
                result = AdsPlatform.Vungle;
                break;
            case 4:
                result = AdsPlatform.Unity;
                break;
            case 5:
                result = AdsPlatform.Mobvista;
                break;
            case 6:
                result = AdsPlatform.IronSource;
                break;
            case 7:
                result = AdsPlatform.Applovin;
                break;
            default:
                result = AdsPlatform.Facebook;
                break;
        }
        return result;
    }

    /**
     * Codes 1, 2 and 3 give Video, Page and Native; anything else, including 0 and negatives,
     * becomes Other.
     */
    private static AdsType _convertToAdsType(int adsTypeID){
        AdsType result;
        switch (adsTypeID){
            case 1:
                result = AdsType.Video;
                break;
            case 2:
                result = AdsType.Page;
                break;
            case 3:
                result = AdsType.Native;
                break;
            default:
                result = AdsType.Other;
                break;
        }
        return result;
    }

    /**
     * Set by init; the UI-thread dispatches and the GL-thread post in init read it.
     */
    private static Activity m_activity;
    private static volatile boolean m_isCancelPlatformCallNativeAds = false;
    /**
     * Incremented by each setCancelPlatformCallNativeAds call, so a delayed write can tell whether
     * it is still the latest.
     */
    private static volatile int m_cancelRequest = 0;
}
