/*
 * Runs once after the landscape chart's scroll view is first laid out. It unregisters itself,
 * stores the chart size on BsTreadLandscape, redraws from filteredData and asks for a delayed
 * refresh.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

final class BsTreadLandscapeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BsTreadLandscape landscape;

    BsTreadLandscapeLayoutListener(BsTreadLandscape bsTreadLandscape) {
        this.landscape = bsTreadLandscape;
    }

    @Override
    public final void onGlobalLayout() {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            this.landscape.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.landscape.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // Both size fields are set before updateChart and delayedRefresh run, so those calls see
        // the measured values; a 638 px wide view gives a chartWidth of 600.
        this.landscape.chartWidth = this.landscape.scrollView.getWidth() - 38;
        this.landscape.threadHeight = this.landscape.scrollView.getHeight();
        this.landscape.updateChart(this.landscape.filteredData);
        this.landscape.delayedRefresh();
    }
}
