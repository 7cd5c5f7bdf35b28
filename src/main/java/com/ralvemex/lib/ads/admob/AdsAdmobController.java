/*
 * Keeps one load-and-show unit per AdMob placement, in separate maps for Video and Page ads, and
 * relays the units' callbacks to AdsGroupController. Requests coming from AdsGroupController do
 * nothing until init has run. Units are created only by loadAds. So showAds for a placement that
 * was never loaded reports an immediate unsuccessful close.
 */
package com.ralvemex.lib.ads.admob;

import android.app.Activity;

import com.ralvemex.lib.ads.AdsGroupController;

import java.util.HashMap;

public class AdsAdmobController {

    public static void init(Activity activity, String appID){
        // A second init is ignored, keeping the first activity and the existing maps.
        if(m_isInit) return;
        m_activity = activity;
        m_videoUnits = new HashMap<>();
        m_pageUnits = new HashMap<>();
        m_isInit = true;
    }

    public static boolean isAdsReady(AdsGroupController.AdsType adsType, String placementID){
        if(!m_isInit) return false;
        if(adsType == AdsGroupController.AdsType.Video){
            AdsAdmobVideoUnit unit = m_videoUnits.get(placementID);
            return unit != null && unit.isReady();
        }
        if(adsType == AdsGroupController.AdsType.Page){
            AdsAdmobPageUnit unit = m_pageUnits.get(placementID);
            return unit != null && unit.isReady();
        }
        return false;
    }

    public static void loadAds(AdsGroupController.AdsType adsType, String placementID){
        if(!m_isInit) return;
        if(adsType == AdsGroupController.AdsType.Video){
            // A video unit is reused across loads; the unit itself ignores a load while one is
            // already in progress.
            if(!m_videoUnits.containsKey(placementID)){
                m_videoUnits.put(placementID, new AdsAdmobVideoUnit(m_activity, placementID));
            }
            m_videoUnits.get(placementID).startLoad();
        }else if(adsType == AdsGroupController.AdsType.Page){
            AdsAdmobPageUnit unit = m_pageUnits.get(placementID);
            // A broken page unit refuses to load again, so it is replaced by a fresh one for this
            // placement.
            if(unit == null || unit.isBroken()){
                unit = new AdsAdmobPageUnit(m_activity, placementID);
                m_pageUnits.put(placementID, unit);
            }
            unit.startLoad();
        }
    }

    public static void showAds(AdsGroupController.AdsType adsType, int unitID, String placementID){
        if(!m_isInit) return;
        // When no ad is ready, the show ends at once with completed false. This covers a placement
        // never loaded and any type other than Video or Page. It also lets AdsGroupController
        // lower the cancel flag it raised before the show.
        if(!isAdsReady(adsType, placementID)){
            onAdsClosed(unitID, false, adsType);
        }else if(adsType == AdsGroupController.AdsType.Video){
            m_videoUnits.get(placementID).startShow(unitID);
        }else{
            // Reaching here means the type is Page, because isAdsReady returns false for every
            // type except Video and Page.
            m_pageUnits.get(placementID).startShow(unitID);
        }
    }

    public static void doAdsClose(AdsGroupController.AdsType adsType, String placementID){
        if(!m_isInit) return;
        if(adsType == AdsGroupController.AdsType.Video && m_videoUnits.containsKey(placementID)){
            m_videoUnits.get(placementID).close();
        }else if(adsType == AdsGroupController.AdsType.Page && m_pageUnits.containsKey(placementID)){
            m_pageUnits.get(placementID).close();
        }
    }

    public static void onAdsClosed(int unitID, boolean completed, AdsGroupController.AdsType adsType){
        AdsGroupController.onAdsClosed(unitID, completed, adsType);
    }

    public static void destroy() {
        if (!m_isInit) return;
        // m_isInit stays true, so a later loadAds rebuilds units from scratch.
        m_videoUnits.clear();
        m_pageUnits.clear();
        AdsAdmobVideoUnit.destroy();
    }

    public static void pause() {
        if (!m_isInit) return;
        AdsAdmobVideoUnit.pause();
    }

    public static void resume() {
        if (!m_isInit) return;
        AdsAdmobVideoUnit.resume();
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
