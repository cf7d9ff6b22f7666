/*
 * Starts or restarts the BLE scan for a temperature device on the UI thread. The first run creates
 * the shared BleScanning and initializes it with the activity as both context and callback target.
 * Later runs only restart scanning.
 */
package com.ralvalix.jkezt.health.ear;

import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 扫描蓝牙设备 
 */
final class StartScanTask implements Runnable {

    final EarMain activity;

    StartScanTask(EarMain activity) {
       this.activity = activity;
    }

    @Override
    public final void run() {
    	if (activity.bleScanning == null) {
			LogUtils.d("EarMain", "ble scanning first");
			activity.bleScanning = new BleScanning();
			activity.bleScanning.initBtScan(activity, activity, HealthMeasureType.BTTEMPERATURETYPE);
        } else {
			LogUtils.d("EarMain", "ble scanning again");
			activity.bleScanning.startBleScanning();
		}
    	// A new ScanResultListener is set on every run, after scanning has started, so results
    	// route back to this task's activity.
    	activity.bleScanning.setOnNotifofFound(new ScanResultListener(this));
    }
}
