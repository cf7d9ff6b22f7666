/*
 * While loading is set and more than five records are shown, scrolls the chart to columnWidth
 * times the record count minus two; 8 records with columns of 100 give 600.
 */
package com.ralvalix.jkezt.health.chol;

final class CholTreadScrollToEndTask implements Runnable {
    final CholTread tread;

    CholTreadScrollToEndTask (final CholTread tread) {
        this.tread = tread;
    }

    @Override
    public final void run() {
        if (tread.loading) {
            if (tread.displayList.size() > 2 + 3) {
                final int left = (int) (tread.columnWidth * (tread.displayList.size() - 2));
                tread.horizontalScroll.scrollTo(left, 0);
            }
        }
    }
}
