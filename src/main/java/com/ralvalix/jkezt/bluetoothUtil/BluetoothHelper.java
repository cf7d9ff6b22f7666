package com.ralvalix.jkezt.bluetoothUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Sets the pairing PIN of the selected device before the connection is opened.
 */
public final class BluetoothHelper {

	private BluetoothHelper() {
	}

	public static void setPin(String address, String pin) {
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter == null) {
				return;
			}
			BluetoothDevice device = adapter.getRemoteDevice(address);
			BluetoothPairUtils.setPin(device.getClass(), device, pin);
		} catch (Exception e) {
			LogUtils.d("BluetoothHelper", e.toString());
		}
	}
}
