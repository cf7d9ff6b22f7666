/*
 * Scrolls the trend strip horizontally towards its last record, using the width stored after
 * layout.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.health.HealthThresholds;

final class ScrollToEndRunnable implements Runnable {
    final BpTreadLandscape landscape;

    ScrollToEndRunnable(BpTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void run() {
        // With 5 or fewer records nothing scrolls; otherwise the offset is baseWidth divided by
        // visibleItemCount times the last index.
        if (landscape.allData.size() > 5) {
            landscape.scrollView.scrollTo((int) (landscape.baseWidth / HealthThresholds.visibleItemCount * (landscape.allData.size() - 1)), 0);
        }
    }
}
