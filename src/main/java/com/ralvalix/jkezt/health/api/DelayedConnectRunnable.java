/*
 * Second stage of DeviceFoundRunnable, run 100 ms later. It picks the connect path from
 * AppConfig.deviceName at run time: a name containing "finltop" uses uiFinltopDeviceConnecting,
 * and any other name uses uiDeviceConnecting.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.configure.AppConfig;

final class DelayedConnectRunnable implements Runnable {
    final DeviceFoundRunnable parent;
    private final BluetoothDevice device;

    DelayedConnectRunnable(DeviceFoundRunnable deviceFoundRunnable, BluetoothDevice device) {
        this.parent = deviceFoundRunnable;
        this.device = device;
    }

    @Override
    public final void run() {
        if(AppConfig.deviceName.contains("finltop")){
            parent.activity.uiFinltopDeviceConnecting(device);
        }else{
            parent.activity.uiDeviceConnecting(device);
        }
    }
}
