package com.ralvalix.jkezt.health.bp;

/**
 * 批量获取血压数据任务
 */
 final class BpFetchRecordsTask implements Runnable {
    private final String query;
    private final int pageIndex;
    final BpMain main;
    private final boolean refresh;

    BpFetchRecordsTask(final BpMain main, final int index,
                        final String query, final boolean flag) {
        this.main = main;
        this.pageIndex = index;
        this.query = query;
        this.refresh = flag;
    }

    /**
     * The page index goes into both the request and the callback. The callback clears the list
     * only for page 0.
     */
    @Override
    public final void run() {
        BpAdapter.findPageList(this.main, this.pageIndex, this.query,
                new BpFetchRecordsCallback(this, this.pageIndex));
    }
}
