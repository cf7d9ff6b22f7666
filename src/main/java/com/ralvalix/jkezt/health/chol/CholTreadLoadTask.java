package com.ralvalix.jkezt.health.chol;

final class CholTreadLoadTask implements Runnable {

    final CholTread tread;

    private final int index;

    private final String text;
    private final boolean flag;

    CholTreadLoadTask (final CholTread tread, final int index, final String text) {
        this.tread = tread;
        this.index = index;
        this.text = text;
        this.flag = false;
    }

    /**
     * index also goes to the callback, where 0 means the list is replaced rather than appended.
     */
    @Override
    public final void run() {
        CholNetwork.fetchPageList(tread, index, text, new CholLoadCallback(this, index));
    }
}
