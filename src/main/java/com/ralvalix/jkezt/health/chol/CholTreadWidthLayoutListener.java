/*
 * Measures the chart's scroll container once it is laid out, removing itself so it runs once.
 * chartWidth is the width less 38, and each column takes chartWidth divided by one less than
 * visibleItemCount. A 638-wide view with visibleItemCount 6 gives a chartWidth of 600 and columns
 * of 120. The chart is then drawn from displayList, and a task is posted with delay argument 100.
 */
package com.ralvalix.jkezt.health.chol;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class CholTreadWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CholTread tread;

    CholTreadWidthLayoutListener (final CholTread tread) {
        this.tread = tread;
    }

    @Override
    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public final void onGlobalLayout() {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            tread.horizontalScroll.getViewTreeObserver().
                    removeGlobalOnLayoutListener(this);
        } else {
            tread.horizontalScroll.getViewTreeObserver().
                    removeOnGlobalLayoutListener(this);
        }
        HealthThresholds.chartWidth = tread.horizontalScroll.getWidth();
        HealthThresholds.chartWidth -= 38;
        HealthThresholds.chartHeight = tread.horizontalScroll.getHeight();

        tread.columnWidth = HealthThresholds.chartWidth / (HealthThresholds.visibleItemCount - 1);

        CholTread.showThreadView(tread, tread.displayList);
        CholTread.postDelayedTask(tread, 100);
    }
}
