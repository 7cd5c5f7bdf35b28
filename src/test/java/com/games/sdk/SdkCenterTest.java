/*
 * Robolectric tests that drive SdkCenter and StatisticsManager on a started AppActivity and judge
 * them only by their log entries and the Intents the activity starts. Each test starts the app
 * through App.start, which also runs the queued main-looper tasks. The last two tests first put a
 * new SdkCenter into SdkCenter.instance, so they begin from an object that has not been
 * initialised yet. The assertions fix which dialogs report analytics events, where the links lead,
 * when subscriptions are first queried, and that guarded calls stay silent outside the window
 * between init and sdkExit.
 */
package com.games.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2dx.cpp.App;
import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import sdk.group.statistics.StatisticsManager;

@RunWith(RobolectricTestRunner.class)
public class SdkCenterTest {
    @Test
    public void openDialogReportsItsEvents() {
        App.start();
        StatisticsManager.openDialog("Shop");
        assertTrue(App.logged("EventReporter", "ic_iap_show {}"));
        assertTrue(App.logged("EventReporter", "s_ad {eb_key1=4}"));
        // The test expects the video event for the placement "Shop Free heart" to report
        // eb_key1=11, a value distinct from the 4 that the Shop dialog's own s_ad carried.
        SdkCenter.getInstance().trackVideoEvent("s_ad", "Shop Free heart");
        assertTrue(App.logged("EventReporter", "s_ad {eb_key1=11}"));
        // Counts the events sent so far, so the next assertion can prove that opening the Settings
        // dialog reports nothing at all.
        int sent = ShadowLog.getLogsForTag("EventReporter").size();
        StatisticsManager.openDialog("Settings");
        assertEquals(sent, ShadowLog.getLogsForTag("EventReporter").size());
    }

    @Test
    public void linksOpenThePrivacyPageAndTheStore() {
        AppActivity activity = App.start().get();
        StatisticsManager.jumpToPrivacy();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy-policy.example/view", privacy.getDataString());
        SdkCenter.getInstance().gotoAppStore();
        assertEquals("market://details?id=com.games.ball.adventure",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void subscriptionsAreQueriedFromTheSecondResume() {
        SdkCenter.instance = new SdkCenter();
        ActivityController<AppActivity> app = App.start();
        // The first resume, during App.start, is expected not to query subscriptions; only a
        // resume that follows a pause does.
        assertFalse(App.logged("SubscriptionManager", "querySubscriptions"));
        app.pause().resume();
        assertTrue(App.logged("SubscriptionManager", "querySubscriptions"));
    }

    @Test
    public void guardedCallsDoNothingBeforeInitAndAfterExit() {
        SdkCenter.instance = new SdkCenter();
        // Run 0 makes the calls before any AppActivity exists. Run 1 makes them on the same object
        // after sdkExit. Both ends of the guard are covered this way.
        for (int run = 0; run < 2; run++) {
            SdkCenter sdk = SdkCenter.getInstance();
            sdk.showVideoAd("Free shield");
            sdk.iapBuyProduct("shield_50");
            sdk.showFullAd("Level Finish");
            assertFalse(sdk.isVideoAdPlaying());
            assertFalse(sdk.isIapPaying());
            assertFalse(App.logged("AdManager", "show"));
            assertFalse(App.logged("InAppPurchaseManager", "purchase"));
            App.start();
            // Clearing the log after start drops whatever init itself logged, so run 1's checks on
            // AdManager and InAppPurchaseManager see only what the guarded calls write after
            // sdkExit.
            ShadowLog.clear();
            sdk.sdkExit();
        }
    }
}
