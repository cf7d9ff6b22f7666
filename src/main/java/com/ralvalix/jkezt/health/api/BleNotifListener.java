/*
 * Handles the result of a BLE scan started by BleScanRunnable. A found device goes to the
 * activity's uiDeviceFound. A null device means nothing was found, so it either rescans or falls
 * back to restartMeasure.
 */
package com.ralvalix.jkezt.health.api;

import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.utils.LogUtils;

final class BleNotifListener implements BleScanning.OnNotifofFound {
    final BleScanRunnable scanRunnable;

    // 扫描到蓝牙通知接口
    BleNotifListener(BleScanRunnable scanRunnable) {
        this.scanRunnable = scanRunnable;
    }

    @Override
    public final void OnNotif(BluetoothDevice device) {
        // A null device is the not-found signal. With quickSearch the same BleScanning instance
        // scans again; otherwise the activity's restartMeasure takes over.
        if (device == null) {
            LogUtils.d("HealthMeasureActivity", "uiDeviceNotFound start 2.0 search");
            if (scanRunnable.activity.quickSearch) {
                scanRunnable.activity.bleScanning.startBleScanning();
            } else {
                scanRunnable.activity.restartMeasure();
            }
        } else {
            this.scanRunnable.activity.uiDeviceFound(device);
        }
    }
}
