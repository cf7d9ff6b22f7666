/*
 * Runnable that fetches one history page, using lastId as the createTime filter. The reply is
 * routed to a UaLoaderCallback built for the same page number.
 */
package com.ralvalix.jkezt.health.ua;

final class UaTreadLoader implements Runnable {
    private final int page;
    private final boolean reload;
    private final String lastId;
    final UaTread tread;

    UaTreadLoader(UaTread uaTread, int page, String lastId) {
        this.tread = uaTread;
        this.page = page;
        this.lastId = lastId;
        this.reload = false;
    }

    @Override
    public final void run() {
        UaApi.fetchPageList(this.tread, this.page, this.lastId, new UaLoaderCallback(this, this.page));
    }
}
