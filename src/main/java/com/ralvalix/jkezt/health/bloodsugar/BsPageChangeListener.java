/*
 * Tracks pager movement for BsMain: the scroll callbacks only log, while each page selection
 * records in loadDirection which way the user moved.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

final class BsPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final BsMain activity;
	
	BsPageChangeListener(BsMain main) {
		activity = main;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		LogUtils.d("BsMain", "onPageScrollStateChanged:".concat(String.valueOf(state)));
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LogUtils.d("BsMain", "onPageScrolled:".concat(String.valueOf(position)));
	}

	@Override
	public final void onPageSelected(int position) {
		LogUtils.d("BsMain", "onPageSelected:".concat(String.valueOf(position)));
		// A higher index than startPage sets 0, an equal or lower one sets 1; from startPage 3,
		// selecting 4 gives 0 and selecting 2 gives 1.
		if (position > activity.startPage)
			activity.loadDirection = 0;
		else
			activity.loadDirection = 1;
		// startPage is updated after the comparison so the next selection compares against this
		// page.
		activity.startPage = position;
	}
}
