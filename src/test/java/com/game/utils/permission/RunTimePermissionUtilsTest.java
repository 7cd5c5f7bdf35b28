/*
 * Robolectric tests for RunTimePermissionUtils, which runs a permission request through its own
 * PermissionActivity. The request helper starts a request with callbacks that log into heard. It
 * then checks that the next started activity is PermissionActivity and builds that activity from
 * the intent. The tests cover all permissions granted, some denied with one counted as never ask,
 * a rationale that stops the request, and an activity started with no request pending.
 */
package com.game.utils.permission;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.game.utils.permission.RunTimePermissionUtils.PermissionActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunTimePermissionUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();

    private PermissionActivity request(RunTimePermissionUtils.RationaleCallback rationale, String... permissions) {
        RunTimePermissionUtils.request(app, permissions, new RunTimePermissionUtils.PermissionCallback() {
            public void onGranted() { heard.add("granted"); }
            public void onDenied() { heard.add("denied"); }
        }, new RunTimePermissionUtils.ResultCallback() {
            public void onRequestStarted() { heard.add("started"); }
            public void onAllGranted(List<String> granted) { heard.add("all " + granted); }
            public void onDenied(List<String> neverAsk, List<String> denied) { heard.add(neverAsk + " of " + denied); }
        }, rationale);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }

    @Test
    public void requestAsksAndReportsGrantedOrDenied() {
        PermissionActivity activity = request(null, CAMERA, RECORD_AUDIO);
        assertArrayEquals(new String[] {CAMERA, RECORD_AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        // The result arrays are empty, so the test expects the outcome to come from the
        // permissions granted on the app.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(List.of("started", "granted", "all [" + CAMERA + ", " + RECORD_AUDIO + "]"), heard);
        // The activity finishes itself once the result is handled.
        assertTrue(activity.isFinishing());

        heard.clear();
        shadowOf(app).denyPermissions(RECORD_AUDIO);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_SMS, true);
        // CAMERA stays granted from before; RECORD_AUDIO is denied with no rationale and READ_SMS
        // is denied with one, so only RECORD_AUDIO is counted as never ask among the two denied.
        request(null, CAMERA, RECORD_AUDIO, READ_SMS).onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(List.of("started", "denied", "[" + RECORD_AUDIO + "] of [" + RECORD_AUDIO + ", " + READ_SMS + "]"), heard);
    }

    @Test
    public void rationaleOrNoPendingRequestFinishesWithoutAsking() throws Exception {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // CAMERA needs a rationale, so the rationale callback runs and no permission is asked for.
        PermissionActivity activity = request(action -> heard.add("rationale"), CAMERA);
        assertEquals(List.of("rationale"), heard);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(activity.isFinishing());

        // instance is never cleared by the code, so only reflection brings back "no pending request".
        Field instance = RunTimePermissionUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // With instance null, the new activity finds no pending request and finishes at once.
        assertTrue(Robolectric.buildActivity(PermissionActivity.class).setup().get().isFinishing());
    }
}
