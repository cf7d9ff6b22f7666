/*
 * Starts BLE scanning for HealthMeasureUIActivity. The first run creates BleScanning and
 * initialises it with the activity and measureType2; later runs restart the existing instance.
 */
package com.ralvalix.jkezt.health.api;

import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.utils.LogUtils;

final class BleScanRunnable implements Runnable {
    final HealthMeasureUIActivity activity;

    BleScanRunnable(HealthMeasureUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.bleScanning == null) {
            LogUtils.d("HealthMeasureActivity", "ble scanning first");
            activity.bleScanning = new BleScanning();
            activity.bleScanning.initBtScan(activity, activity, activity.measureType2);
        } else {
            LogUtils.d("HealthMeasureActivity", "ble scanning again");
            activity.bleScanning.startBleScanning();
        }
        // Runs on every pass, after the scan start, so each run installs a new BleNotifListener
        // that reaches the activity through this runnable.
        activity.bleScanning.setOnNotifofFound(new BleNotifListener(this));
    }
}
