/*
 * Measures the BsTread chart's scroll view once after layout and stores the size in the shared
 * HealthThresholds. It derives the column width, redraws from filteredData and posts a refresh
 * after 100 ms.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class BsTreadWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BsTread tread;

    BsTreadWidthLayoutListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onGlobalLayout() {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            this.tread.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.tread.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        HealthThresholds.chartWidth = this.tread.scrollView.getWidth() - 38;
        HealthThresholds.chartHeight = this.tread.scrollView.getHeight();
        // With visibleItemCount points on screen there are one fewer gaps between them, so a 600
        // px chart with 6 points gives 120 px columns.
        this.tread.columnWidth = HealthThresholds.chartWidth / (HealthThresholds.visibleItemCount - 1);
        this.tread.updateChart(this.tread.filteredData);
        this.tread.postRefresh(100);
    }
}
