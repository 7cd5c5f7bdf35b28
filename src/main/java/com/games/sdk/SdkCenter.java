/*
 * Acts as the single hub the game calls for purchases, subscription checks, full-screen and
 * rewarded video ads, and analytics events. init() must run first: it restores the saved VIP
 * flags, builds one PayListener shared by the in-app and subscription managers, and preloads a
 * rewarded ad; most entry points return early through checkInit() until then. Purchases and
 * rewarded videos finish asynchronously, so each start sets flags that the billing and ad
 * callbacks later update and callers read back through the getters. VIP status, once granted, is
 * saved and blocks banners and full-screen ads.
 */
package com.games.sdk;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.prosfun.core.pay.PayListener;
import com.prosfun.core.pay.PayResult;

import java.util.List;

import org.cocos2dx.cpp.AppActivity;

import unnamed.AdManager;
import unnamed.EventReporter;
import unnamed.EventTracker;
import unnamed.InAppPurchaseManager;
import unnamed.PreferenceProvider;
import unnamed.PreferenceStore;
import unnamed.SubscriptionManager;
import unnamed.UriLauncher;

public class SdkCenter {
    /**
     * Outcome of a rewarded video; in adReward only ShowFinish unlocks the reward.
     */
    enum VideoState {
        ShowFinish,
        ShowFailed,
        ShowSkip
    }

    static SdkCenter instance = new SdkCenter();

    private boolean m_isInit = false;
    private AppActivity m_activity;
    private SubscriptionManager subsManager;
    private InAppPurchaseManager inappManager;
    private PayListener m_payListener;
    private PreferenceStore m_preference;
    /**
     * Set by a paid or listed weekly subscription, and always granted together with m_isVip
     * through setIsMaxVip.
     */
    private boolean m_isMaxVip;
    private boolean m_isVip = false;
    private boolean m_allowShowBanner = true;
    private boolean m_allowShowFull = true;
    private String m_payItemId;
    private String m_payProductId;
    private boolean m_isShowingAD = true;
    private boolean m_homeEnterFullAdEnabled = true;
    private boolean m_isVideoAdPlaying;
    /**
     * Counts onEnterForeground calls, so the first call can be told apart from later ones.
     */
    private int m_resumeCount;
    /**
     * True only after a rewarded video played to the end; reset whenever a new video is shown.
     */
    private boolean m_allowVideoAdReward;
    /**
     * True after a success callback for the pending product; reset when a new purchase starts or a
     * purchase fails.
     */
    private boolean m_allowPayReward;
    private boolean m_isIapPaying;
    /**
     * Placements of the latest full-screen and rewarded ad requests; the tracking calls that
     * follow tag their events with these.
     */
    private static String m_fullPointId;
    private static String m_videoPointId;

    private boolean m_isOpenTest;

    public static void logDebug(String msg) {
        Log.i("SdkCenter", msg);
    }

    public static SdkCenter getInstance() {
        return instance;
    }

