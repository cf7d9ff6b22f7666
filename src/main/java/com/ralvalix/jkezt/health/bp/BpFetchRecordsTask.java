/*
 * Runs one page fetch by passing the page, createTime and a BpFetchRecordsCallback to
 * BpAdapter.findPageList.
 */
package com.ralvalix.jkezt.health.bp;

/**
 * 批量获取血压数据任务
 */
 final class BpFetchRecordsTask implements Runnable {
    private final String createTime;
    private final int page;
    final BpMain main;
    private final boolean refresh;

    BpFetchRecordsTask(final BpMain main, final int page,
                        final String createTime, final boolean refresh) {
        this.main = main;
        this.page = page;
        this.createTime = createTime;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        // The callback gets the same page number, so that it knows when to clear bpDataList.
        BpAdapter.findPageList(this.main, this.page, this.createTime,
                new BpFetchRecordsCallback(this, this.page));
    }
}
