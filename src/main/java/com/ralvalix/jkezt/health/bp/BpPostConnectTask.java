/*
 * Defers a reconnect: it posts BpConnectAfterDelayTask 100 ms later on the current thread's
 * Looper.
 */
package com.ralvalix.jkezt.health.bp;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;

/**
 * BpMain连接任务
 */
 final class BpPostConnectTask implements Runnable {
    private final BluetoothDevice device;
    final BpMain main;

    BpPostConnectTask(final BpMain main, final BluetoothDevice device) {
        this.main = main;
        this.device = device;
    }

    @Override
    public final void run() {
        // new Handler() needs a Looper on the calling thread, or it throws.
        new Handler().postDelayed(new BpConnectAfterDelayTask(this, this.device), 100L);
    }
}
