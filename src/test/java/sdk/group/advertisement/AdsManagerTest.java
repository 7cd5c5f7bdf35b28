/*
 * Checks AdsManager's rewarded and full-screen ads on a started app, where AdNetwork shows a
 * loaded ad by posting an open and then a completed close to the main looper. Rewarded videos are
 * expected to be awarded in each of two rounds, so every completed video must be followed by a
 * fresh load that is ready for the next round.
 */
package sdk.group.advertisement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    @Test
    public void rewardedVideosAreAwardedAndReloaded() {
        App.start();
        for (int video = 0; video < 2; video++) {
            // isVideoPlaying is expected to be true right after display, and to turn false only
            // once App.idle runs the posted close.
            assertTrue(AdsManager.isVideoReady());
            AdsManager.displayVideoAds("Free shield");
            assertTrue(AdsManager.isVideoPlaying());
            App.idle();
            assertTrue(AdsManager.isVideoAward());
            assertFalse(AdsManager.isVideoPlaying());
        }
        assertTrue(App.logged("EventReporter", "c_ad_show {eb_key1=1}"));
        assertTrue(App.logged("EventReporter", "c_ad_reward {eb_key1=1}"));

        // While one shows, the next is not loaded yet: a second show fails.
        AdsManager.displayVideoAds("Free shield");
        AdsManager.displayVideoAds("Free shield");
        assertTrue(App.logged("SdkCenter", "showRewardAd:Free shield, failed"));
        assertFalse(AdsManager.isVideoAward());
        assertFalse(AdsManager.isVideoPlaying());
    }

    @Test
    public void fullScreenAdShowsExceptOnLevelFailed() {
        App.start();
        AdsManager.loadScreenAds("Level Failed");
        App.idle();
        AdsManager.displayScreenAds("Level Failed");
        // No AdNetwork entry mentions full_screen, so for Level Failed not even the load reached
        // the network.
        assertFalse(App.logged("AdNetwork", "full_screen"));

        AdsManager.loadScreenAds("Level Finish");
        App.idle();
        AdsManager.displayScreenAds("Level Finish");
        App.idle();
        // Level Finish is expected to load and then show the full_screen placement, reported with
        // eb_key1=101.
        assertTrue(App.logged("AdNetwork", "show:full_screen"));
        assertTrue(App.logged("EventReporter", "c_ad_show {eb_key1=101}"));
    }
}
