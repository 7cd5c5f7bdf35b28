/*
 * Singleton holding one rewarded and one full-screen ad, each created on its first load call and
 * reused after that. Load, show and readiness checks act on these two objects. Each ad's listener
 * relays load success, load failure, opening and closing to the matching SdkCenter callbacks. The
 * rewarded listener also reports whether the ad was completed, and it starts the next load on
 * close. Placement and scene strings are only logged when a rewarded ad is shown.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.adnetwork.AdNetwork;
import com.games.sdk.SdkCenter;

/**
 * The app's ad manager: one rewarded and one full-screen ad, whose outcomes are reported to
 * SdkCenter's callbacks as the ad network reports them (never inside a show call).
 */
public class AdManager {
    private static final String TAG = "AdManager";
    private static final String REWARD_AD_ID = "reward_video";
    private static final String FULL_AD_ID = "full_screen";
    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static final AdManager instance = new AdManager();

    /**
     * Both stay null until the matching load method is first called.
     */
    private AdNetwork rewardAd;
    private AdNetwork fullAd;
    /**
     * Set through their setters and read only by the log line in showRewardAd.
     */
    private String rewardPlacement;
    private String rewardScene;

    public static AdManager getInstance() {
        return instance;
    }

    public void loadRewardAd(Activity activity) {
        // The activity is captured only when the ad is first built; later calls with another
        // activity keep using the first.
        if (rewardAd == null) {
            rewardAd = new AdNetwork(activity, REWARD_AD_ID, new AdNetwork.Listener() {
                @Override
                public void onAdLoaded() {
                    SdkCenter.getInstance().onVideoAdLoadFinish();
                }

                @Override
                public void onAdFailed(String error) {
                    SdkCenter.getInstance().onVideoAdLoadFail();
                }

                @Override
                public void onAdOpened() {
                    SdkCenter.getInstance().onVideoAdShowed();
                }

                @Override
                public void onAdClosed(boolean completed) {
                    // The reward result is sent before the close event.
                    SdkCenter.getInstance().onVideoAdReward(completed);
                    SdkCenter.getInstance().onVideoAdClose();
                    // One rewarded ad is kept ready: the next loads as this one closes.
                    rewardAd.load();
                }
            });
        }
        // load runs on every call, the first included, whether or not an ad is already loaded.
        rewardAd.load();
    }

    public boolean isRewardAdReady() {
        return rewardAd != null && rewardAd.isLoaded();
    }

    public void setRewardPlacement(String placement) {
        rewardPlacement = placement;
    }

    public void setRewardScene(String scene) {
        rewardScene = scene;
    }

    /** Returns whether a loaded rewarded ad started to show. */
    public boolean showRewardAd(Activity activity) {
        Log.i(TAG, "showRewardAd placement:" + rewardPlacement + ", scene:" + rewardScene);
        // Returns false instead of throwing when loadRewardAd was never called.
        return rewardAd != null && rewardAd.show();
    }

    public void loadFullAd(Activity activity) {
        if (fullAd == null) {
            fullAd = new AdNetwork(activity, FULL_AD_ID, new AdNetwork.Listener() {
                @Override
                public void onAdLoaded() {
                    SdkCenter.getInstance().onFullAdLoadFinish();
                }

                @Override
                public void onAdFailed(String error) {
                    SdkCenter.getInstance().onFullAdLoadFail();
                }

                @Override
                public void onAdOpened() {
                    SdkCenter.getInstance().onFullAdShowed();
                }

                @Override
                public void onAdClosed(boolean completed) {
                    // Unlike the rewarded listener, closing reports no reward and starts no new
                    // load.
                    SdkCenter.getInstance().onFullAdClose();
                }
            });
        }
        fullAd.load();
    }

    public boolean isFullAdReady() {
        return fullAd != null && fullAd.isLoaded();
    }

    public void showFullAd(Activity activity) {
        // Unlike showRewardAd, the show result is only logged, not returned.
        boolean shown = fullAd != null && fullAd.show();
        Log.i(TAG, "showFullAd:" + shown);
    }
}
