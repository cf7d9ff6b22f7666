package com.ralvalix.jkezt.bluetoothUtil;

import java.util.UUID;

/**
 * Shared state between the measuring screens and BluetoothClientService: the RFCOMM service UUID
 * and the bytes the service writes on ACTION_DATA_TO_SERVICE.
 */
public final class BtDataSender {

	/** Serial Port Profile UUID of the devices. */
	public static UUID serviceUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/** Bytes to write to the connected device. */
	public static byte[] requestData;

	private BtDataSender() {
	}

	/** Before a discovery: no bytes are pending. */
	public static void prepare() {
		requestData = null;
	}

	public static void send(byte[] data) {
		requestData = data;
	}

	public static void init() {
		prepare();
	}

	public static void release() {
		prepare();
	}
}
