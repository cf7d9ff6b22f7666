/*
 * One-shot layout listener that sizes the FatTread chart once its scroll view is measured. It
 * removes itself, then stores the chart width as the view width less 38, and the chart height.
 * Item width is that width divided by visibleItemCount minus 1, so 638 wide with a count of 7
 * gives 100. It then lays out the views and schedules a refresh after 100 ms.
 */
package com.ralvalix.jkezt.health.fat;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class ThreadWidthLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    final FatTread owner;

    ThreadWidthLayoutListener(FatTread fatTread) {
        this.owner = fatTread;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onGlobalLayout() {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
            owner.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            owner.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        HealthThresholds.chartWidth = (owner.scrollView.getWidth() - 38);
        HealthThresholds.chartHeight = owner.scrollView.getHeight();
        owner.itemWidth = (HealthThresholds.chartWidth / (HealthThresholds.visibleItemCount - 1));
        owner.layoutViews();
        this.owner.scheduleRefresh(100);
    }
}
