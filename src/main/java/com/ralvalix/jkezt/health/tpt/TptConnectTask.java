package com.ralvalix.jkezt.health.tpt;

/**
 * 请求分页列表
 */
final class TptConnectTask implements Runnable {

    final TptMain main;
    private final int index;
    private final String text;
    private final boolean flag;

    TptConnectTask(TptMain main, int index, String text) {
        this.main = main;
        this.index = index;
        this.text = text;
        this.flag = false;
    }

    @Override
    public void run() {
        // Each run sends a new request for the same index and text. The callback gets the same
        // index.
        TptRequest.requestPageList(main, index, text, new PageListCallback(this, index));
    }

}
