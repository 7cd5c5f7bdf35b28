/*
 * Wraps one AdNetwork placement and tracks its state in three flags. startLoad sets m_isInLoad. A
 * loaded ad clears it and sets m_isReady, while a failed load clears it and sets m_isBroken, which
 * nothing resets. startShow records the group id that the close callback later passes to
 * AdsAppLovinController, and closing clears m_isReady, so the ad must be loaded again before the
 * next show.
 */
package com.ralvemex.lib.ads.applovin;

import android.content.Context;
import android.util.Log;

import com.adnetwork.AdNetwork;
import com.ralvemex.lib.ads.AdsGroupController;

public class AdsAppLovinPageUnit
{
	AdsAppLovinPageUnit(Context context, String placementID)
	{
		// member
		m_context = context;
		m_placementID = placementID;

		m_ad = new AdNetwork(m_context, m_placementID, new AdNetwork.Listener()
		{
			@Override
			public void onAdLoaded()
			{
				m_isInLoad = false;
				m_isReady = true;
				AdsAppLovinController.onAdsReady(m_placementID);
			}

			@Override
			public void onAdFailed(String error)
			{
				Log.d(m_logTag, "onAdFailed: " + error);
				m_isInLoad = false;
				m_isBroken = true;
				// isBroken() is true at this point, so willRetry is reported as true; the
				// controller swaps in a new unit on the next loadAds.
				AdsAppLovinController.onAdsLoadError(m_placementID, isBroken());
			}

			@Override
			public void onAdOpened()
			{
			}

			@Override
			public void onAdClosed(boolean completed)
			{
				m_isReady = false;
				AdsAppLovinController.onAdsClosed(m_unitID, completed, m_adsType);
			}
		});
	}

	// member
	private boolean m_isInLoad = false;
	private boolean m_isReady = false;
	private boolean m_isBroken = false;

	private int m_unitID = 0;
	private String m_logTag = "AdsAppLovinPageUnit";
	private AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Page;
	private Context m_context = null;
	private String m_placementID = null;
	private AdNetwork m_ad = null;


	public boolean isReady()
	{
		return m_isReady;
	}

	public boolean isBroken()
	{
		return m_isBroken;
	}

	public int getUnitID()
	{
		return m_unitID;
	}



	public void startLoad()
	{
		// Repeat calls during a load and any call after a failure do nothing.
		if (m_isInLoad || m_isBroken)
		{
			return;
		}
		m_isInLoad = true;
		m_ad.load();
	}

	public void startShow(int adsGroupId)
	{
		m_unitID = adsGroupId;
		m_ad.show();
	}

	public void close()
	{
		m_ad.close();
	}



}
