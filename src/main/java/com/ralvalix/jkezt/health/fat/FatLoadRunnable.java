/*
 * Deferred task that fetches one page of FatTread records for a date key through
 * FatAdapter.fetchFatPage and hands the results to a FatLoadCallback for the same page.
 */
package com.ralvalix.jkezt.health.fat;

final class FatLoadRunnable implements Runnable {
    private final String dateKey;
    private final int page;
    private final boolean reset;
    final FatTread tread;


    FatLoadRunnable(FatTread tread, int page, String dateKey) {
        this.tread = tread;
        this.page = page;
        this.dateKey = dateKey;
        this.reset = false;
    }

    @Override
    public final void run() {
        FatAdapter.fetchFatPage(this.tread, this.page, this.dateKey, new FatLoadCallback(this, this.page));
    }
}
