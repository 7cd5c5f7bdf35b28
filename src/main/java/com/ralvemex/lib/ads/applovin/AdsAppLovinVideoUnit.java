/*
 * Wraps one AdNetwork video placement with the same load flags as the page unit: startLoad marks a
 * load in flight, success marks the unit ready, and failure marks it broken for good. startShow
 * stores the group id used by the close callback. On close, the network's completion flag is kept
 * in m_isCompleted and sent to AdsAppLovinController as the rewarded result, for example a video
 * skipped early passing false.
 */
package com.ralvemex.lib.ads.applovin;

import android.content.Context;
import android.util.Log;

import com.adnetwork.AdNetwork;
import com.ralvemex.lib.ads.AdsGroupController;

public class AdsAppLovinVideoUnit
{
	AdsAppLovinVideoUnit(Context context, String placementID)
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
				// Stored before the callback so the forwarded rewarded value is the one just
				// reported.
				m_isCompleted = completed;
				AdsAppLovinController.onAdsClosed(m_unitID, m_isCompleted, m_adsType);
			}
		});
	}

	// member
	private boolean m_isInLoad = false;
	private boolean m_isReady = false;
	private boolean m_isBroken = false;
	private boolean m_isCompleted = false;

	private int m_unitID = 0;
	private String m_logTag = "AdsAppLovinVideoUnit";
	private AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Video;
	private Context m_context = null;
	private String m_placementID = null;
	private AdNetwork m_ad = null;


	public void startLoad()
	{
		// Skipped while loading or once broken; recovery needs a new unit from the controller.
		if (m_isInLoad || m_isBroken)
		{
			return;
		}
		m_isInLoad = true;
		m_ad.load();
	}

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
