package com.ralvalix.jkezt.health.human;

import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * End of the BLE scan of HumanMain: a scale found is connected, none found goes back to the
 * classic search.
 */
final class ScaleFoundListener implements BleScanning.OnNotifofFound {

	final HumanMain main;

	ScaleFoundListener(HumanMain main) {
		this.main = main;
	}

	@Override
	public final void OnNotif(BluetoothDevice device) {
		if (device == null) {
			LogUtils.d("HumanMain", "no ble scale, classic search again");
			main.retryConnect();
		} else {
			main.filterDevice(device);
			main.bleWrapper.initialize();
			main.bleWrapper.connect(device.getAddress(), true);
		}
	}
}
