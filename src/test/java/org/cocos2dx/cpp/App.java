/*
 * Shared test helpers: start builds AppActivity through create, start and resume and then runs the
 * queued main-looper tasks, idle runs those tasks so posted callbacks fire, and logged searches
 * one tag's log messages.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as the launcher does and reads its log. */
public class App {
    public static ActivityController<AppActivity> start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean logged(String tag, String text) {
        // Matches a substring, so "show" would also match a longer message such as
        // "show:full_screen".
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }
}
