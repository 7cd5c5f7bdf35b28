/*
 * Static registry keeping at most one page unit and one video unit per placement id, created
 * lazily by loadAds. isAdsReady, loadAds, showAds, doAdsClose and destroy return early, or false,
 * until init has run, and a second init call is ignored, so the first activity is kept. Units
 * report back through onAdsReady, onAdsLoadError and onAdsClosed, which forward unchanged to
 * AdsGroupController.
 */
package com.ralvemex.lib.ads.applovin;

import android.app.Activity;

import com.ralvemex.lib.ads.AdsGroupController;

import java.util.HashMap;

public class AdsAppLovinController
{
	// member
	private static boolean m_isInit = false;
	private static Activity m_activity = null;

	private static HashMap<String, AdsAppLovinPageUnit> m_pageUnits = null;
	private static HashMap<String, AdsAppLovinVideoUnit> m_videoUnits = null;

	// public function
	public static void init(final Activity activity, String initParam)
	{
		if (m_isInit) return;

		m_activity = activity;
		m_pageUnits = new HashMap<>();
		m_videoUnits = new HashMap<>();
		m_isInit = true;
	}

	public static boolean isAdsReady(AdsGroupController.AdsType adsType, String unitID)
	{
		if (!m_isInit) return false;

		if (adsType == AdsGroupController.AdsType.Page)
		{
			AdsAppLovinPageUnit unit = m_pageUnits.get(unitID);
			return unit != null && unit.isReady();
		}
		if (adsType == AdsGroupController.AdsType.Video)
		{
			AdsAppLovinVideoUnit unit = m_videoUnits.get(unitID);
			return unit != null && unit.isReady();
		}
		return false;
	}

	public static void loadAds(AdsGroupController.AdsType adsType, String unitID)
	{
		if (!m_isInit) return;

		if (adsType == AdsGroupController.AdsType.Page)
		{
			AdsAppLovinPageUnit unit = m_pageUnits.get(unitID);
			// A broken unit never loads again, so it is replaced by a fresh one here; a healthy
			// existing unit just gets startLoad, which ignores calls while a load is in flight.
			if (unit == null || unit.isBroken())
			{
				unit = new AdsAppLovinPageUnit(m_activity, unitID);
				m_pageUnits.put(unitID, unit);
			}
			unit.startLoad();
		}
		else if (adsType == AdsGroupController.AdsType.Video)
		{
			AdsAppLovinVideoUnit unit = m_videoUnits.get(unitID);
			if (unit == null || unit.isBroken())
			{
				unit = new AdsAppLovinVideoUnit(m_activity, unitID);
				m_videoUnits.put(unitID, unit);
			}
			unit.startLoad();
		}
	}

	public static void showAds(AdsGroupController.AdsType adsType, int groupID, String unitID)
	{
		if (!m_isInit) return;

		// An unknown id, a unit still loading or a broken unit all land here, firing the closed
		// callback at once with rewarded false so the caller still gets a close result.
		if (!isAdsReady(adsType, unitID))
		{
			onAdsClosed(groupID, false, adsType);
		}
		else if (adsType == AdsGroupController.AdsType.Page)
		{
			m_pageUnits.get(unitID).startShow(groupID);
		}
		else
		{
			m_videoUnits.get(unitID).startShow(groupID);
		}
	}

	public static void doAdsClose(AdsGroupController.AdsType adsType, String unitID)
	{
		if (!m_isInit) return;

		if (adsType == AdsGroupController.AdsType.Page && m_pageUnits.containsKey(unitID))
		{
			m_pageUnits.get(unitID).close();
		}
		else if (adsType == AdsGroupController.AdsType.Video && m_videoUnits.containsKey(unitID))
		{
			m_videoUnits.get(unitID).close();
		}
	}


	// callback function
	public static void onAdsReady(String adsID)
	{
		AdsGroupController.onAdsReady(adsID);
	}

	public static void onAdsLoadError(String adsID, boolean willRetry)
	{
		AdsGroupController.onAdsLoadError(adsID, willRetry);
	}

	public static void onAdsClosed(int adsGroupId, boolean rewarded, AdsGroupController.AdsType adsType)
	{
		AdsGroupController.onAdsClosed(adsGroupId, rewarded, adsType);
	}

	public static void destroy()
	{
		if (!m_isInit) return;

		// Clears both maps but leaves m_isInit set, so later loadAds calls rebuild units with the
		// kept activity.
		m_pageUnits.clear();
		m_videoUnits.clear();
	}

}
