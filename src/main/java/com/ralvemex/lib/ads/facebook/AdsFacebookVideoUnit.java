package com.ralvemex.lib.ads.facebook;

import android.content.Context;

import com.ralvemex.lib.ads.AdsGroupController;

public class AdsFacebookVideoUnit
{
	AdsFacebookVideoUnit(Context context, String placementID)
	{

	}

	// member
	private boolean m_isInLoad = false;
	/**
	 * Ready and broken start false, so a new unit reports neither.
	 */
	private boolean m_isReady = false;
	private boolean m_isBroken = false;

	/**
	 * getUnitID returns this value, which starts at 0.
	 */
	private int m_unitID = 0;
	private boolean m_isCompleted = false;
	private String m_logTag = "AdsFacebookVideoUnit";
	/**
	 * This unit always reports the Video ads type.
	 */
	private AdsGroupController.AdsType m_adsType = AdsGroupController.AdsType.Video;


	public void startLoad()
	{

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
