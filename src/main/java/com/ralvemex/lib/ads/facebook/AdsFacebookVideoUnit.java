/*
 * Wraps one AdNetwork video placement, capturing the placement id in the listener. Its load flags
 * behave like the page unit's: in flight, then ready on success or permanently broken on failure.
 * startShow records the group id used later. On close, the network's completion flag is stored in
 * m_isCompleted and forwarded as the rewarded argument to AdsFacebookController.
 */
package com.ralvemex.lib.ads.facebook;

import android.content.Context;
import android.util.Log;

import com.adnetwork.AdNetwork;
import com.ralvemex.lib.ads.AdsGroupController;

public class AdsFacebookVideoUnit
{
	AdsFacebookVideoUnit(Context context, String placementID)
	{
		m_ad = new AdNetwork(context, placementID, new AdNetwork.Listener()
		{
			@Override
			public void onAdLoaded()
			{
				m_isInLoad = false;
				m_isReady = true;
				AdsFacebookController.onAdsReady(placementID);
			}

			@Override
			public void onAdFailed(String error)
			{
				Log.d(m_logTag, "onAdFailed: " + error);
				m_isInLoad = false;
				m_isBroken = true;
				AdsFacebookController.onAdsLoadError(placementID, isBroken());
			}

			@Override
			public void onAdOpened()
			{
			}

			@Override
			public void onAdClosed(boolean completed)
			{
				m_isReady = false;
				// The completion reported by the network becomes the rewarded value the group
				// controller receives.
				m_isCompleted = completed;
				AdsFacebookController.onAdsClosed(m_unitID, m_isCompleted, m_adsType);
			}
		});
	}

	// member
	private boolean m_isInLoad = false;
	private boolean m_isReady = false;
	private boolean m_isBroken = false;

	private int m_unitID = 0;
	private boolean m_isCompleted = false;
	private String m_logTag = "AdsFacebookVideoUnit";
	private AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Video;
	private AdNetwork m_ad = null;


	public void startLoad()
	{
		// Returns early during a load and after any failure; only a new unit can load again.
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
