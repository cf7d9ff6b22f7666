/*
 * Reconnects to the device that dropped when DisconnectTask's 100 ms delay ends. It reaches the
 * shared BleWrapper through that task's activity.
 */
package com.ralvalix.jkezt.health.ear;

import android.bluetooth.BluetoothDevice;

/**
 * 断开后重新连接设备
 */
final class ReconnectTask implements Runnable {

    final DisconnectTask disconnectTask;
    final private BluetoothDevice device;

    ReconnectTask(DisconnectTask task, BluetoothDevice device) {
       disconnectTask = task;
       this.device = device;
    }

    @Override
    public final void run() {
       // Unlike ConnectTask, this calls connect without first calling initialize.
       disconnectTask.activity.bleWrapper.connect(
             device.getAddress(),
             true);
    }
}
