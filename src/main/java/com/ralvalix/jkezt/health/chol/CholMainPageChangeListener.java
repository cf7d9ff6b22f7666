/*
 * Records the swipe direction on the main screen from page selections. A position above the last
 * one sets direction 0, any other position sets 1, and the position is kept for the next
 * comparison. From page 2, selecting 3 gives 0, and selecting 1 or 2 gives 1. The scroll callbacks
 * only log.
 */
package com.ralvalix.jkezt.health.chol;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

final class CholMainPageChangeListener implements ViewPager.OnPageChangeListener {
	final CholMain main;

    CholMainPageChangeListener(final CholMain main) {
        this.main = main;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        LogUtils.d("CholMain", "onPageScrollStateChanged:" + state);
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        LogUtils.d("CholMain", "onPageScrolled:" + position);
    }

    @Override
    public final void onPageSelected(final int position) {
        LogUtils.d("CholMain", "onPageSelected:" + position);
        if (position > main.initialPage) {
            main.direction = 0;
        } else {
            main.direction = 1;
        }
        main.initialPage = position;
    }
}
