package com.ralvalix.jkezt.health.bp;

import android.bluetooth.BluetoothDevice;

/**
 * BpMain初始化蓝牙并连接任务
 */
 final class BpInitConnectTask implements Runnable {
    private final BluetoothDevice device;
    final BpMain main;

    BpInitConnectTask(final BpMain main, final BluetoothDevice device) {
        this.main = main;
        this.device = device;
    }

    /**
     * Initializes bleWrapper first, then passes the device to connectDevice on the calling thread.
     */
    @Override
    public final void run() {
        this.main.bleWrapper.initialize();
        BpMain.connectDevice(this.main, this.device);
    }
}
