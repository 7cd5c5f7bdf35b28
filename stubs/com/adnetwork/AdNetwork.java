/*
 * Stand-in for the ad networks' SDKs (outside code, not rebuilt here): one ad of one placement.
 * A load of a non-empty placement id succeeds and an empty one fails, reported later on the main
 * looper; a loaded ad shows once, reporting that it opened and then that it closed, completed;
 * closing it before that reports it closed, not completed.
 */
package com.adnetwork;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdNetwork {
    public interface Listener {
        void onAdLoaded();

        void onAdFailed(String error);

        void onAdOpened();

        void onAdClosed(boolean completed);
    }

    private static final String TAG = "AdNetwork";
    private final String placementId;
    private final Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded = false;
    private boolean showing = false;

    public AdNetwork(Context context, String placementId, Listener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load:" + placementId);
        handler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onAdFailed("no placement id");
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad; false when none is loaded. */
    public boolean show() {
        if (!loaded) return false;
        Log.i(TAG, "show:" + placementId);
        loaded = false;
        showing = true;
        handler.post(listener::onAdOpened);
        handler.post(() -> {
            if (showing) {
                showing = false;
                listener.onAdClosed(true);
            }
        });
        return true;
    }

    /** Closes a showing ad before it completes. */
    public void close() {
        if (!showing) return;
        showing = false;
        handler.post(() -> listener.onAdClosed(false));
    }
}
