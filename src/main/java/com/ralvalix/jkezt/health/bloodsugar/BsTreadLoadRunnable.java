package com.ralvalix.jkezt.health.bloodsugar;

final class BsTreadLoadRunnable implements Runnable {

    final BsTread tread;
    private final String date;
    private final boolean isMonth;
    private final int type;

    /**
     * The int goes to BsApi.loadPage and to the callback, where 0 makes the result replace allData
     * instead of appending to it.
     */
    BsTreadLoadRunnable(BsTread bsTread, int i, String str) {
        this.tread = bsTread;
        this.type = i;
        this.date = str;
        this.isMonth = false;
    }

    @Override
    public final void run() {
        BsApi.loadPage(this.tread, this.type, this.date, new BsTreadLoadCallback(this, this.type));
    }
}
