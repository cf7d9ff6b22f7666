/*
 * Handles a found device in order. It reports the device to measureCallback when one is set,
 * initialises bleWrapper, and then hands the device to uiDeviceConnecting.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothDevice;

final class ConnectDeviceRunnable implements Runnable {
    final HealthMeasureUIActivity activity;
    private final BluetoothDevice device;

    ConnectDeviceRunnable(HealthMeasureUIActivity activity, BluetoothDevice device) {
        this.activity = activity;
        this.device = device;
    }

    @Override
    public final void run() {
        if (activity.measureCallback != null) {
            activity.measureCallback.onDeviceFound(this.device);
        }
        this.activity.bleWrapper.initialize();
        this.activity.uiDeviceConnecting(this.device);
    }
}
