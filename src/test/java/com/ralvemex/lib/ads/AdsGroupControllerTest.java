/*
 * Robolectric tests for AdsGroupController's static ad API, judged by the native game's log
 * entries such as callNativeVoid(...) and getNativeString(...). AdNetwork reports loads, opens and
 * closes by posting to the main looper, so each step that waits for a callback is followed by
 * App.idle. flow takes one platform and ad type through init, load, show and a completed close. It
 * also checks the cancel flag, which is expected to rise while an ad shows and to drop a while
 * after it closes.
 */
package com.ralvemex.lib.ads;

import static com.ralvemex.lib.ads.AdsGroupController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvemex.lib.PlatformBridge;

import org.cocos2dx.cpp.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsGroupControllerTest {
    /**
     * True when the native game logged a void call with exactly these arguments, written joined by
     * ", ".
     */
    private static boolean called(String call) {
        return App.logged("NativeGame", "callNativeVoid(" + call + ")");
    }

    /**
     * Expects onAdsReady with 0 and the placement once the load's callback has run, and
     * onAdsClosed with the show's id and 1 after AdNetwork's completed close. The ad is then no
     * longer ready, because AdNetwork shows a loaded ad only once.
     */
    private static void flow(int platform, int type, String placement, int id) throws Exception {
        doAdsInit(platform, type, "app");
        loadAds(platform, type, placement);
        App.idle();
        assertTrue(called("onAdsReady, 0, " + placement) && isAdsReady(platform, type, placement));
        showAds(platform, type, id, placement);
        assertTrue(isCancelPlatformCallNativeAds());
        App.idle();
        assertTrue(called("onAdsClosed, " + id + ", 1") && isCancelPlatformCallNativeAds());
        assertFalse(isAdsReady(platform, type, placement));
        // The cancel flag is expected to stay set just after the close and to be cleared within
        // 700 ms, so this sleep must outlast that delay.
        Thread.sleep(700);
        assertFalse(isCancelPlatformCallNativeAds());
    }

    @Test
    public void eachPlatformLoadsShowsAndClosesOnlyAfterInit() throws Exception {
        App.start();
        // Applovin is inited nowhere else, so it is not inited yet here.
        loadAds(7, 1, "lv");
        App.idle();
        // AdNetwork writes load:lv when asked to load, so the absence of that entry shows that no
        // load reached the network.
        assertFalse(App.logged("AdNetwork", "load:lv") || isAdsReady(7, 1, "lv"));
        flow(7, 1, "lv", 7);
        flow(1, 1, "fv", 1);
        flow(2, 2, "ap", 2);
        // pause is expected to reach the AdMob video unit, which logs under the tag
        // AdsAdmobVideoUnit.
        pause();
        assertTrue(App.logged("AdsAdmobVideoUnit", "pause"));
    }

    @Test
    public void failedLoadsEarlyShowsAndClosesReportNotCompleted() throws Exception {
        App.start();
        doAdsInit(1, 2, "");
        loadAds(1, 2, "");
        loadAds(1, 2, "fp");
        // AdNetwork fails an empty placement id, reported as onAdsLoadError with 1. Showing "fp"
        // before its load's callback has run is expected to report a not-completed close (0) for
        // id 5.
        showAds(1, 2, 5, "fp");
        App.idle();
        assertTrue(called("onAdsLoadError, 1, ") && called("onAdsClosed, 5, 0"));
        assertFalse(isAdsReady(1, 2, ""));
        showAds(1, 2, 6, "fp");
        // Closing before AdNetwork's queued completion runs clears its showing flag, so only the
        // not-completed close reaches the game for id 6.
        doAdsClose(1, 2, "fp");
        App.idle();
        assertTrue(called("onAdsClosed, 6, 0") && !called("onAdsClosed, 6, 1"));
        loadAds(1, 2, "fp");
        App.idle();
        destroyAds(1, 2, "fp");
        assertFalse(isAdsReady(1, 2, "fp"));
    }

    @Test
    public void nativeBridgeReachesTheNativeGame() {
        App.start();
        // The native game's answers are expected to be empty, false and 0 here, and each query is
        // still logged with its arguments.
        assertEquals("", getAdsSettingExtraArgs("home"));
        assertFalse(PlatformBridge.getNativeBool("sound", 1, "on"));
        assertEquals(0, PlatformBridge.getNativeInt("level", 2, ""));
        showAdsScene("shop");
        PlatformBridge.queryNativeEventOnGLThread();
        // These calls are expected to be queued for the GL thread, which Cocos2dxActivity runs on
        // the main looper, so nothing reaches the native game until App.idle.
        assertFalse(called("showAdsScene, 0, shop"));
        App.idle();
        assertTrue(App.logged("NativeGame", "getNativeString(getAdsSettingExtraArgs, 0, home)")
                && App.logged("NativeGame", "getNativeBool(sound, 1, on)")
                && App.logged("NativeGame", "getNativeInt(level, 2, )")
                && called("showAdsScene, 0, shop") && App.logged("NativeGame", "queryNativeEvent()"));
    }
}
