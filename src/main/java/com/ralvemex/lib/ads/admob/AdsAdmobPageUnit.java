/*
 * Wraps one AdNetwork ad for a Page placement; the ad is built once in the constructor, then
 * loaded and shown through it. Its listener updates the ready, loading and broken flags and
 * reports each event through AdsAdmobController. The close callback reports the unit ID stored by
 * the latest startShow.
 */
package com.ralvemex.lib.ads.admob;

import android.content.Context;
import android.util.Log;

import com.adnetwork.AdNetwork;
import com.ralvemex.lib.ads.AdsGroupController;

public class AdsAdmobPageUnit {
    public boolean isReady() {
        return m_isReady;
    }
    public boolean isBroken() {
        return m_isBroken;
    }
    public int getUnitID() {
        return m_unitID;
    }
    AdsAdmobPageUnit(Context context, String placementID) {
        m_ad = new AdNetwork(context, placementID, new AdNetwork.Listener() {
            @Override
            public void onAdLoaded() {
                m_isInLoad = false;
                m_isReady = true;
                AdsAdmobController.onAdsReady(placementID);
            }
            @Override
            public void onAdFailed(String error) {
                Log.d(m_logTag, "onAdFailed: " + error);
                m_isInLoad = false;
                // A failure marks this unit broken for good: startLoad then refuses, and the
                // controller swaps in a new unit on the next loadAds. The error report here
                // therefore always carries true.
                m_isBroken = true;
                AdsAdmobController.onAdsLoadError(placementID, isBroken());
            }
            @Override
            public void onAdOpened() {}
            @Override
            public void onAdClosed(boolean completed) {
                m_isReady = false;
                AdsAdmobController.onAdsClosed(m_unitID, completed, m_adsType);
            }
        });
    }
    public void startLoad() {
        // Skips a new load while one is pending, and for good once broken.
        if (m_isInLoad || m_isBroken) return;
        m_isInLoad = true;
        m_ad.load();
    }
    public void startShow(int unitID) {
        m_unitID = unitID;
        m_ad.show();
    }
    public void close() {
        m_ad.close();
    }
    private boolean m_isInLoad = false;
    private boolean m_isReady = false;
    private boolean m_isBroken = false;
    private int m_unitID = 0;
    private String m_logTag = "AdsAdmobPageUnit";
    private AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Page;
    private AdNetwork m_ad = null;
}
