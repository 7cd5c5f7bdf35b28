/*
 * Reports screen recording as never available and never active, and keeps the activity given to
 * init. Start, stop and finish each become a log line plus an empty task posted to the UI thread.
 */
package sdk.group.screenrecorder;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class ScreenRecorderManager {

	static String TAG = "ScreenRecorderManager";
	static Activity gameActivity;
	
	public static void init(Activity activity){
		Log.d(TAG, "init(Activity activity)");
		gameActivity = activity;
	}

	public static boolean isAvailable(){
	    return false;
	}
	
	public static void finishRecord() {
	    Log.d(TAG,"finishRecord");

	    // init must have set gameActivity first, or this call throws a NullPointerException; the
	    // posted Runnable does nothing.
	    gameActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {

	        }
	    });
	}
	
	public static void stopRecord() {
	     Log.d(TAG,"stopRecord");
	    gameActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {

	        }
	    });
	}
	
	
	public static void startRecord() {
	     Log.d(TAG,"startRecord");
	    gameActivity.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {

	        }
	    });
	}
	
	public static boolean isRecording(){
		return false;
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG,"onActivityResult");
	}
	

    public static void onActivityDestroy() {
    }

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
    }
}
