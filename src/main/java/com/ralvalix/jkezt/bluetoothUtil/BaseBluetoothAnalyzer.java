package com.ralvalix.jkezt.bluetoothUtil;

/**
 * Common base of the device analyzers (bytes from a device to a reading).
 */
public abstract class BaseBluetoothAnalyzer {
}
