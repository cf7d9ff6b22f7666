/*
 * Defers one page load for BsTread. When run, it calls BsApi.loadPage with the stored page and
 * date and hands the result to a BsTreadLoadCallback for the same page.
 */
package com.ralvalix.jkezt.health.bloodsugar;

final class BsTreadLoadRunnable implements Runnable {

    final BsTread tread;
    private final String date;
    private final boolean isMonth;
    private final int page;

    BsTreadLoadRunnable(BsTread bsTread, int page, String date) {
        this.tread = bsTread;
        this.page = page;
        this.date = date;
        this.isMonth = false;
    }

    @Override
    public final void run() {
        BsApi.loadPage(this.tread, this.page, this.date, new BsTreadLoadCallback(this, this.page));
    }
}
