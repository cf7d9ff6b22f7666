package com.ralvalix.jkezt.view;

import android.support.v4.view.ViewPager;

// a page-change listener that only cares about the selected page
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    default void onPageScrollStateChanged(int state) {
    }
}
