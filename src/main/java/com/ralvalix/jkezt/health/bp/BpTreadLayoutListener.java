/*
 * Waits for the trend scroll view's layout to learn its size, then sizes and draws the strip and
 * schedules the scroll restore.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

final class BpTreadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BpTreadLandscape landscape;

    BpTreadLayoutListener(BpTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself so it runs only once; below Jelly Bean only the older
        // removal method exists.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            landscape.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            landscape.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // The strip width is the view width less 38, e.g. a width of 1000 gives 962.
        landscape.baseWidth = landscape.scrollView.getWidth() - 38;
        landscape.unitHeight = landscape.scrollView.getHeight();
        landscape.updateScrollStrip(landscape.filteredData);
        landscape.scheduleScrollRestore();
    }
}
