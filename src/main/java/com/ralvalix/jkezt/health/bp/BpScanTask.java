/*
 * Runnable that starts a BLE scan for the blood pressure device type. The first run creates and
 * initialises BleScanning on the activity, and later runs restart the existing scanner. Each run
 * registers a fresh BpDeviceFoundListener to receive the result.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LogUtils;

final class BpScanTask implements Runnable {

	final BpMain activity;

	BpScanTask(BpMain bpMain) {
		activity = bpMain;
	}

	@Override
	public final void run() {
		if (activity.bleScanning == null) {
			LogUtils.d("BpMain", "ble scanning first");
			activity.bleScanning = new BleScanning();
			activity.bleScanning.initBtScan(activity,activity,
					HealthMeasureType.BTBPTYPE);
		} else {
			LogUtils.d("BpMain", "ble scanning again");
			activity.bleScanning.startBleScanning();
		}
		activity.bleScanning
				.setOnNotifofFound(new BpDeviceFoundListener(this));
	}
}
