/*
 * Keeps the activity from init and forwards privacy-page and dialog requests to the SdkCenter
 * singleton. The event, level and payment logging methods and the lifecycle hooks have empty
 * bodies, so calls to them record nothing.
 */
package sdk.group.statistics;

import android.app.Activity;
import android.util.Log;

import com.games.sdk.SdkCenter;

import java.util.HashMap;

public class StatisticsManager {
    static String TAG = "StatisticsManager";
    static Activity gameActivity;

    public static void init(Activity activity) {
        Log.d(TAG, "init(Activity activity)");
        gameActivity = activity;
    }

	final static boolean DEBUG_MODE = false;
	
	private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public static void onActivityResume() {
    }

    public static void onActivityPause() {
    }

    public static void jumpToPrivacy() {
        SdkCenter.getInstance().jumpToPrivacy();
    }

    public static void openDialog(String tag) {

        // The tag is passed through unchanged; which dialog it selects is up to SdkCenter.
        SdkCenter.getInstance().openDialog(tag);
    }

    public static void logEvent(String sName, HashMap<String, String> parameters, int valueToSum) {
    }

    public static void levelStart(String aid) {
    }

    public static void levelFinish(String aid) {
    }

    public static void levelFail(String aid) {
    }

    public static void logPay(double dollars) {
    }

}
