/*
 * Handler whose messages carry a target page index in what. Each message moves viewPager to that
 * page with smooth scrolling.
 */
package com.ralvalix.jkezt.health.human;

import android.os.Handler;
import android.os.Message;

final class PageHandler extends Handler
{
	/** Outer field. */
	final HumanMain main;
	
	/**
	 * Constructor.
	 * @param main Outer scope.
	 */
	PageHandler(final HumanMain main)
	{
		// The no-argument Handler constructor binds to the Looper of the thread that creates it.
		super();
		this.main = main;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		main.viewPager.setCurrentItem(msg.what, true);
		super.handleMessage(msg);
	}
}
