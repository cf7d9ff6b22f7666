/*
 * While loading with more than five points, scrolls the chart header to itemWidth × (size − 2);
 * e.g. 8 points at 50 px scroll to 300.
 */
package com.ralvalix.jkezt.health.ua;

/** 滚动图表 */
final class UaTreadScrollRunnable implements Runnable {

    final UaTread tread;

    UaTreadScrollRunnable(UaTread tread) {
        this.tread = tread;
    }

    @Override
    public final void run() {
        if (tread.loading && tread.dataList.size() > 5) {
            tread.headerScroll.scrollTo((int) (tread.itemWidth * (tread.dataList.size() - 2)), 0);
        }
    }
}
