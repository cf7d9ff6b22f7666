/*
 * Scan callback that BpScanTask registers. A null device, logged as not found, makes the activity
 * retry its connection; any found device is passed to BpMain.postConnect.
 */
package com.ralvalix.jkezt.health.bp;

import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.utils.LogUtils;

final class BpDeviceFoundListener implements
		BleScanning.OnNotifofFound {

	final BpScanTask scanTask;

	BpDeviceFoundListener(BpScanTask task) {
		scanTask = task;
	}

	@Override
	public final void OnNotif(BluetoothDevice btDevice) {
		if (btDevice == null) {
			LogUtils.d("BpMain", "uiDeviceNotFound start 2.0 search");
			scanTask.activity.retryConnect();
		} else {
			BpMain.postConnect(scanTask.activity, btDevice);
		}
	}
}
