package com.ralvemex.lib.ads.admob;

import android.content.Context;

import com.ralvemex.lib.ads.AdsGroupController;

/**
 * Every field except m_placementID is static, so all instances share one ready flag, unit ID and
 * context. isReady returns the same value for every instance.
 */
public class AdsAdmobVideoUnit {

    public boolean isReady() {
        return m_isReady;
    }
    public int getUnitID() {
        return m_unitID;
    }
    AdsAdmobVideoUnit(Context context, String placementID) {}
    public static void destroy() {}
    public static void pause() {}
    public static void resume() {}
    public void startLoad() {}
    public void startShow(int unitID) {}
    private static boolean m_isInLoad = false;
    private static boolean m_isReady = false;
    private static boolean m_isCompleted = false;
    private static int m_unitID = 0;
    private static AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Video;
    private static String m_logTag = "AdsAdmobVideoUnit";
    private static String m_lastPlacementID = "";
    private static Context m_context;
    /**
     * The only per-instance field; it starts as null.
     */
    private String m_placementID = null;
}