    public void init(AppActivity activity) {
        m_isInit = true;
        m_activity = activity;
        m_preference = PreferenceProvider.get(m_activity);
        // VIP state survives restarts through preferences, and a VIP starts with banners and
        // full-screen ads turned off.
        m_isVip = m_preference.getBoolean("is_vip", false);
        m_isMaxVip = m_preference.getBoolean("max_vip", false);
        m_allowShowBanner = !m_isVip;
        m_allowShowFull = !m_isVip;

        m_payListener = new PayListener() {
                @Override
                public void onPaySuccess(String skuType, @Nullable Purchase product) {
                    m_isIapPaying = false;
                    if ("inapp".equals(skuType)) {
                        // A purchase for a different product than the one iapBuyProduct started is
                        // only logged, while a null purchase counts as the pending one.
                        if (product != null && !product.getSku().equals(m_payProductId)) {
                            logDebug("onPaySuccessOther:" + product);
                        } else {
                            // The grant depends on the item name stored by iapBuyProduct; other
                            // items, such as the shield packs, only set m_allowPayReward.
                            if (m_payItemId != null) {
                                logDebug("onPaySuccess:" + m_payItemId + ", " + product);
                                EventTracker.track("c_iap_ok", getIapEventId(m_payItemId));
                                // vip_weekly grants max VIP; vip_permanent and ads_remove grant
                                // plain VIP.
                                if (m_payItemId.equals("vip_weekly")) {
                                    setIsMaxVip();
                                } else if (m_payItemId.equals("vip_permanent")) {
                                    setIsVip();
                                } else if (m_payItemId.equals("ads_remove")) {
                                    setIsVip();
                                }
                            }
                            m_allowPayReward = true;
                        }
                    }
                }

                @Override
                public void onPayFail(String skuType, String msg, @Nullable Purchase product, PayResult result) {
                    m_allowPayReward = false;
                    m_isIapPaying = false;
                    if ("inapp".equals(skuType)) {
                        if (product != null && !product.getSku().equals(m_payProductId)) {
                            logDebug("onPayFailOther:" + m_payProductId);
                        } else {
                            logDebug("onPayFail:" + m_payItemId + ", code:" + result.resultCode + ", " + result.toString());
                        }
                    }
                }

                @Override
                public void onQuerySuccess(String skuType, List<Purchase> purchases) {
                    // A listed weekly subscription grants what a paid vip_weekly grants; an
                    // answer without it changes nothing.
                    if ("subs".equals(skuType) && purchases != null) {
                        for (Purchase purchase : purchases) {
                            if (getIapProductId("vip_weekly").equals(purchase.getSku())) {
                                setIsMaxVip();
                            }
                        }
                    }
                }
            };
        // Both managers report through the same listener, which tells their answers apart by
        // skuType.
        inappManager = new InAppPurchaseManager(activity, m_payListener);
        subsManager = new SubscriptionManager(activity, m_payListener);

        // Preloads a rewarded ad at start so one may already be loaded when showVideoAd first
        // runs.
        AdManager.getInstance().loadRewardAd(m_activity);
    }

    boolean checkInit() {
        // Also fails after sdkExit(), which clears m_isInit but keeps the activity.
        if (!m_isInit || m_activity == null) {
            logDebug("checkInit failed");
            return false;
        }
        return true;
    }

    public void sdkExit() {
        m_isInit = false;
    }

    public void jumpToPrivacy() {
        if (m_activity == null) return;
        m_activity.runOnUiThread(() -> {
                if (m_activity == null) return;
                Uri uri = Uri.parse("https://privacy-policy.example/view");
                Intent intent = new Intent();
                // Opens the privacy page in whichever app handles ACTION_VIEW for that address.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                m_activity.startActivity(intent);
            });
    }

    /**
     * Drops the task without running it when init() has not supplied an activity.
     */
    public void runOnUiThread(Runnable runnable) {
        if (m_activity != null) {
            m_activity.runOnUiThread(runnable);
        }
    }

    /**
     * Queues the task on the game engine's GL thread instead of the UI thread.
     */
    public void runOnGLThread(Runnable runnable) {
        if (m_activity != null) {
            m_activity.runOnGLThread(runnable);
        }
    }

    /**
     * Maps a game item name to its store product id; any unknown name falls back to the vip_weekly
     * product.
     */
    public String getIapProductId(String id) {
        switch(id) {
        case "vip_weekly":
            return "com.games.ball.adventure1";
        case "vip_permanent":
            return "com.games.ball.adventure2";
        case "ads_remove":
            return "com.games.ball.adventure3";
        case "shield_50":
            return "com.games.ball.adventure4";
        case "shield_150":
            return "com.games.ball.adventure5";
        case "shield_300":
            return "com.games.ball.adventure6";
        }
        return "com.games.ball.adventure1";
    }

