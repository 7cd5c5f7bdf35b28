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
		// A repeated call returns at once, so state set up by an earlier successful init is never
		// reset here.
		if (m_isInit) return;

	}

	public static boolean isAdsReady(AdsGroupController.AdsType adsType, String unitID)
	{
		// Before init no unit counts as ready, whatever the type or id.
		if (!m_isInit) return false;

		return false;
	}

	public static void loadAds(AdsGroupController.AdsType adsType, String unitID)
	{
		// Calls before init are ignored, so nothing starts loading.
		if (!m_isInit) return;

	}

	public static void showAds(AdsGroupController.AdsType adsType, int groupID, String unitID)
	{
		if (!m_isInit) return;

	}

	public static void doAdsClose(AdsGroupController.AdsType adsType, String unitID)
	{
		if (!m_isInit) return;

	}


	// callback function
	public static void onAdsReady(String adsID)
	{
		// Callbacks skip the m_isInit check and always forward to AdsGroupController.
		AdsGroupController.onAdsReady(adsID);
	}

	public static void onAdsLoadError(String adsID, boolean willRetry)
	{
		AdsGroupController.onAdsLoadError(adsID, willRetry);
	}

	/**
	 * The group id and reward flag are passed through unchanged.
	 */
	public static void onAdsClosed(int adsGroupId, boolean rewarded, AdsGroupController.AdsType adsType)
	{
		AdsGroupController.onAdsClosed(adsGroupId, rewarded, adsType);
	}

	public static void destroy()
	{
		if (!m_isInit) return;
	}

}
