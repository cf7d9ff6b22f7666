/*
 * Opens the landscape chart, passing the tread activity and its current records list.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;

final class LandscapeOpenClickListener implements View.OnClickListener
{
	/** Outer field. */
	final HumanTread tread;
	
	/**
	 * Constructor.
	 * 
	 * @param tread Outer scope.
	 */
	LandscapeOpenClickListener(final HumanTread tread)
	{
		super();
		this.tread = tread;
	}
	
	@Override
	public void onClick(final View arg0)
	{
		HumanTreadLandscape.start(tread, tread.records);
	}
	
}
