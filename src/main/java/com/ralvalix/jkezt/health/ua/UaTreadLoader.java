package com.ralvalix.jkezt.health.ua;

final class UaTreadLoader implements Runnable {
    private final int page;
    private final boolean reload;
    private final String keyword;
    final UaTread tread;

    UaTreadLoader(UaTread uaTread, int page, String keyword) {
        this.tread = uaTread;
        this.page = page;
        this.keyword = keyword;
        this.reload = false;
    }

    @Override
    public final void run() {
        UaApi.fetchPageList(this.tread, this.page, this.keyword, new UaLoaderCallback(this, this.page));
    }
}
