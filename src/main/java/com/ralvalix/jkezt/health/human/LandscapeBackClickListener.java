/*
 * Back button for the landscape chart: it finishes the activity and then applies the closing
 * transition.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class LandscapeBackClickListener implements View.OnClickListener
{
	/** Outer field. */
	final HumanTreadLandscape landscape;
	
	/**
	 * Keeps the landscape activity so that the click can close it.
	 */
	LandscapeBackClickListener(final HumanTreadLandscape landscape)
	{
		super();
		this.landscape = landscape;
	}

	@Override
	public void onClick(final View arg0)
	{
		landscape.finish();
		ActivityUtils.closeTransition(landscape);
	}
	
}
