/*
 * Forwards the game's ad calls to the SdkCenter singleton. It loads and shows full-screen ads by
 * id, shows video ads by tag, and asks whether a rewarded ad is ready, playing or has earned its
 * reward.
 */
package sdk.group.advertisement;

import android.util.Log;

import com.games.sdk.SdkCenter;

import org.cocos2dx.cpp.AppActivity;

public class AdsManager {
    static AppActivity gameActivity;

    /**
     * Only logs; the activity argument is not kept.
     */
    public static void init(AppActivity activity) {
        Log.d("AdsManager", "init(Activity activity)");
    }

    public static void setBannerAdsView(boolean enabled) {
    }

    public static void setNativeAdsView(boolean enabled) {
    }

    public static void loadScreenAds(String adID) {

        SdkCenter.getInstance().loadFullAd(adID);

    }

    public static void displayScreenAds(String adID) {

        SdkCenter.getInstance().showFullAd(adID);

    }

    public static void displayVideoAds(String tag) {


        SdkCenter.getInstance().showVideoAd(tag);


    }

    static boolean isVideoReady() {

        return SdkCenter.getInstance().isRewardAdReady();

    }

    static boolean isVideoPlaying() {

        return SdkCenter.getInstance().isVideoAdPlaying();

    }

    static boolean isVideoAward() {

        return SdkCenter.getInstance().allowVideoAdReward();

    }

    /**
     * The lifecycle hooks and both view toggles have empty bodies and do nothing.
     */
    public static void onActivityDestroy() {
    }

    public static void onActivityResume() {
    }

    public static void onActivityPause() {
    }


}
