/*
 * Waits for the landscape scroll view's first layout to learn its size, then draws the chart and
 * schedules the refresh.
 */
package com.ralvalix.jkezt.health.fat;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

final class FatLandscapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FatTreadLandscape landscape;


    FatLandscapeLayoutListener(FatTreadLandscape treadLandscape) {
        this.landscape = treadLandscape;
    }

    @Override
    public final void onGlobalLayout() {
        // removeOnGlobalLayoutListener only exists from API 16 on
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            this.landscape.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.landscape.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // The usable width is the measured width less 38 pixels. viewWidth and viewHeight must be
        // set before updateThreadViews draws with them.
        this.landscape.viewWidth = this.landscape.scrollView.getWidth() - 38;
        this.landscape.viewHeight = this.landscape.scrollView.getHeight();
        this.landscape.updateThreadViews();
        this.landscape.scheduleRefresh();
    }
}