    /**
     * Numeric item code sent with purchase events; unknown names give 0.
     */
    public int getIapEventId(String id) {
        switch(id) {
        case "vip_weekly":
            return 1;
        case "vip_permanent":
            return 2;
        case "ads_remove":
            return 3;
        case "shield_50":
            return 4;
        case "shield_150":
            return 5;
        case "shield_300":
            return 6;
        }
        return 0;
    }

    public void querySubscribe() {
        if (subsManager != null) {
            subsManager.querySubscriptions();
        }
    }

    public void iapBuyProduct(String id) {
        if (!checkInit()) return;
        // State for the new purchase is reset before billing starts, so a reward flag from an
        // earlier purchase cannot carry over.
        m_allowPayReward = false;
        m_payItemId = id;
        m_payProductId = getIapProductId(id);
        m_isIapPaying = true;
        logDebug("IapBuyProduct:" + m_payProductId);
        EventTracker.track("c_iap_button", getIapEventId(m_payItemId));
        if (getTestMode() == 1) {
            m_payListener.onPaySuccess("inapp", null);
        } else {
            // The billing flow starts on the UI thread, and its outcome arrives later through
            // m_payListener.
            runOnUiThread(() -> {
                    inappManager.purchase(m_activity, m_payProductId);
                });
        }
    }

    /**
     * Maps a placement name to the code sent as eb_key1 with ad events; codes 101 and 102 mark
     * level results, and unknown names give 0.
     */
    static int getCode(String pointId) {
        switch(pointId) {
        case "Free shield":
            return 1;
        case "Open Chest":
            return 2;
        case "Free heart":
            return 3;
        case "Shop Free shield":
            return 4;
        case "Level unlock":
            return 5;
        case "Level Finish Unlock":
            return 6;
        case "Double reward":
            return 7;
        case "Skin unlock":
            return 8;
        case "Free Key":
            return 9;
        case "Ball recovery":
            return 10;
        case "Shop Free heart":
            return 11;
        case "Shop Free ball":
            return 12;
        case "Shop Free key":
            return 13;
        case "Trial ads":
            return 14;
        case "Level Finish":
            return 101;
        case "Level Failed":
            return 102;
        }
        return 0;
    }

    public void trackVideoEvent(String eventId) {
        // Uses the placement from the latest showVideoAd or loadVideoAd call.
        trackVideoEvent(eventId, m_videoPointId);
    }

    public void trackVideoEvent(String eventId, String pointId) {
        logDebug("trackVideoEvent:" + eventId + ", pointId:" + pointId + ", parma1:" + getCode(pointId));
        // Example: after showVideoAd("Open Chest"), a c_ad_show event is sent with eb_key1 = 2.
        EventReporter.getInstance().event(eventId).param("eb_key1", getCode(pointId)).send();
    }

    public void trackFullEvent(String eventId) {
        logDebug("trackFullEvent:" + eventId + ", pointId:" + m_fullPointId + ", parma1:" + getCode(m_fullPointId));
        // Tagged with the placement from the latest showFullAd or loadFullAd call.
        EventReporter.getInstance().event(eventId).param("eb_key1", getCode(m_fullPointId)).send();
    }

    public void trackBannerEvent(String eventId, String pointId) {
        logDebug("trackBannerEvent:" + eventId + ", parma1:" + getCode(pointId));
        EventReporter.getInstance().event(eventId).param("eb_key1", getCode(pointId)).send();
    }

    public void trackEvent(String eventId) {
        logDebug("trackEvent:" + eventId);
        EventReporter.getInstance().event(eventId).send();
    }

    // 只有完整播放结束才允许领取奖励
    public void adReward(VideoState state) {
        if (!checkInit()) return;
        // Any outcome ends the playing state, and only a finished video unlocks the reward.
        m_isVideoAdPlaying = false;
        if (state == VideoState.ShowFinish) {
            m_allowVideoAdReward = true;
        } else {
            m_allowVideoAdReward = false;
        }
    }

