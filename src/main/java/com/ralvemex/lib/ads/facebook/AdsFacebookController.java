package com.ralvemex.lib.ads.facebook;

import android.app.Activity;

import com.ralvemex.lib.ads.AdsGroupController;

import java.util.HashMap;

public class AdsFacebookController
{
	// member
	private static boolean m_isInit = false;
	private static Activity m_activity = null;

	private static HashMap<String, AdsFacebookPageUnit> m_pageUnits = null;
	private static HashMap<String, AdsFacebookVideoUnit> m_videoUnits = null;

	// public function
	public static void init(final Activity activity)
	{
		// A repeated call returns at once and leaves existing state as it is.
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
		if (!m_isInit) return;

	}

	public static void destroyAds(AdsGroupController.AdsType adsType, String unitID)
	{
		// Like the other entry points, this is ignored before init.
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
		// willRetry is passed on unchanged.
		AdsGroupController.onAdsLoadError(adsID, willRetry);
	}

	public static void onAdsClosed(int adsGroupId, boolean rewarded, AdsGroupController.AdsType adsType)
	{

	}


	public static void destroy()
	{
		if (!m_isInit) return;
	}

}
