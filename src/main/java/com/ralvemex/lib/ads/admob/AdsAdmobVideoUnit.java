/*
 * Loads and shows a video ad for a placement, creating a new AdNetwork on each startLoad. Apart
 * from the placement ID, all its state is static. Every instance therefore shares one loading
 * flag, one ready flag, one AdNetwork and the unit ID stored by the latest startShow. Callbacks
 * report the placement of the most recent load.
 */
package com.ralvemex.lib.ads.admob;

import android.content.Context;
import android.util.Log;

import com.adnetwork.AdNetwork;
import com.ralvemex.lib.ads.AdsGroupController;

public class AdsAdmobVideoUnit {

    public boolean isReady() {
        return m_isReady;
    }
    public int getUnitID() {
        return m_unitID;
    }
    AdsAdmobVideoUnit(Context context, String placementID) {
        m_context = context;
        m_placementID = placementID;
    }
    /**
     * Only clears the shared ready flag; the current AdNetwork is kept.
     */
    public static void destroy() {
        m_isReady = false;
    }
    public static void pause() {
        Log.d(m_logTag, "pause");
    }
    public static void resume() {
        Log.d(m_logTag, "resume");
    }
    public void startLoad() {
        // A pending load started by any instance blocks every other startLoad until a load
        // callback clears the flag.
        if (m_isInLoad) return;
        m_isInLoad = true;
        m_isReady = false;
        m_lastPlacementID = m_placementID;
        m_rewardedAd = new AdNetwork(m_context, m_lastPlacementID, new AdNetwork.Listener() {
            @Override
            public void onAdLoaded() {
                m_isInLoad = false;
                m_isReady = true;
                AdsAdmobController.onAdsReady(m_lastPlacementID);
            }
            @Override
            public void onAdFailed(String error) {
                Log.d(m_logTag, "onAdFailed: " + error);
                m_isInLoad = false;
                // Failures are reported as not broken, so the controller keeps this unit and a
                // later loadAds retries it.
                AdsAdmobController.onAdsLoadError(m_lastPlacementID, false);
            }
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdClosed(boolean completed) {
                m_isReady = false;
                m_isCompleted = completed;
                AdsAdmobController.onAdsClosed(m_unitID, m_isCompleted, m_adsType);
            }
        });
        m_rewardedAd.load();
    }
    public void startShow(int unitID) {
        m_unitID = unitID;
        // Shows the shared AdNetwork created by the most recent startLoad of any instance.
        m_rewardedAd.show();
    }
    public void close() {
        m_rewardedAd.close();
    }
    private static boolean m_isInLoad = false;
    private static boolean m_isReady = false;
    private static boolean m_isCompleted = false;
    private static int m_unitID = 0;
    private static AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Video;
    private static String m_logTag = "AdsAdmobVideoUnit";
    private static String m_lastPlacementID = "";
    private static Context m_context;
    private static AdNetwork m_rewardedAd;
    private String m_placementID = null;
}