    public void showVideoAd(String pointId) {
        if (!checkInit()) return;
        m_videoPointId = pointId;
        // Set before the UI task runs, so isVideoAdPlaying is already true while the show is
        // queued.
        m_isVideoAdPlaying = true;
        m_allowVideoAdReward = false;
        trackVideoEvent("c_ad_button");
        runOnUiThread(() -> {
                // Placement and scene both receive the same placement name before the ad is shown.
                AdManager.getInstance().setRewardPlacement(pointId);
                AdManager.getInstance().setRewardScene(pointId);
                logDebug("showRewardAd:start");
                if (getTestMode() == 1) {
                    adReward(VideoState.ShowFinish);
                } else if (AdManager.getInstance().showRewardAd(m_activity)) {
                    m_isVideoAdPlaying = true;
                    logDebug("showRewardAd:" + pointId + ", ok");
                } else {
                    m_isVideoAdPlaying = false;
                    logDebug("showRewardAd:" + pointId + ", failed");
                    adReward(VideoState.ShowFailed);
                }
            });
    }

    public boolean isRewardAdReady() {
        if (!checkInit()) return false;
        if (getTestMode() != 0) return true;
        return AdManager.getInstance().isRewardAdReady();
    }

    public boolean isFullAdReady() {
        if (!checkInit()) return false;
        return AdManager.getInstance().isFullAdReady();
    }

    public void showFullAd(String pointId) {
        if (!checkInit()) return;
        // The Level Failed placement never gets a full-screen ad; loadFullAd skips it too.
        if (pointId.equals("Level Failed")) return;
        // m_allowShowFull is cleared by setIsVip, so VIP users get no full-screen ads.
        if (!m_allowShowFull) {
            logDebug("vip not allow loadFullAd:" + pointId);
            return;
        }
        m_fullPointId = pointId;
        trackFullEvent("c_ad_button");
        runOnUiThread(() -> {
                AdManager.getInstance().showFullAd(m_activity);
            });
    }

    public void loadVideoAd(String pointId) {
        if (!checkInit()) return;
        logDebug("loadVideoAd:" + pointId);
        m_videoPointId = pointId;
        runOnUiThread(() -> {
                // Rewarded ads are loaded regardless of VIP status, unlike full-screen ads.
                AdManager.getInstance().loadRewardAd(m_activity);
            });
    }

    public void loadFullAd(String pointId) {
        if (!checkInit()) return;
        if (pointId.equals("Level Failed")) return;
        if (!m_allowShowFull) {
            logDebug("vip not allow loadFullAd:" + pointId);
            return;
        }
        logDebug("loadFullAd:" + pointId);
        m_fullPointId = pointId;
        runOnUiThread(() -> {
                AdManager.getInstance().loadFullAd(m_activity);
            });
    }

    /**
     * Maps a dialog name to the rewarded-ad placement whose s_ad impression is sent; the shop also
     * sends ic_iap_show, and unknown names are only logged.
     */
    public void openDialog(String dialog) {
        logDebug("openDialog:" + dialog);
        if (dialog.equals("Shop")) {
            trackEvent("ic_iap_show");
            trackVideoEvent("s_ad", "Shop Free shield");
        } else if (dialog.equals("Chest")) {
            trackVideoEvent("s_ad", "Open Chest");
        } else if (dialog.equals("PauseFreeShield")) {
            trackVideoEvent("s_ad", "Free shield");
        } else if (dialog.equals("DeadFreeHeart")) {
            trackVideoEvent("s_ad", "Free heart");
        } else if (dialog.equals("MenuPageLevelUnlock")) {
            trackVideoEvent("s_ad", "Level unlock");
        } else if (dialog.equals("Double reward")) {
            trackVideoEvent("s_ad", "Double reward");
        } else if (dialog.equals("Level Finish Unlock")) {
            trackVideoEvent("s_ad", "Level Finish Unlock");
        }
    }

