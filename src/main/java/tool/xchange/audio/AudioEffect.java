/*
 * Plays short sound effects through one shared SoundPool limited to 64 simultaneous streams.
 * createEffect loads a file or asset and returns a sound id, playEffect turns that id into a
 * stream id, and stopEffect acts on the stream id. A pause set by pauseAllEffect outlasts activity
 * pause and resume, so returning to the foreground does not restart sounds the game paused itself.
 */
package tool.xchange.audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

public class AudioEffect {
    private static final String TAG = "AudioEffect";
    static Activity gameActivity;
    public static void init(Activity activity) {
        Log.d(TAG, "init(Activity activity)");
        gameActivity = activity;
    }

    static SoundPool mSoundPool = new SoundPool(64, AudioManager.STREAM_MUSIC, 0);
    static float globalVolume = 1.0f;
    static boolean globalPause = false;
    private static final int INVALID_ID = -1;
    public static int createEffect(String path) {
        Log.d(TAG, "createEffect: " + path);
        int new_id = INVALID_ID;
        try {
            // A leading slash marks a filesystem path; anything else is opened as an asset, which
            // needs init to have stored the activity.
            if (path.startsWith("/")) {
                new_id = mSoundPool.load(path, 0);
                Log.d(TAG, "SD Card Path");
            } else {
                // try-with-resources closes the asset descriptor once load has returned.
                try (AssetFileDescriptor afd = gameActivity.getAssets().openFd(path)) {
                    new_id = mSoundPool.load(afd, 0);
                }
                Log.d(TAG, "Assets Path");
            }
        } catch (Exception e) {
            Log.e(TAG, "error: " + e.getMessage(), e);
            new_id = INVALID_ID;
        }
        // SoundPool.load returns 0 when loading fails
        if (new_id == 0)
            new_id = INVALID_ID;
        return new_id;
    }

    public static void removeEffect(int val) {
        Log.d(TAG, "removeEffect: " + val);
        if (val > 0) {
            mSoundPool.unload(val);
        } else {
            Log.d(TAG, "removeEffect: error");
        }
    }

    static int playEffect(int val, int nLooping) {
        int new_id = -1;
        if (val > 0) {
            // Volume is read at play time, so setGlobalVolume affects only later plays; a 0 from
            // SoundPool.play on failure is returned as is, not turned into -1.
            new_id = mSoundPool.play(val, globalVolume, globalVolume, 0, nLooping, 1);
        } else {
            Log.d(TAG, "playEffect: error");
        }
        return new_id;
    }

    public static void stopEffect(int val) {
        if (val > 0) {
            mSoundPool.stop(val);
        } else {
            Log.d(TAG, "stopEffect: error");
        }
    }

    public static void pauseAllEffect() {
        globalPause = true;
        mSoundPool.autoPause();

    }

    public static void resumeAllEffect() {
        globalPause = false;
        mSoundPool.autoResume();

    }

    public static void setGlobalVolume(float val) {
        globalVolume = val;

    }

    public static void onActivityPause() {
        mSoundPool.autoPause();
    }

    public static void onActivityResume() {
        if (!globalPause)
            mSoundPool.autoResume();
    }
}
