package com.ralvemex.lib.ads.admob;

import android.content.Context;

import com.ralvemex.lib.ads.AdsGroupController;

/**
 * Each instance keeps its own ready, broken and unit ID state, starting as false, false and 0.
 */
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
    /**
     * Package-private, so only classes in this package can create page units.
     */
    AdsAdmobPageUnit(Context context, String placementID) {}
    public void startLoad() {}
    public void startShow(int unitID) {}
    private boolean m_isInLoad = false;
    private boolean m_isReady = false;
    private boolean m_isBroken = false;
    private int m_unitID = 0;
    private String m_logTag = "AdsAdmobPageUnit";
    private AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Page;
}
