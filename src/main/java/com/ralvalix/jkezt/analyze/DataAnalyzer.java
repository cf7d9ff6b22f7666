package com.ralvalix.jkezt.analyze;

import com.ralvalix.jkezt.bluetoothUtil.BaseBluetoothAnalyzer;

/**
 * Type of the analyzer field of HealthMeasureUIActivity.
 */
public abstract class DataAnalyzer extends BaseBluetoothAnalyzer {
}
