/*
 * Runs once after the chart's header scroller is laid out. It stores the chart size in
 * HealthThresholds and spaces the points so that visibleItemCount points span the width. It then
 * redraws the chart and posts the delayed task.
 */
package com.ralvalix.jkezt.health.ua;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class UaTreadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final UaTread tread;

    UaTreadLayoutListener(UaTread uaTread) {
        this.tread = uaTread;
    }

    @Override
    public final void onGlobalLayout() {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            this.tread.headerScroll.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            this.tread.headerScroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // Takes 38 px off the scroller width for the chart.
        HealthThresholds.chartWidth = this.tread.headerScroll.getWidth() - 38;
        HealthThresholds.chartHeight = this.tread.headerScroll.getHeight();
        // visibleItemCount points leave one gap fewer; a 638 px scroller gives a 600 px chart, and
        // with 7 visible items the spacing is 100 px.
        this.tread.itemWidth = HealthThresholds.chartWidth / (HealthThresholds.visibleItemCount - 1);
        this.tread.updateChart(this.tread.dataList);
        // The chart is drawn before the task is posted, 100 ms later.
        this.tread.postDelayedTask(100);
    }
}
