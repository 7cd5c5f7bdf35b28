/*
 * Starts AppActivity once and checks four things: that creation initialises the native game and
 * each listed manager, that SdkCenter passes its init check, that pause and resume reach
 * AudioMusic, and that the activity can then be taken to destroyed.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.games.sdk.SdkCenter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tool.xchange.audio.AudioMusic;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startInitialisesTheManagersAndForwardsTheLifecycle() throws Exception {
        ActivityController<AppActivity> app = App.start();
        assertEquals("com.games.ball.adventure", app.get().getPackageName());
        assertTrue(App.logged("NativeGame", "initNative()"));
        // Each manager is expected to log a message containing "init" under its own tag. The tag
        // is passed as the assertion's message, so a failure names the manager.
        for (String tag : new String[] {"AdsGroupController", "AdsManager", "StatisticsManager",
                "LeaderBoardSdk", "ScreenRecorderManager", "AudioEffect"}) {
            assertTrue(tag, App.logged(tag, "init"));
        }
        // SdkCenter passes checkInit and its ad manager loaded a rewarded video at init.
        assertTrue(SdkCenter.getInstance().isRewardAdReady());
        assertFalse(App.logged("SdkCenter", "checkInit failed"));

        // activityPause is private and static, so reflection reads it with null as the receiver.
        // It is expected to follow the activity's pause and resume.
        Field activityPause = AudioMusic.class.getDeclaredField("activityPause");
        activityPause.setAccessible(true);
        app.pause();
        assertTrue(activityPause.getBoolean(null));
        app.resume();
        assertFalse(activityPause.getBoolean(null));
        app.pause().stop().destroy();
        assertTrue(app.get().isDestroyed());
    }
}
