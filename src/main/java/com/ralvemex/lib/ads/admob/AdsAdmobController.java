package com.ralvemex.lib.ads.admob;

import android.app.Activity;

import com.ralvemex.lib.ads.AdsGroupController;

import java.util.HashMap;

/**
 * Admob entry point called by AdsGroupController. Every action returns early, and isAdsReady
 * returns false, until m_isInit is true.
 */
public class AdsAdmobController {

    public static void init(Activity activity, String appID){
        if(m_isInit) return;
    }

    public static boolean isAdsReady(AdsGroupController.AdsType adsType, String placementID){
        if(!m_isInit) return false;
        return false;
    }

    public static void loadAds(AdsGroupController.AdsType adsType, String placementID){
        if(!m_isInit) return;
    }

    public static void showAds(AdsGroupController.AdsType adsType, int unitID, String placementID){
        if(!m_isInit) return;
    }

    public static void doAdsClose(AdsGroupController.AdsType adsType, String placementID){
        if(!m_isInit) return;
    }

    /**
     * These callbacks forward straight to AdsGroupController, so closing a Page or Video unit also
     * clears the cancel flag after 500 ms.
     */
    public static void onAdsClosed(int unitID, boolean completed, AdsGroupController.AdsType adsType){
        AdsGroupController.onAdsClosed(unitID, completed, adsType);
    }

    public static void destroy() {
        if (!m_isInit) return;
    }

    public static void pause() {
        if (!m_isInit) return;
    }

    public static void resume() {
        if (!m_isInit) return;
    }

    public static void onAdsReady(String placementID) {
        AdsGroupController.onAdsReady(placementID);
    }

    public static void onAdsLoadError(String placementID, boolean brocken) {
        AdsGroupController.onAdsLoadError(placementID, brocken);
    }

    private static HashMap<String, AdsAdmobVideoUnit> m_videoUnits;
    private static HashMap<String, AdsAdmobPageUnit> m_pageUnits;

    public static Object makeAdRequest(boolean familyPolicy) {

        return null;
    }

    private static boolean m_isInit = false;

    private static Activity m_activity;


    private static String[] m_vungleVideoPlacements = null;
    private static String[] m_vunglePagePlacements = null;
}
