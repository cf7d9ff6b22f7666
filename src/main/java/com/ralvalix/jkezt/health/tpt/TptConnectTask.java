package com.ralvalix.jkezt.health.tpt;

/**
 * 请求分页列表
 */
final class TptConnectTask implements Runnable {

    final TptMain main;
    private final int page;
    private final String createTime;
    private final boolean flag;

    TptConnectTask(TptMain main, int page, String createTime) {
        this.main = main;
        this.page = page;
        this.createTime = createTime;
        this.flag = false;
    }

    @Override
    public void run() {
        // Each run sends a new request for the same page and createTime. The callback gets the same
        // page.
        TptRequest.requestPageList(main, page, createTime, new PageListCallback(this, page));
    }

}
