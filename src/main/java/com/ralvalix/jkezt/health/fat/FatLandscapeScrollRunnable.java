/*
 * Scrolls the landscape chart horizontally toward the last record, but only when there are more
 * than five records.
 */
package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.health.HealthThresholds;

final class FatLandscapeScrollRunnable implements Runnable {
    final FatTreadLandscape landscape;


    FatLandscapeScrollRunnable(FatTreadLandscape treadLandscape) {
        this.landscape = treadLandscape;
    }

    @Override
    public final void run() {
        if (this.landscape.dataList.size() > 5) {
            // The offset is viewWidth / visibleItemCount per item times the last index, so 100 per
            // item with 8 records gives 700.
            this.landscape.scrollView.scrollTo((int) (this.landscape.viewWidth / HealthThresholds.visibleItemCount * (this.landscape.dataList.size() - 1)), 0);
        }
    }
}
