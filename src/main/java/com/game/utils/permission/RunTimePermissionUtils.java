/*
 * Runs one runtime-permission request at a time through a transparent helper activity and reports
 * the outcome to optional callbacks. request() stores new pending state in the static instance and
 * starts PermissionActivity, which either hands control to the rationale callback or asks the
 * system for the permissions. When the system answers, each requested permission is sorted into
 * granted, denied and never-ask lists, and notifyResult() fires the callbacks, clearing each after
 * use so it fires at most once. A second request before the first completes replaces the pending
 * state.
 */
package com.game.utils.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RunTimePermissionUtils {

    /**
     * Pending request shared with PermissionActivity; each call to request() overwrites it.
     */
    private static RunTimePermissionUtils instance;

    private List<String> requestedPermissions;
    /**
     * Duplicate-free copy of the requested permissions, used as the total that the granted count
     * is compared with.
     */
    private Set<String> allPermissions;
    private List<String> deniedPermissions;
    private List<String> grantedPermissions;
    /**
     * Denied permissions for which the system offers no rationale after the request, treated as
     * never-ask-again; each one is also in deniedPermissions.
     */
    private List<String> neverAskPermissions;
    private ResultCallback resultCallback;
    private PermissionCallback permissionCallback;
    private RationaleCallback rationaleCallback;

    public interface ResultCallback {
        void onRequestStarted();

        void onAllGranted(List<String> grantedList);

        void onDenied(List<String> neverAskList, List<String> deniedList);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public interface RationaleCallback {

        interface RationaleAction {
        }

        void onShowRationale(RationaleAction action);
    }

    /**
     * Makes permissions the pending request and starts PermissionActivity to ask for them; any
     * callback may be null.
     */
    public static void request(Context context, String[] permissions, PermissionCallback permissionCallback,
                               ResultCallback resultCallback, RationaleCallback rationaleCallback) {
        RunTimePermissionUtils request = new RunTimePermissionUtils();
        request.requestedPermissions = Arrays.asList(permissions);
        request.allPermissions = new LinkedHashSet<>(request.requestedPermissions);
        request.deniedPermissions = new ArrayList<>();
        request.grantedPermissions = new ArrayList<>();
        request.neverAskPermissions = new ArrayList<>();
        request.permissionCallback = permissionCallback;
        request.resultCallback = resultCallback;
        request.rationaleCallback = rationaleCallback;
        instance = request;
        Intent intent = new Intent(context, PermissionActivity.class);
        // Android refuses to start an activity from a non-activity context unless
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            Window window = getWindow();
            // The window is made not touchable and set to watch outside touches, and any touch
            // event that reaches dispatchTouchEvent closes the activity.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
            // With no pending request the activity just closes; super.onCreate still runs first
            // because an Activity that skips it fails with an exception.
            if (instance == null) {
                super.onCreate(savedInstanceState);
                finish();
                return;
            }
            super.onCreate(savedInstanceState);
            //权限弹框的第一次创建时检查是否要进行Rationale弹框
            if (instance.shouldShowRationale(this)) {
                finish();
                return;
            }
            if (instance.requestedPermissions != null) {
                int size = instance.requestedPermissions.size();
                if (size > 0) {
                    requestPermissions(instance.requestedPermissions.toArray(
                            new String[size]), 1);
                    // onRequestStarted fires right after the system request is issued, before the
                    // user answers; the activity stays open until the result arrives.
                    instance.invokeResultCallback();
                    return;
                }
                // An empty list asks for nothing and closes the activity without calling any
                // result callback.
                finish();
            }
        }

        /**
         * The result arrays are ignored; classification rereads each permission's state from the
         * system.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            //权限弹框的请求结果回调中进行权限结果的分类
            instance.handleRequestResult(this);
            finish();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Any touch that reaches the activity closes it, and returning true consumes the
            // event.
            finish();
            return true;
        }
    }

    /**
     * The lists must be filled before notifyResult compares their sizes.
     */
    private void handleRequestResult(Activity activity) {
        classifyPermissions(activity);
        notifyResult();
    }

    private void invokeResultCallback() {
        if (resultCallback != null) {
            resultCallback.onRequestStarted();
        }
    }

    //检查给定的权限是否应显示Rationale弹框，通过回调返回一个Action
    @TargetApi(Build.VERSION_CODES.M)
    private boolean shouldShowRationale(Activity activity) {
        // The rationale callback is cleared on both paths, so it is consulted at most once per
        // request.
        if (rationaleCallback != null) {
            boolean shouldShow = false;
            for (String s : requestedPermissions) {
                // One permission that needs an explanation is enough to hand the whole request to
                // the rationale callback instead of asking the system.
                if (activity.shouldShowRequestPermissionRationale(s)) {
                    shouldShow = true;
                    break;
                }
            }
            if (shouldShow) {
                // The lists are filled before control passes to the rationale callback.
                classifyPermissions(activity);
                rationaleCallback.onShowRationale(new RationaleCallback.RationaleAction() {
                });
                rationaleCallback = null;
                return true;
            }
            rationaleCallback = null;
        }
        return false;
    }

    //对已授权、拒绝、永久拒绝的权限进行分类
    @TargetApi(Build.VERSION_CODES.M)
    private void classifyPermissions(Activity activity) {
        for (String requestedPermission : requestedPermissions) {
            if (isPermissionGranted(activity, requestedPermission)) {
                grantedPermissions.add(requestedPermission);
            } else {
                deniedPermissions.add(requestedPermission);
                // Checked after the system dialog, a denied permission whose rationale flag is
                // false is recorded as never-ask.
                if (!activity.shouldShowRequestPermissionRationale(requestedPermission)) {
                    neverAskPermissions.add(requestedPermission);
                }
            }
        }
    }

    private void notifyResult() {
        if (permissionCallback != null) {
            // Example: requesting CAMERA and RECORD_AUDIO with only CAMERA granted compares 2 with
            // 1, so onDenied runs; with both granted, 2 equals 2 and onGranted runs. An empty
            // request counts as all granted.
            if (requestedPermissions.size() == 0 || allPermissions.size() == grantedPermissions.size()) {
                permissionCallback.onGranted();
            } else {
                if (!deniedPermissions.isEmpty()) {
                    permissionCallback.onDenied();
                }
            }
            // Cleared so this callback cannot fire twice for one request.
            permissionCallback = null;
        }
        if (resultCallback != null) {
            if (requestedPermissions.size() == 0 || allPermissions.size() == grantedPermissions.size()) {
                resultCallback.onAllGranted(grantedPermissions);
            } else {
                if (!deniedPermissions.isEmpty()) {
                    resultCallback.onDenied(neverAskPermissions, deniedPermissions);
                }
            }
            resultCallback = null;
        }
        rationaleCallback = null;
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        // Below Android M permissions are granted at install time, so every one counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
                context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
