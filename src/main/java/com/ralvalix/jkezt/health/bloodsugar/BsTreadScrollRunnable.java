/*
 * While BsTread is loading and has more than five filtered points, this scrolls the chart to
 * columnWidth times (count − 2). Ten points with 120 px columns give x = 960.
 */
package com.ralvalix.jkezt.health.bloodsugar;

final class BsTreadScrollRunnable implements Runnable {
    final BsTread tread;

    BsTreadScrollRunnable(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void run() {
        if (this.tread.isLoading && this.tread.filteredData.size() > 5) {
            this.tread.scrollView.scrollTo((int) (this.tread.columnWidth * (this.tread.filteredData.size() - 2)), 0);
        }
    }
}
