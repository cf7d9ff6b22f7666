/*
 * Connects to an ear thermometer found by the scan. ScanResultListener posts it one second after a
 * device is reported, and it drives the activity's shared BleWrapper.
 */
package com.ralvalix.jkezt.health.ear;

import android.bluetooth.BluetoothDevice;

/**
 * 连接设备
 */
final class ConnectTask implements Runnable {

    final EarMain activity;
    final private BluetoothDevice device;

    ConnectTask(EarMain activity, BluetoothDevice device) {
       this.activity = activity;
       this.device = device;
    }

    @Override
    public final void run() {
    	// The wrapper is initialized again before every connect made by this task.
    	activity.bleWrapper.initialize();
    	activity.bleWrapper.connect(device.getAddress(), true);
    }
}
