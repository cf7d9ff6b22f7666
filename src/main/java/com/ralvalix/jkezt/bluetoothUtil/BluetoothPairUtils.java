package com.ralvalix.jkezt.bluetoothUtil;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Pairing calls on BluetoothDevice by reflection (setPin, createBond, cancelPairingUserInput).
 */
public final class BluetoothPairUtils {

	private BluetoothPairUtils() {
	}

	public static boolean setPin(Class<?> btClass, BluetoothDevice device, String pin) throws Exception {
		Method setPin = btClass.getMethod("setPin", byte[].class);
		return (Boolean) setPin.invoke(device, new Object[] {pin.getBytes()});
	}

	public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
		Method createBond = btClass.getMethod("createBond");
		return (Boolean) createBond.invoke(device);
	}

	public static boolean cancelPairingUserInput(Class<?> btClass, BluetoothDevice device) throws Exception {
		Method cancel = btClass.getMethod("cancelPairingUserInput");
		return (Boolean) cancel.invoke(device);
	}
}
