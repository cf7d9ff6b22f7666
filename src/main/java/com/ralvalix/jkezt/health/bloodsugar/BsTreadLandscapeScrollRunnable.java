package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.health.HealthThresholds;

final class BsTreadLandscapeScrollRunnable implements Runnable {
    final BsTreadLandscape landscape;

    BsTreadLandscapeScrollRunnable(BsTreadLandscape bsTreadLandscape) {
        this.landscape = bsTreadLandscape;
    }

    @Override
    public final void run() {
        // Needs more than five points. It steps chartWidth / visibleItemCount per point toward
        // the last one; 600 / 6 × 9 = 900 for ten points.
        if (this.landscape.allData.size() > 5) {
            this.landscape.scrollView.scrollTo((int) ((this.landscape.chartWidth / HealthThresholds.visibleItemCount) * (this.landscape.allData.size() - 1)), 0);
        }
    }
}