    public void onVideoAdShowed() {
        m_isShowingAD = true;
        trackVideoEvent("c_ad_show");
    }

    public void onBannerShowed() {
    }

    public void onVideoAdClicked() {
        trackVideoEvent("c_ad_jump");
    }

    /**
     * A skipped video (finished false) still goes through adReward as ShowSkip, which clears the
     * reward flag.
     */
    public void onVideoAdReward(boolean finished) {
        if (finished) {
            trackVideoEvent("c_ad_reward");
        }
        SdkCenter.getInstance().adReward(finished? VideoState.ShowFinish : VideoState.ShowSkip);
    }

    public void onVideoAdClose() {
        // Closing the ad ends the playing state but leaves the reward flag that onVideoAdReward
        // set.
        m_isVideoAdPlaying = false;
    }

    public void onFullAdShowed() {
        m_isShowingAD = true;
        trackFullEvent("c_ad_show");
    }

    public void onFullAdClose() {
    }

    public void onFullAdClicked() {
        trackFullEvent("c_ad_jump");
    }

    public void onVideoAdLoadFail() {
        logDebug("onVideoAdLoadFail");
    }

    public void onVideoAdLoadFinish() {
        logDebug("onVideoAdLoadFinish");
    }

    public void onFullAdLoadFinish() {
    }

    public void onFullAdLoadFail() {
    }

    public void onBannerClicked() {
        m_isShowingAD = true;
    }

    public void gotoAppStore() {
        if (!checkInit()) return;
        runOnUiThread(() -> {
                UriLauncher.open(m_activity, "market://details?id=" + m_activity.getPackageName(), true);
            });
    }

    public void showBanner(String pointId) {
        if (!checkInit()) return;
        // VIP users get no banner; the flag is cleared by setIsVip.
        if (!m_allowShowBanner) {
            logDebug("vip not allow showBanner:" + pointId);
            return;
        }
        logDebug("showBanner:" + pointId);
        runOnUiThread(() -> {
            });
    }

    public void setBannerVisible(boolean visible) {
        if (!checkInit()) return;
        if (!m_allowShowBanner) {
            logDebug("vip not allow setBannerVisible");
            return;
        }
        logDebug("setBannerVisible:" + visible);
    }

    /**
     * Saves is_vip so init() restores VIP on the next launch; m_isMaxVip is left unchanged.
     */
    public void setIsVip() {
        m_isVip = true;
        m_allowShowBanner = false;
        m_allowShowFull = false;
        m_preference.putBoolean("is_vip", true).commit();
    }

    /** What a paid vip_weekly grants: VIP, and max VIP saved. */
    private void setIsMaxVip() {
        setIsVip();
        m_preference.putBoolean("max_vip", true).commit();
        m_isMaxVip = true;
    }

    public boolean isVip() {
        return m_isVip;
    }

    /**
     * The first call skips the query; each later call re-queries subscriptions, and a listed
     * weekly subscription then grants max VIP through onQuerySuccess.
     */
    public void onEnterForeground() {
        ++m_resumeCount;
        if (m_resumeCount == 1) return;
        if (subsManager != null) {
            subsManager.querySubscriptions();
        }
    }

    public void setHomeEnterFullAdEnabled(boolean enabled) {
        m_homeEnterFullAdEnabled = enabled;
    }

    public boolean isVideoAdPlaying() {
        return m_isVideoAdPlaying;
    }

    /**
     * Reading these flags does not clear them; they change only when a new ad or purchase starts
     * or its callbacks arrive.
     */
    public boolean allowVideoAdReward() {
        return m_allowVideoAdReward;
    }

    public boolean allowPayReward() {
        return m_allowPayReward;
    }

    public boolean isIapPaying() {
        return m_isIapPaying;
    }

    public boolean isMaxVip() {
        return m_isMaxVip;
    }

    public int getTestMode() {
        return 0;
    }
}
