/*
 * Tracks which way the BpMain pager moved, for BpFetchRecordsCallback and BpCarouselListener to
 * read. The scroll callbacks only log.
 */
package com.ralvalix.jkezt.health.bp;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

final class BpPageChangeListener implements ViewPager.OnPageChangeListener {
    final BpMain main;

    BpPageChangeListener(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        LogUtils.d("BpMain", "onPageScrollStateChanged:" + state);
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset,
                                     final int positionOffsetPixels) {
        LogUtils.d("BpMain", "onPageScrolled:" + position);
    }

    @Override
    public final void onPageSelected(final int position) {
        LogUtils.d("BpMain", "onPageSelected:" + position);
        // Selecting a higher page sets direction 0, and any other page sets 1, equal pages
        // included. Example: with initialPage 3, selecting 4 gives 0 and selecting 3 gives 1.
        if (position > this.main.initialPage) {
            this.main.scrollDirection = 0;
        } else {
            this.main.scrollDirection = 1;
        }

        // Storing the position makes the next selection compare against this page.
        this.main.initialPage = position;
    }
}
