package com.ralvalix.jkezt.server;

/**
 * The online report of BackgroundService, off the main thread.
 */
final class BackgroundTask implements Runnable {

    final BackgroundService service;

    BackgroundTask(BackgroundService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.reportOnline();
    }
}
