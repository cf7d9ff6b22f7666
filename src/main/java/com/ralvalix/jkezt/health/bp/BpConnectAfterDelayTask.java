package com.ralvalix.jkezt.health.bp;

import android.bluetooth.BluetoothDevice;

/**
 * BpMain延迟连接任务
 */
 final class BpConnectAfterDelayTask implements Runnable {
    private final BluetoothDevice device;
    final BpPostConnectTask parentTask;

    BpConnectAfterDelayTask(final BpPostConnectTask parentTask, final BluetoothDevice device) {
        this.parentTask = parentTask;
        this.device = device;
    }

    /**
     * Resets Bluetooth before connectDevice gets the device. BpInitConnectTask only initializes the
     * wrapper instead.
     */
    @Override
    public final void run() {
        this.parentTask.main.bleWrapper.close();
        BpMain.connectDevice(this.parentTask.main, this.device);
    }
}
