/*
 * Manages background music tracks, each wrapping one MediaPlayer, and keeps every created track in
 * a static list so volume and pause changes reach all of them. A track plays only when its setup
 * succeeded (isLegal) and its player is prepared (isReady). None of three pause sources may hold:
 * its own isPause, the global pause and the activity pause. Bulk pauses go through tryPause, which
 * leaves isPause alone, so a later bulk resume restarts only tracks that were playing before.
 */
package tool.xchange.audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.util.Log;

import java.util.ArrayList;

public class AudioMusic {
    private static final String TAG = "AudioMusic";

    static Activity gameActivity;
    public static void init(Activity activity) {
        gameActivity = activity;
    }

    /**
     * The track is listed and returned even when its setup fails; such a track ignores play, stop,
     * pause and resume.
     */
    public static AudioMusic createMusic(String path) {
        AudioMusic this_music = new AudioMusic();
        this_music.init(path);
        livingMusic.add(this_music);
        return this_music;
    }

    public static void removeMusic(AudioMusic this_music) {
        // indexOf matches with equals, which AudioMusic does not override, so only the same object
        // is found.
        int idx = livingMusic.indexOf(this_music);
        if (idx > -1) {
            this_music.release();
            livingMusic.remove(idx);
        } else {
            Log.d(TAG, "removeMusic: object not found!");
        }
    }

    static ArrayList<AudioMusic> livingMusic = new ArrayList<AudioMusic>();

    static float globalVolume = 1.0f;
    /**
     * The new volume goes to every listed player now and, through init, to players created later.
     */
    public static void setGlobalVolume(float globalVolume) {
        AudioMusic.globalVolume = globalVolume;
        for (AudioMusic this_music : livingMusic) {
            this_music.setVolume(globalVolume);
        }
    }
    /**
     * Sets only this player and leaves globalVolume unchanged, so the next setGlobalVolume
     * overrides it.
     */
    public void setVolume(float volume) {
        if (mPlayer != null) {
            mPlayer.setVolume(volume, volume);
        }
    }

    static boolean activityPause = false;
    static boolean globalPause = false;

    MediaPlayer mPlayer = null;
    boolean isReady = false;
    boolean isLegal = false;

    void release() {
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
    }

    /**
     * Preparation is asynchronous: isReady flips only when the listener fires, and isLegal is set
     * only if setting the data source and prepareAsync raised nothing.
     */
    void init(String path) {
        Log.d(TAG, "init: " + path);

        isLegal = false;
        isReady = false;

        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }

        mPlayer.setVolume(globalVolume, globalVolume);
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            if (path.startsWith("/")) {
                mPlayer.setDataSource(path);
            } else {
                try (AssetFileDescriptor afd = gameActivity.getAssets().openFd(path)) {
                    mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                }
            }
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isReady = true;
                }
            });
            isLegal = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "error: " + e.getMessage(), e);
        }
    }

    public boolean isPause = true;
    public void play(final boolean loop) {
        if (!isLegal)		// init failed
            return;

        isPause = false;
        mPlayer.setLooping(loop);

        // If preparation is still running, the listener is swapped for one that starts playback
        // when it completes, unless a pause arrived meanwhile.
        if (isReady) {
            if (!globalPause && !activityPause) {
                mPlayer.start();
            }
        } else {
            mPlayer.setOnPreparedListener(new OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isReady = true;
                    if (!isPause && !globalPause && !activityPause)
                        mPlayer.start();
                }
            });
        }
    }

    public void stop() {
        if (!isLegal)		// init failed
            return;
        isPause = true;

        // Before preparation, the player is not touched. Setting isPause above keeps the pending
        // listener from starting it. A stopped player is prepared again, so play starts it anew.
        if (isReady) {
            mPlayer.stop();
            isReady = false;
            mPlayer.prepareAsync();
        }
    }

    public void tryPause() {
        if (!isLegal)		// init failed
            return;
        if (isReady && mPlayer != null) {
            try {
                mPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void tryResume() {
        if (!isLegal)		// init failed
            return;
        // start needs a prepared player, so an unprepared track stays silent here and starts
        // instead from the listener play installed, if play has run.
        if (isReady && !isPause && !globalPause && !activityPause && mPlayer != null) {
            try {
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void pause() {
        isPause = true;
        tryPause();
    }

    public void resume() {
        isPause = false;
        tryResume();
    }

    public static void pauseAllMusic() {
        globalPause = true;
        for (AudioMusic this_music : livingMusic) {
            this_music.tryPause();
        }
    }

    /**
     * Example: with track A playing and track B paused by pause(), pauseAllMusic pauses both
     * players. resumeAllMusic then restarts only A, since B's isPause is still true, and nothing
     * restarts while activityPause is also set.
     */
    public static void resumeAllMusic() {
        globalPause = false;
        for (AudioMusic this_music : livingMusic) {
            this_music.tryResume();
        }
    }

    public static void onActivityPause() {
        activityPause = true;
        for (AudioMusic this_music : livingMusic) {
            this_music.tryPause();
        }
    }

    public static void onActivityResume() {
        activityPause = false;
        for (AudioMusic this_music : livingMusic) {
            this_music.tryResume();
        }
    }
}
