/*
 * Tracks pager selections so UaMain knows which way the user is paging. A selection above the
 * previous startPage sets loadDirection to 0, and any other selection sets it to 1. The other two
 * callbacks only log.
 */
package com.ralvalix.jkezt.health.ua;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

final class UaMainPageChangeListener implements ViewPager.OnPageChangeListener {
	final UaMain main;

	UaMainPageChangeListener(UaMain uaMain) {
		this.main = uaMain;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		LogUtils.d("UaMain", "onPageScrollStateChanged:" + state);
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
		LogUtils.d("UaMain", "onPageScrolled:" + position);
	}

	@Override
	public final void onPageSelected(int position) {
		LogUtils.d("UaMain", "onPageSelected:" + position);
		// Moving from page 2 to page 3 gives 0; reselecting the same page counts as not greater
		// and gives 1.
		if (position > this.main.startPage) {
			this.main.loadDirection = 0;
		} else {
			this.main.loadDirection = 1;
		}
		// startPage is updated after the comparison so the next selection compares against this
		// one.
		this.main.startPage = position;
	}
}
