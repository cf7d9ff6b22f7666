/*
 * Tracks the swipe direction of the main pager in pagerMode. Selecting a page above the previous
 * one sets 0, and any other selection sets 1. The new position is then stored as initialPage for
 * the next comparison. The scroll callbacks only log.
 */
package com.ralvalix.jkezt.health.human;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

final class PageChangeListener implements ViewPager.OnPageChangeListener
{
	/** Outer field. */
	final HumanMain main;
	
	/**
	 * Constructor.
	 * @param main Outer scope.
	 */
	PageChangeListener(final HumanMain main)
	{
		super();
		this.main = main;
	}
	
	@Override
	public void onPageSelected(final int position)
	{
		LogUtils.d("HumanMain", "onPageSelected:" + position);
		// Example: with initialPage 2, selecting 3 gives 0, while selecting 1 or 2 gives 1.
		if (position > main.initialPage)
		{
			main.pagerMode = 0;
		}
		else
		{
			main.pagerMode = 1;
		}
		
		main.initialPage = position;
		
	}

	@Override
	public void onPageScrolled(final int position,
			final float positionOffset, final int positionOffsetPixels)
	{
		LogUtils.d("HumanMain", "onPageScrolled:" + position);
	}

	@Override
	public void onPageScrollStateChanged(final int viewIndex)
	{
		LogUtils.d("HumanMain", "onPageScrollStateChanged:" + viewIndex);
	}
}
