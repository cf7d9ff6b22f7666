package com.ralvalix.jkezt.health.chol;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

final class CholMainPageChangeListener implements ViewPager.OnPageChangeListener {
	final CholMain main;

    CholMainPageChangeListener(final CholMain main) {
        this.main = main;
    }

    @Override
    public final void onPageScrollStateChanged(final int arg0) {
        LogUtils.d("CholMain", "onPageScrollStateChanged:" + arg0);
    }

    @Override
    public final void onPageScrolled(final int arg0, final float arg1, final int arg2) {
        LogUtils.d("CholMain", "onPageScrolled:" + arg0);
    }

    /**
     * direction becomes 0 when the selected index grows and 1 otherwise, including reselecting the
     * same page; initialPage then tracks the new index.
     */
    @Override
    public final void onPageSelected(final int arg0) {
        LogUtils.d("CholMain", "onPageSelected:" + arg0);
        if (arg0 > main.initialPage) {
            main.direction = 0;
        } else {
            main.direction = 1;
        }
        main.initialPage = arg0;
    }
}
