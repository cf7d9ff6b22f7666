package com.ralvalix.jkezt.health.chol;

final class CholTreadLoadTask implements Runnable {

    final CholTread tread;

    private final int page;

    private final String lastCreateTime;
    private final boolean flag;

    CholTreadLoadTask (final CholTread tread, final int page, final String lastCreateTime) {
        this.tread = tread;
        this.page = page;
        this.lastCreateTime = lastCreateTime;
        this.flag = false;
    }

    /**
     * page also goes to the callback, where 0 means the list is replaced rather than appended.
     */
    @Override
    public final void run() {
        CholNetwork.fetchPageList(tread, page, lastCreateTime, new CholLoadCallback(this, page));
    }
}
