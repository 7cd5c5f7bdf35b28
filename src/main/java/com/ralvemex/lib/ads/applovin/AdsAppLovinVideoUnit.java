package com.ralvemex.lib.ads.applovin;

import android.content.Context;

import com.ralvemex.lib.ads.AdsGroupController;

public class AdsAppLovinVideoUnit
{
	AdsAppLovinVideoUnit(Context context, String placementID)
	{
		// member
		m_context = context;
		m_placementID = placementID;

	}

	// member
	private boolean m_isInLoad = false;
	private boolean m_isReady = false;
	private boolean m_isBroken = false;
	/**
	 * Starts false for every new unit.
	 */
	private boolean m_isCompleted = false;

	/**
	 * getUnitID returns this value, which starts at 0.
	 */
	private int m_unitID = 0;
	private String m_logTag = "AdsAppLovinVideoUnit";
	private AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Video;
	private Context m_context = null;
	private String m_placementID = null;


	public void startLoad()
	{
		// Nothing starts while a load is in flight or once the unit is marked broken, so a broken
		// unit is never reloaded here.
		if (m_isInLoad || m_isBroken)
		{
			return;
		}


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

	}

}
